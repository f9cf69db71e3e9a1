/*
 * Non-rollback flow step named obtain-cluster-load that asks the DRS service for this cluster's
 * host loads. It reads the host uuids from the shared DRSSchedulingFlowData and looks up the uuids
 * of running UserVm instances on those hosts. It then sends both lists in a
 * GetClusterHostsLoadMsg. DRSBase$7$1 receives the reply and either advances or fails the trigger.
 */
package org.fenlario.drs;

import java.util.List;
import java.util.Map;

import org.fenlario.core.db.Q;
import org.fenlario.drs.data.DRSSchedulingFlowData;
import org.fenlario.drs.message.GetClusterHostsLoadMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.vm.VmInstanceAO_;
import org.fenlario.header.vm.VmInstanceState;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.header.vo.ResourceVO_;

class DRSBase$7 extends NoRollbackFlow {
    private final DRSSchedulingFlowData flowData;
    String __name__;
    final DRSBase drsBase;

    public void run(FlowTrigger trigger, Map map)
    {
        GetClusterHostsLoadMsg msg = new GetClusterHostsLoadMsg();
        // A VM is included only if its host is in the flow's host list, its state is Running and
        // its type is UserVm.
        List<String> vmUuids = Q.New(VmInstanceVO.class).select(ResourceVO_.uuid).in(VmInstanceAO_.hostUuid, this.flowData.getHostUuids()).eq(VmInstanceAO_.state, VmInstanceState.Running).eq(VmInstanceAO_.type, "UserVm").listValues();
        msg.setClusterUuid(this.drsBase.self.getClusterUuid());
        msg.setHostUuids(this.flowData.getHostUuids());
        msg.setVmUuids(vmUuids);
        // The target service id is built from DRSService.SERVICE_ID and this DRS's uuid.
        this.drsBase.bus.makeTargetServiceIdByResourceUuid(msg, DRSService.SERVICE_ID, this.drsBase.self.getUuid());
        // The trigger is passed both as the callback's AsyncBackup and as the trigger that the
        // callback advances or fails.
        this.drsBase.bus.send(msg, new DRSBase$7$1(this, trigger, new AsyncBackup[0], trigger, this.flowData));
    }

    DRSBase$7(DRSBase drsBase, DRSSchedulingFlowData flowData)
    {
        super();

        this.__name__ = "obtain-cluster-load";
        this.drsBase = drsBase;
        this.flowData = flowData;
    }

}
