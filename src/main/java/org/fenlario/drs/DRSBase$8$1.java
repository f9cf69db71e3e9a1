/*
 * Bus callback that handles a host-load reply without thread-context or async-backup advice. A
 * failed reply sets the ClusterDRSVO balancedState to Unknown and fails the trigger with the
 * reply's error. A successful reply stores its host loads in the flow data and advances the
 * trigger.
 */
package org.fenlario.drs;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.SQL;
import org.fenlario.drs.data.BalancedState;
import org.fenlario.drs.data.DRSSchedulingFlowData;
import org.fenlario.drs.entity.ClusterDRSVO;
import org.fenlario.drs.entity.ClusterDRSVO_;
import org.fenlario.drs.message.GetClusterHostsLoadReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

class DRSBase$8$1 extends CloudBusCallBack {
    private final DRSSchedulingFlowData flowData;
    private final FlowTrigger trigger;
    final DRSBase$8 parentFlow;

    public void run(MessageReply reply)
    {
        if(!reply.isSuccess())
        {
            // The row is matched on ClusterDRSVO_.uuid against the parent flow's DRS uuid, and the
            // update comes before the trigger fails.
            SQL.New(ClusterDRSVO.class).eq(ClusterDRSVO_.uuid, parentFlow.drsBase.self.getUuid()).set(ClusterDRSVO_.balancedState, BalancedState.Unknown).update();
            trigger.fail(reply.getError());
            return;
        }

        // This point is reached only for successful replies, which are cast to
        // GetClusterHostsLoadReply.
        GetClusterHostsLoadReply r = (GetClusterHostsLoadReply)reply;
        flowData.setHostLoads(r.getHostLoads());
        trigger.next();
    }

    DRSBase$8$1(DRSBase$8 parentFlow, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger, DRSSchedulingFlowData flowData)
    {
        super(backup, backups);

        this.parentFlow = parentFlow;
        this.trigger = trigger;
        this.flowData = flowData;
    }

}
