/*
 * Reply that holds a list of HostLoad entries in one settable field, which stays null until
 * setHostLoads is called.
 */
package org.fenlario.drs.message;

import java.util.List;

import org.fenlario.drs.data.HostLoad;
import org.fenlario.header.message.MessageReply;

public class GetClusterHostsLoadReply extends MessageReply {
    private List<HostLoad> hostLoads;

    public List<HostLoad> getHostLoads() {
        return hostLoads;
    }

    public void setHostLoads(List<HostLoad> hostLoads) {
        this.hostLoads = hostLoads;
    }
}
