/*
 * API request for one scheduling pass of a cluster DRS. DRSBase does not run it itself but resends
 * it as an ExecuteDRSSchedulingMsg.
 */
package org.fenlario.drs.api;

import org.fenlario.drs.message.ClusterDRSMessage;
import org.fenlario.header.message.APIMessage;

public class APIExecuteDRSSchedulingMsg extends APIMessage implements ClusterDRSMessage {
    private final String clusterDRSUuid;

    public APIExecuteDRSSchedulingMsg(String clusterDRSUuid) {
        this.clusterDRSUuid = clusterDRSUuid;
    }

    @Override
    public String getClusterDRSUuid() {
        return clusterDRSUuid;
    }
}
