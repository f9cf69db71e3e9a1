/*
 * Message that carries the uuid of one cluster DRS, fixed at construction and read through the
 * ClusterDRSMessage interface.
 */
package org.fenlario.drs.message;

import org.fenlario.header.message.Message;

public class DeleteClusterDRSMsg extends Message implements ClusterDRSMessage {
    private final String clusterDRSUuid;

    public DeleteClusterDRSMsg(String clusterDRSUuid) {
        this.clusterDRSUuid = clusterDRSUuid;
    }

    @Override
    public String getClusterDRSUuid() {
        return clusterDRSUuid;
    }
}
