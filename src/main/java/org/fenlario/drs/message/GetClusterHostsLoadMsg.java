package org.fenlario.drs.message;

import java.util.List;

import org.fenlario.header.message.Message;

/**
 * Asks for the load of a cluster's hosts and of the given VMs on them.
 */
public class GetClusterHostsLoadMsg extends Message {
    private String clusterUuid;
    private List<String> hostUuids;
    private List<String> vmUuids;

    public void setClusterUuid(String clusterUuid) {
        this.clusterUuid = clusterUuid;
    }

    public List<String> getHostUuids() {
        return hostUuids;
    }

    public void setHostUuids(List<String> hostUuids) {
        this.hostUuids = hostUuids;
    }

    public List<String> getVmUuids() {
        return vmUuids;
    }

    public void setVmUuids(List<String> vmUuids) {
        this.vmUuids = vmUuids;
    }
}
