/*
 * Internal request to make a migration activity from one advice. Both apply paths in DRSBase send
 * it to their own DRS, and a missing advice gets an error reply.
 */
package org.fenlario.drs.message;

import org.fenlario.header.message.Message;

public class CreateDRSVmMigrationActivityMsg extends Message implements ClusterDRSMessage {
    private final String clusterDRSUuid;
    private final String adviceUuid;

    public CreateDRSVmMigrationActivityMsg(String clusterDRSUuid, String adviceUuid) {
        this.clusterDRSUuid = clusterDRSUuid;
        this.adviceUuid = adviceUuid;
    }

    @Override
    public String getClusterDRSUuid() {
        return clusterDRSUuid;
    }

    public String getAdviceUuid() {
        return adviceUuid;
    }
}
