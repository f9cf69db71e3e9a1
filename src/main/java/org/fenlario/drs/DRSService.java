/*
 * Receives every message sent to the "drs" service id. A GetClusterHostsLoadMsg is answered here
 * from the load monitor. Any other message is treated as a ClusterDRSMessage: its DRS row is
 * looked up and a new DRSBase built from that row handles it. When the row is gone, an API message
 * gets a failed event published and any other message gets a failed reply.
 */
package org.fenlario.drs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.config.ResourceConfigFacade;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.monitor.LoadMonitor;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.drs.data.HostLoad;
import org.fenlario.drs.entity.ClusterDRSVO;
import org.fenlario.drs.header.DRSErrors;
import org.fenlario.drs.message.ClusterDRSMessage;
import org.fenlario.drs.message.GetClusterHostsLoadMsg;
import org.fenlario.drs.message.GetClusterHostsLoadReply;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.vm.VmInstanceVO;

/**
 * The service "drs" on the bus. It answers the load of a cluster's hosts itself and hands each
 * message for one DRS to a new DRSBase for that DRS.
 */
public class DRSService {
    public static final String SERVICE_ID = "drs";

    final CloudBus bus;
    final DatabaseFacade dbf;
    final ResourceConfigFacade rcf;
    final ThreadFacade thdf;
    final LoadMonitor monitor;

    public DRSService(CloudBus bus, DatabaseFacade dbf, ResourceConfigFacade rcf, ThreadFacade thdf, LoadMonitor monitor) {
        this.bus = bus;
        this.dbf = dbf;
        this.rcf = rcf;
        this.thdf = thdf;
        this.monitor = monitor;
    }

    public void handleMessage(Message msg) {
        if (msg instanceof GetClusterHostsLoadMsg) {
            handle((GetClusterHostsLoadMsg) msg);
            return;
        }
        // A message that is neither GetClusterHostsLoadMsg nor a ClusterDRSMessage throws
        // ClassCastException at this cast.
        String uuid = ((ClusterDRSMessage) msg).getClusterDRSUuid();
        ClusterDRSVO vo = dbf.findByUuid(uuid, ClusterDRSVO.class);
        if (vo != null) {
            // No DRSBase is kept between messages; each message gets one built from the row as it
            // reads now.
            new DRSBase(this, vo).handleMessage(msg);
            return;
        }
        ErrorCode error = Platform.err(DRSErrors.GENERAL_ERROR, String.format("no cluster DRS[uuid=%s]", uuid));
        // An API message is answered by publishing an event carrying its id; other messages get a
        // reply.
        if (msg instanceof APIMessage) {
            APIEvent event = new APIEvent(msg.getId());
            event.setError(error);
            bus.publish(event);
        } else {
            MessageReply reply = new MessageReply();
            reply.setError(error);
            bus.reply(msg, reply);
        }
    }

    /**
     * Every host must have a known load; a VM without one is left out of its host's VM loads.
     */
    private void handle(GetClusterHostsLoadMsg msg) {
        GetClusterHostsLoadReply reply = new GetClusterHostsLoadReply();
        Map<String, Map<String, Double>> vmLoadsByHost = new HashMap<>();
        // VM loads are gathered first, keyed by the host in each VM's row. A VM with no known load
        // is skipped and its row is not read, and a VM whose host is not in the host list is
        // gathered but not used.
        for (String vmUuid : msg.getVmUuids()) {
            Double load = monitor.getLoad(vmUuid);
            if (load != null) {
                String hostUuid = dbf.findByUuid(vmUuid, VmInstanceVO.class).getHostUuid();
                vmLoadsByHost.computeIfAbsent(hostUuid, k -> new HashMap<>()).put(vmUuid, load);
            }
        }
        List<HostLoad> hostLoads = new ArrayList<>();
        for (String hostUuid : msg.getHostUuids()) {
            Double load = monitor.getLoad(hostUuid);
            // A single host with no load fails the whole reply: hosts h1 with load 50 and h2 with
            // none give an error naming h2.
            if (load == null) {
                reply.setError(Platform.err(DRSErrors.GENERAL_ERROR, String.format("no load is known for host[uuid=%s]", hostUuid)));
                bus.reply(msg, reply);
                return;
            }
            // A host with no VM loads gets a new empty map, never null, which DRSBase$9 relies on
            // when it checks isEmpty.
            hostLoads.add(new HostLoad(hostUuid, load, vmLoadsByHost.getOrDefault(hostUuid, new HashMap<>())));
        }
        reply.setHostLoads(hostLoads);
        bus.reply(msg, reply);
    }
}
