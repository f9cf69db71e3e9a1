/*
 * Answer to APIExecuteDRSSchedulingMsg, matched to it by the API message id.
 */
package org.fenlario.drs.api;

import org.fenlario.header.message.APIEvent;

public class APIExecuteDRSSchedulingEvent extends APIEvent {
    public APIExecuteDRSSchedulingEvent(String apiId) {
        super(apiId);
    }
}
