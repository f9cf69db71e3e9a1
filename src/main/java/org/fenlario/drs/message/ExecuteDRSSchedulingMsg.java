/*
 * Message that carries the uuid of one cluster DRS, fixed at construction and read through the
 * ClusterDRSMessage interface.
 */
package org.fenlario.drs.message;

import org.fenlario.header.message.Message;

public class ExecuteDRSSchedulingMsg extends Message implements ClusterDRSMessage {
    private final String clusterDRSUuid;

    public ExecuteDRSSchedulingMsg(String clusterDRSUuid) {
        this.clusterDRSUuid = clusterDRSUuid;
    }

    @Override
    public String getClusterDRSUuid() {
        return clusterDRSUuid;
    }
}
