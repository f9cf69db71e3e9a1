/*
 * Answer to APIDeleteClusterDRSMsg, matched to it by the API message id.
 */
package org.fenlario.drs.api;

import org.fenlario.header.message.APIEvent;

public class APIDeleteClusterDRSEvent extends APIEvent {
    public APIDeleteClusterDRSEvent(String apiId) {
        super(apiId);
    }
}
