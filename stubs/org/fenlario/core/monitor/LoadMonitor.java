/*
 * Stand-in for the management node's monitoring system: the current load, in percent, of a host or
 * a VM, as the host side reported it.
 */
package org.fenlario.core.monitor;

import java.util.HashMap;
import java.util.Map;

public class LoadMonitor {
    private final Map<String, Double> loads = new HashMap<>();

    public void report(String resourceUuid, double load) {
        loads.put(resourceUuid, load);
    }

    /**
     * Null when no load was reported: the load is not known.
     */
    public Double getLoad(String resourceUuid) {
        return loads.get(resourceUuid);
    }
}
