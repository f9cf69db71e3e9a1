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

/**
 * Same steps as DRSBase$7$1, but without the thread-context and AsyncBackup advice, and it matches
 * the row by ClusterDRSVO_.uuid.
 */
class DRSBase$8$1 extends CloudBusCallBack {
    private final/* synthetic */DRSSchedulingFlowData flowData;
    private final/* synthetic */FlowTrigger trigger;
    /* synthetic */final DRSBase$8 parentFlow;

    public void run(MessageReply messagereply)
    {
        if(!messagereply.isSuccess())
        {
            // The state is set to Unknown before failing, so no Balanced or Unbalanced value from
            // an earlier pass remains.
            SQL.New(ClusterDRSVO.class).eq(ClusterDRSVO_.uuid, parentFlow.drsBase.self.getUuid()).set(ClusterDRSVO_.balancedState, BalancedState.Unknown).update();
            trigger.fail(messagereply.getError());
            return;
        }

        GetClusterHostsLoadReply r = (GetClusterHostsLoadReply)messagereply;
        flowData.setHostLoads(r.getHostLoads());
        trigger.next();
    }

    DRSBase$8$1(DRSBase$8 drsbase$8, AsyncBackup asyncbackup, AsyncBackup[] aasyncbackup, FlowTrigger flowtrigger, DRSSchedulingFlowData drsschedulingflowdata)
    {
        super(asyncbackup, aasyncbackup);

        this.parentFlow = drsbase$8;
        this.trigger = flowtrigger;
        this.flowData = drsschedulingflowdata;
    }

}
