package org.fenlario.drs.data;

import java.util.Map;

/**
 * The load of one host, in percent, and of the VMs on it by VM uuid.
 */
public class HostLoad {
    private final String hostUuid;
    private final double load;
    private final Map<String, Double> vmLoads;

    public HostLoad(String hostUuid, double load, Map<String, Double> vmLoads) {
        this.hostUuid = hostUuid;
        this.load = load;
        this.vmLoads = vmLoads;
    }

    public String getHostUuid() {
        return hostUuid;
    }

    public double getLoad() {
        return load;
    }

    public Map<String, Double> getVmLoads() {
        return vmLoads;
    }
}
