/*
 * Carries state between the flows of one scheduling pass. access$5 sets the host uuids, and
 * DRSBase$9 reads the host loads and the over-threshold flag, which earlier flows must set.
 */
package org.fenlario.drs.data;

import java.util.List;

/**
 * What the flows of one scheduling pass hand on to each other.
 */
public class DRSSchedulingFlowData {
    private List<String> hostUuids;
    private List<HostLoad> hostLoads;
    /**
     * A boxed Boolean that is null until set; DRSBase$9 unboxes it in a condition, so reading it
     * unset throws NullPointerException.
     */
    private Boolean hostLoadOverThreshold;

    public List<String> getHostUuids() {
        return hostUuids;
    }

    public void setHostUuids(List<String> hostUuids) {
        this.hostUuids = hostUuids;
    }

    public List<HostLoad> getHostLoads() {
        return hostLoads;
    }

    public void setHostLoads(List<HostLoad> hostLoads) {
        this.hostLoads = hostLoads;
    }

    public Boolean getHostLoadOverThreshold() {
        return hostLoadOverThreshold;
    }

    public void setHostLoadOverThreshold(Boolean hostLoadOverThreshold) {
        this.hostLoadOverThreshold = hostLoadOverThreshold;
    }
}
