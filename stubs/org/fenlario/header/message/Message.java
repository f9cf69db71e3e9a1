/*
 * Stand-in for the management node's message: an id of its own and the service it goes to.
 */
package org.fenlario.header.message;

import java.util.UUID;

import org.fenlario.header.core.AsyncBackup;

public abstract class Message implements AsyncBackup {
    private final String id = UUID.randomUUID().toString();
    private String serviceId;

    public String getId() {
        return id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
