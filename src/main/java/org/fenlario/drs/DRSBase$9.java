package org.fenlario.drs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.fenlario.core.db.SQL;
import org.fenlario.drs.data.DRSAutomationLevel;
import org.fenlario.drs.data.DRSSchedulingFlowData;
import org.fenlario.drs.data.HostLoad;
import org.fenlario.drs.entity.DRSAdviceVO;
import org.fenlario.drs.entity.DRSAdviceVO_;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/**
 * The generate-DRS-advice flow replaces this DRS's advice. Over the threshold it advises moving the
 * busiest VM of the busiest host to the least loaded host, and an automatic DRS applies that advice
 * at once.
 */
class DRSBase$9 extends NoRollbackFlow {
    private final DRSSchedulingFlowData flowData;
    String __name__;
    final DRSBase drsBase;

    public void run(FlowTrigger trigger, Map map)
    {
        SQL.New(DRSAdviceVO.class).eq(DRSAdviceVO_.drsUuid, this.drsBase.self.getUuid()).hardDelete();
        List<HostLoad> hostLoads = new ArrayList<>(this.flowData.getHostLoads());
        // One host has nowhere to move a VM to, and a host with no VM has nothing to move.
        if (this.flowData.getHostLoadOverThreshold() && hostLoads.size() > 1)
        {
            hostLoads.sort(Comparator.comparingDouble(HostLoad::getLoad));
            HostLoad lowest = hostLoads.get(0);
            HostLoad highest = hostLoads.get(hostLoads.size() - 1);
            if (!highest.getVmLoads().isEmpty())
            {
                String vmUuid = Collections.max(highest.getVmLoads().entrySet(), Map.Entry.comparingByValue()).getKey();
                DRSAdviceVO advice = this.drsBase.dbf.persist(new DRSAdviceVO(UUID.randomUUID().toString(),
                        this.drsBase.self.getUuid(), vmUuid, highest.getHostUuid(), lowest.getHostUuid()));
                if (this.drsBase.self.getAutomationLevel() == DRSAutomationLevel.Automatic)
                {
                    // Nothing waits for the migrations: the pass goes on while they run.
                    this.drsBase.applyAdvices(Collections.singletonList(advice), trigger);
                }
            }
        }
        trigger.next();
    }

    DRSBase$9(DRSBase drsBase, DRSSchedulingFlowData flowData)
    {
        super();

        this.__name__ = "generate-DRS-advice";
        this.drsBase = drsBase;
        this.flowData = flowData;
    }

}
