/*
 * Stand-in for the management node's resource table base: every resource row is found by its uuid.
 */
package org.fenlario.header.vo;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class ResourceVO {
    @Id
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
