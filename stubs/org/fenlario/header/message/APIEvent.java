/*
 * Stand-in for the management node's API event: the answer to one API message, found by its id,
 * a success unless it carries an error.
 */
package org.fenlario.header.message;

public class APIEvent extends MessageReply {
    private final String apiId;

    public APIEvent(String apiId) {
        this.apiId = apiId;
    }

    public String getApiId() {
        return apiId;
    }
}
