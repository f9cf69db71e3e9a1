/*
 * API request to apply one advice of one cluster DRS. DRSService routes it by the DRS uuid, and
 * DRSBase turns it into a CreateDRSVmMigrationActivityMsg for the advice uuid.
 */
package org.fenlario.drs.api;

import org.fenlario.drs.message.ClusterDRSMessage;
import org.fenlario.header.message.APIMessage;

public class APIApplyDRSAdviceMsg extends APIMessage implements ClusterDRSMessage {
    private final String clusterDRSUuid;
    private final String adviceUuid;

    public APIApplyDRSAdviceMsg(String clusterDRSUuid, String adviceUuid) {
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
