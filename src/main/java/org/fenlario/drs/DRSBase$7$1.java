/*
 * Bus callback for the host-load request sent by the obtain-cluster-load flow. On a failed reply
 * it sets the cluster's ClusterDRSVO balancedState to Unknown and fails the flow trigger with the
 * reply's error. On a successful reply it stores the host loads in the shared
 * DRSSchedulingFlowData and moves the trigger on, so later flow steps can read them. Before the
 * body runs, run passes through the thread-context and async-backup advice.
 */
package org.fenlario.drs;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.SQL;
import org.fenlario.drs.data.BalancedState;
import org.fenlario.drs.data.DRSSchedulingFlowData;
import org.fenlario.drs.entity.ClusterDRSVO;
import org.fenlario.drs.entity.ClusterDRSVO_;
import org.fenlario.drs.message.GetClusterHostsLoadReply;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.vo.ResourceVO_;

class DRSBase$7$1 extends CloudBusCallBack {
    private final DRSSchedulingFlowData flowData;
    private final FlowTrigger trigger;
    final DRSBase$7 parentFlow;

    public void run(MessageReply reply)
    {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new DRSBase$7$1$AjcClosure1(new Object[] { this, reply }));
    }

    static final void run_aroundBody0(DRSBase$7$1 ajc$this, MessageReply reply)
    {
        // The row update happens before trigger.fail, so the stored state already reads Unknown
        // when the flow's failure handling starts.
        if(!reply.isSuccess())
        {
            SQL.New(ClusterDRSVO.class).eq(ResourceVO_.uuid, ajc$this.parentFlow.drsBase.self.getUuid()).set(ClusterDRSVO_.balancedState, BalancedState.Unknown).update();
            ajc$this.trigger.fail(reply.getError());
            return;
        }

        // Only a successful reply reaches this cast, because failed replies return above.
        GetClusterHostsLoadReply r = (GetClusterHostsLoadReply)reply;
        ajc$this.flowData.setHostLoads(r.getHostLoads());
        ajc$this.trigger.next();
    }

    /**
     * The trigger passed here is also used as the callback's AsyncBackup.
     */
    DRSBase$7$1(DRSBase$7 parentFlow, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger, DRSSchedulingFlowData flowData)
    {
        super(backup, backups);

        this.parentFlow = parentFlow;
        this.trigger = trigger;
        this.flowData = flowData;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

}
