/*
 * Stand-in for the management node's migrate-VM message: move a VM to a target host.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.Message;

public class MigrateVmMsg extends Message {
    private final String vmInstanceUuid;
    private final String targetHostUuid;

    public MigrateVmMsg(String vmInstanceUuid, String targetHostUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
        this.targetHostUuid = targetHostUuid;
    }

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getTargetHostUuid() {
        return targetHostUuid;
    }
}
