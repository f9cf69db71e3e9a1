/*
 * The management node's part, and no more: starts the stand-ins, registers the DRS and VM
 * services, makes one cluster with a DRS from the arguments, then sends the DRS's API messages and
 * prints each event and the rows it changed.
 */
package org.fenlario.example;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.fenlario.compute.vm.VmInstanceService;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.config.ResourceConfigFacade;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.monitor.LoadMonitor;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.drs.DRSService;
import org.fenlario.drs.api.APIApplyDRSAdviceMsg;
import org.fenlario.drs.api.APIDeleteClusterDRSMsg;
import org.fenlario.drs.api.APIExecuteDRSSchedulingMsg;
import org.fenlario.drs.data.DRSAutomationLevel;
import org.fenlario.drs.entity.ClusterDRSVO;
import org.fenlario.drs.entity.DRSAdviceVO;
import org.fenlario.drs.entity.DRSAdviceVO_;
import org.fenlario.drs.entity.DRSVmMigrationActivityVO;
import org.fenlario.drs.entity.DRSVmMigrationActivityVO_;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.vm.VmInstanceState;
import org.fenlario.header.vm.VmInstanceVO;

public class DRSExample {
    /**
     * Printed by main when the constructor rejects the arguments. A HOST may carry a colon and a
     * comma list of VMs, and any name may carry =LOAD.
     */
    static final String USAGE = "usage: [--automatic] HOST[=LOAD][:VM[=LOAD],...] ...  (no =LOAD: no load is reported)";

    public final CloudBus bus = new CloudBus();
    public final DatabaseFacade dbf = new DatabaseFacade();
    public final LoadMonitor monitor = new LoadMonitor();
    /**
     * The DRS service shares the bus, database facade and load monitor with the rest of the node,
     * so the loads that report() gives the monitor are the ones scheduling reads.
     */
    public final DRSService drsService = new DRSService(bus, dbf, new ResourceConfigFacade(), new ThreadFacade(), monitor);
    /**
     * One random cluster uuid for the whole run; every host addHost stores and the DRS row point
     * to it.
     */
    public final String clusterUuid = UUID.randomUUID().toString();
    public final ClusterDRSVO drs;

    /**
     * Starts the node with one cluster: each argument is a host and its load, then the running user
     * VMs on it with theirs. A malformed argument throws IllegalArgumentException (a
     * NumberFormatException for a load that is no number).
     */
    public DRSExample(String... args) {
        // Both services are registered before any message is sent; the VM service is where the DRS
        // sends its MigrateVmMsg.
        bus.registerService(DRSService.SERVICE_ID, drsService::handleMessage);
        bus.registerService(VmInstanceService.SERVICE_ID, new VmInstanceService(bus, dbf)::handleMessage);
        // Only the first argument is checked for the flag; "--automatic" in a later place passes
        // report() and becomes a host of that name.
        boolean automatic = args.length > 0 && args[0].equals("--automatic");
        // A view over args after the flag; it is empty when there were no arguments or only the
        // flag.
        List<String> hosts = Arrays.asList(args).subList(automatic ? 1 : 0, args.length);
        if (hosts.isEmpty()) {
            throw new IllegalArgumentException("no host");
        }
        hosts.forEach(this::addHost);
        // The DRS row is stored after every host and VM, and main takes its uuid for every message
        // it sends.
        drs = dbf.persist(new ClusterDRSVO(UUID.randomUUID().toString(), clusterUuid,
                automatic ? DRSAutomationLevel.Automatic : DRSAutomationLevel.Manual));
    }

    /**
     * Splits at the first colon only, so "h1=50:vm1=20,vm2" gives host h1 with load 50, VM vm1
     * with load 20 and VM vm2 with no load.
     */
    private void addHost(String arg) {
        String[] hostAndVms = arg.split(":", 2);
        String hostUuid = report(hostAndVms[0]);
        dbf.persist(new HostVO(hostUuid, clusterUuid));
        // Without a colon no VM is stored; "h1:" or "h1:a,,b" yields an empty VM name, which
        // report() rejects.
        for (String vm : hostAndVms.length > 1 ? hostAndVms[1].split(",") : new String[0]) {
            dbf.persist(new VmInstanceVO(report(vm), hostUuid, VmInstanceState.Running, "UserVm"));
        }
    }

    /**
     * Reports the load of NAME=LOAD to the monitor, if it has one, and gives the name.
     */
    private String report(String nameAndLoad) {
        // A limit of -1 keeps trailing empty strings, so "h1=" yields two parts and
        // parseDouble("") throws NumberFormatException, and "a=b=c" yields three parts and is
        // rejected.
        String[] parts = nameAndLoad.split("=", -1);
        if (parts.length > 2 || parts[0].isEmpty()) {
            throw new IllegalArgumentException(nameAndLoad);
        }
        // A name without =LOAD is still stored but has no load in the monitor.
        if (parts.length == 2) {
            monitor.report(parts[0], Double.parseDouble(parts[1]));
        }
        return parts[0];
    }

    static void print(String call, APIEvent event) {
        System.out.println(call + ": " + (event.isSuccess() ? "success" : "failed, " + event.getError()));
    }

    public static void main(String[] args) {
        DRSExample node;
        try {
            node = new DRSExample(args);
        } catch (IllegalArgumentException e) {
            System.err.println(USAGE);
            System.exit(1);
            // Needed for the definite assignment of node, since the language does not know
            // System.exit never returns.
            return;
        }
        String drsUuid = node.drs.getUuid();
        print("execute DRS scheduling", node.bus.call(new APIExecuteDRSSchedulingMsg(drsUuid), DRSService.SERVICE_ID));
        // Read back by uuid after the pass; it stays Unknown if the pass did not measure it.
        System.out.println("balanced state: " + node.dbf.findByUuid(drsUuid, ClusterDRSVO.class).getBalancedState());
        // Each pass deletes this DRS's advice and writes at most one new row, so this list has
        // zero or one entries.
        List<DRSAdviceVO> advices = Q.New(DRSAdviceVO.class).eq(DRSAdviceVO_.drsUuid, drsUuid).listValues();
        for (DRSAdviceVO advice : advices) {
            System.out.printf("advice: move %s from %s to %s%n", advice.getVmUuid(), advice.getVmSourceHostUuid(), advice.getVmTargetHostUuid());
        }
        // An automatic DRS applied its advice while scheduling.
        if (node.drs.getAutomationLevel() == DRSAutomationLevel.Manual && !advices.isEmpty()) {
            print("apply DRS advice", node.bus.call(new APIApplyDRSAdviceMsg(drsUuid, advices.get(0).getUuid()), DRSService.SERVICE_ID));
        }
        // An Automatic DRS's activities were started during the pass and nothing waited for them,
        // so their status may still read Running.
        List<DRSVmMigrationActivityVO> activities = Q.New(DRSVmMigrationActivityVO.class).eq(DRSVmMigrationActivityVO_.drsUuid, drsUuid).listValues();
        for (DRSVmMigrationActivityVO activity : activities) {
            System.out.printf("migration activity: %s, result %s; %s is on %s%n", activity.getStatus(), activity.getResult(),
                    activity.getVmUuid(), node.dbf.findByUuid(activity.getVmUuid(), VmInstanceVO.class).getHostUuid());
        }
        // Deletion comes last, so the counts below show what is left after it.
        print("delete cluster DRS", node.bus.call(new APIDeleteClusterDRSMsg(drsUuid), DRSService.SERVICE_ID));
        // The cluster DRS count covers every row; the other two are filtered by this DRS's uuid.
        System.out.printf("rows left: cluster DRS %d, advice %d, migration activities %d%n",
                Q.New(ClusterDRSVO.class).listValues().size(),
                Q.New(DRSAdviceVO.class).eq(DRSAdviceVO_.drsUuid, drsUuid).listValues().size(),
                Q.New(DRSVmMigrationActivityVO.class).eq(DRSVmMigrationActivityVO_.drsUuid, drsUuid).listValues().size());
    }
}
