/*
 * Non-rollback flow step named calculate-DRS-cluster-load-data that decides whether the cluster is
 * balanced. If DRSBase.isHostLoadOverThreshold reports true for the flow's hosts, it stores
 * Unbalanced in the ClusterDRSVO row and sets the flag in the DRSSchedulingFlowData. Otherwise it
 * stores Balanced, removes any HOST_LOAD_OVER_THRESHOLD tag and clears the flag. In both cases it
 * logs the flag and advances the trigger, so later steps can read the decision from the flow data.
 */
package org.fenlario.drs;

import java.util.List;
import java.util.Map;

import org.fenlario.core.db.SQL;
import org.fenlario.drs.data.BalancedState;
import org.fenlario.drs.data.DRSSchedulingFlowData;
import org.fenlario.drs.entity.ClusterDRSVO;
import org.fenlario.drs.entity.ClusterDRSVO_;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.vo.ResourceVO_;

class DRSBase$8 extends NoRollbackFlow {
    private final DRSSchedulingFlowData flowData;
    String __name__;
    final DRSBase drsBase;

    public void run(FlowTrigger trigger, Map map)
    {
        List<String> hostUuids = flowData.getHostUuids();
        if(drsBase.isHostLoadOverThreshold(hostUuids))
        {
            SQL.New(ClusterDRSVO.class).eq(ResourceVO_.uuid, this.drsBase.self.getUuid()).set(ClusterDRSVO_.balancedState, BalancedState.Unbalanced).update();

            this.flowData.setHostLoadOverThreshold(true);
        } else
        {
            SQL.New(ClusterDRSVO.class).eq(ResourceVO_.uuid, this.drsBase.self.getUuid()).set(ClusterDRSVO_.balancedState, BalancedState.Balanced).update();

            // The hasTag check means delete is called only when the tag is present on this DRS.
            if(DRSSystemTags.HOST_LOAD_OVER_THRESHOLD.hasTag(this.drsBase.self.getUuid()))
            {
               DRSSystemTags.HOST_LOAD_OVER_THRESHOLD.delete(this.drsBase.self.getUuid());
            }
            flowData.setHostLoadOverThreshold(false);
        }
        // The flag is read back from flowData, so the log shows the value that later steps will
        // see.
        DRSBase.logger.debug(String.format("hostLoadOverThreshold is %s in DRS cluster[uuid=%s]",
                this.flowData.getHostLoadOverThreshold(), this.drsBase.self.getUuid()));
        // This step has no failure path; both branches continue the flow.
        trigger.next();
    }

    DRSBase$8(DRSBase drsBase, DRSSchedulingFlowData flowData)
    {
        super();
        
        this.__name__ = "calculate-DRS-cluster-load-data";
        this.drsBase = drsBase;
        this.flowData = flowData;
    }

}
