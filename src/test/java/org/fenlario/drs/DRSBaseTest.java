/*
 * Tests deleting a DRS, its scheduling pass and applying its advice, grouped into nested classes.
 * Helpers send messages through the bus: call for API messages answered by an event, send for
 * internal messages answered by a reply. Other helpers read advices, migration activities, the
 * balanced state and a VM's host back from the database. Tests that need an advice schedule first,
 * then act on it and check the rows and the tokens counted in DRSActivityConcurrencyControl.
 */
package org.fenlario.drs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.core.tag.SystemTagVO;
import org.fenlario.drs.api.APIApplyDRSAdviceEvent;
import org.fenlario.drs.api.APIApplyDRSAdviceMsg;
import org.fenlario.drs.api.APIDeleteClusterDRSMsg;
import org.fenlario.drs.api.APIExecuteDRSSchedulingMsg;
import org.fenlario.drs.data.BalancedState;
import org.fenlario.drs.data.DRSAutomationLevel;
import org.fenlario.drs.data.DRSVmMigrationStatus;
import org.fenlario.drs.entity.ClusterDRSVO;
import org.fenlario.drs.entity.DRSAdviceVO;
import org.fenlario.drs.entity.DRSAdviceVO_;
import org.fenlario.drs.entity.DRSVmMigrationActivityVO;
import org.fenlario.drs.entity.DRSVmMigrationActivityVO_;
import org.fenlario.drs.message.DeleteClusterDRSMsg;
import org.fenlario.drs.util.DRSActivityConcurrencyControl;
import org.fenlario.example.DRSExample;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.vm.VmInstanceState;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.header.vo.ResourceVO_;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * Each test starts the node as the example does and drives the DRS through the bus.
 */
class DRSBaseTest {
    DRSExample node;

    /**
     * The result is the event the service published for this message; the stub bus returns null
     * when none was published, and the test then fails when it uses the result.
     */
    APIEvent call(APIMessage msg) {
        return node.bus.call(msg, DRSService.SERVICE_ID);
    }

    MessageReply send(Message msg) {
        List<MessageReply> replies = new ArrayList<>();
        // Only bus.call sets a service id, so send sets the route itself; the stub bus ignores the
        // empty resource uuid.
        node.bus.makeTargetServiceIdByResourceUuid(msg, DRSService.SERVICE_ID, "");
        node.bus.send(msg, new CloudBusCallBack(msg) {
            @Override
            public void run(MessageReply reply) {
                replies.add(reply);
            }
        });
        // This assumes the reply arrives before send returns, as it does on the synchronous stub
        // bus; if it does not, the list is empty and get(0) throws IndexOutOfBoundsException.
        return replies.get(0);
    }

    APIEvent schedule(String drsUuid) {
        return call(new APIExecuteDRSSchedulingMsg(drsUuid));
    }

    List<DRSAdviceVO> advices(String drsUuid) {
        return Q.New(DRSAdviceVO.class).eq(DRSAdviceVO_.drsUuid, drsUuid).listValues();
    }

    List<DRSVmMigrationActivityVO> activities(String drsUuid) {
        return Q.New(DRSVmMigrationActivityVO.class).eq(DRSVmMigrationActivityVO_.drsUuid, drsUuid).listValues();
    }

    BalancedState balancedState() {
        // The DRS row is loaded again on each call, so the result reflects whatever the last pass
        // wrote.
        return node.dbf.findByUuid(node.drs.getUuid(), ClusterDRSVO.class).getBalancedState();
    }

    String hostOf(String vmUuid) {
        return node.dbf.findByUuid(vmUuid, VmInstanceVO.class).getHostUuid();
    }

    /** The DRSBase that the service would make for the node's DRS: it names the DRS's tokens. */
    DRSBase drsBase() {
        // Token counts live in a static map in DRSActivityConcurrencyControl, not in the DRSBase,
        // so a new instance on each call reads the same counts.
        return new DRSBase(node.drsService, node.drs);
    }

    @Nested
    class Delete {
        @Test
        void apiDeleteRemovesTheDRSWithItsRecordsAndKeepsAnotherDRS() {
            node = new DRSExample("h1=90:vm1=50,vm2=30", "h2=20");
            String drsUuid = node.drs.getUuid();
            // A second DRS on the same cluster shows that the delete touches only the rows of the
            // DRS being deleted.
            ClusterDRSVO other = node.dbf.persist(new ClusterDRSVO("other", node.clusterUuid, DRSAutomationLevel.Manual));
            schedule(drsUuid);
            schedule(other.getUuid());
            // Applying the first advice creates the single migration activity, which the delete
            // must also remove.
            call(new APIApplyDRSAdviceMsg(drsUuid, advices(drsUuid).get(0).getUuid()));
            assertEquals(1, activities(drsUuid).size());

            assertTrue(call(new APIDeleteClusterDRSMsg(drsUuid)).isSuccess());
            assertNull(node.dbf.findByUuid(drsUuid, ClusterDRSVO.class));
            assertTrue(advices(drsUuid).isEmpty());
            assertTrue(activities(drsUuid).isEmpty());
            assertNotNull(node.dbf.findByUuid(other.getUuid(), ClusterDRSVO.class));
            // The other DRS keeps the one advice from its own pass.
            assertEquals(1, advices(other.getUuid()).size());
        }

        @Test
        void apiDeleteIsRefusedWhileAVmIsBeingMigrated() {
            node = new DRSExample("h1=90:vm1=50", "h2=20");
            String drsUuid = node.drs.getUuid();
            schedule(drsUuid);
            // Adding the migration token makes it look as if a VM migration is under way, and the
            // delete must refuse.
            DRSActivityConcurrencyControl.addToken(drsBase().migratingVmFlag);
            try {
                APIEvent event = call(new APIDeleteClusterDRSMsg(drsUuid));
                assertFalse(event.isSuccess());
                assertTrue(event.getError().toString().contains("delete DRS is not allowed while the vm is being migrated"));
            } finally {
                DRSActivityConcurrencyControl.removeToken(drsBase().migratingVmFlag);
            }
            // A refused delete leaves the DRS row and its single advice in place.
            assertNotNull(node.dbf.findByUuid(drsUuid, ClusterDRSVO.class));
            assertEquals(1, advices(drsUuid).size());
        }

        @Test
        void deleteClusterDRSMsgRepliesAndFailsForAnUnknownDRS() {
            node = new DRSExample("h1=90:vm1=50", "h2=20");
            String drsUuid = node.drs.getUuid();
            schedule(drsUuid);

            // If the service never replied, send would throw at get(0), so the second call proves
            // that a failure reply is sent for a DRS that no longer exists.
            assertTrue(send(new DeleteClusterDRSMsg(drsUuid)).isSuccess());
            assertNull(node.dbf.findByUuid(drsUuid, ClusterDRSVO.class));
            assertTrue(advices(drsUuid).isEmpty());
            assertFalse(send(new DeleteClusterDRSMsg(drsUuid)).isSuccess());
        }
    }

    @Nested
    class Scheduling {
        @Test
        void anUnbalancedClusterIsAdvisedToMoveTheBusiestVmToTheLeastLoadedHost() {
            node = new DRSExample("h1=90:vm1=50,vm2=30", "h2=20");
            String drsUuid = node.drs.getUuid();

            // The expected advice moves vm1, at 50 against vm2's 30, to h2, the only other host.
            assertTrue(schedule(drsUuid).isSuccess());
            assertEquals(BalancedState.Unbalanced, balancedState());
            List<DRSAdviceVO> advices = advices(drsUuid);
            assertEquals(1, advices.size());
            assertEquals("vm1", advices.get(0).getVmUuid());
            assertEquals("h1", advices.get(0).getVmSourceHostUuid());
            assertEquals("h2", advices.get(0).getVmTargetHostUuid());
            // The pass must release its scheduling token when it ends.
            assertFalse(DRSActivityConcurrencyControl.hasToken(drsBase().schedulingFlag));
        }

        @Test
        void aBalancedClusterLosesItsOverThresholdTagAndEarlierAdvice() {
            node = new DRSExample("h1=50:vm1=30", "h2=40");
            String drsUuid = node.drs.getUuid();
            // This tag text must match DRSSystemTags.HOST_LOAD_OVER_THRESHOLD; if it did not, the
            // later hasTag check would be false even if the pass deleted nothing.
            node.dbf.persist(new SystemTagVO(drsUuid, "hostLoadOverThreshold"));
            // This advice from an earlier pass must be cleared by a balanced result.
            node.dbf.persist(new DRSAdviceVO("earlier", drsUuid, "vm1", "h1", "h2"));

            assertTrue(schedule(drsUuid).isSuccess());
            assertEquals(BalancedState.Balanced, balancedState());
            assertFalse(DRSSystemTags.HOST_LOAD_OVER_THRESHOLD.hasTag(drsUuid));
            assertTrue(advices(drsUuid).isEmpty());
        }

        @Test
        void aHostWithNoKnownLoadFailsThePassAndTheStateIsUnknownAgain() {
            node = new DRSExample("h1=50:vm1=30", "h2=40");
            schedule(node.drs.getUuid());
            assertEquals(BalancedState.Balanced, balancedState());
            // No load is ever reported for h3, so the monitor returns null for it. The pass then
            // fails, names h3 in its error and sets the state back from Balanced to Unknown.
            node.dbf.persist(new HostVO("h3", node.clusterUuid));

            APIEvent event = schedule(node.drs.getUuid());
            assertFalse(event.isSuccess());
            assertTrue(event.getError().toString().contains("h3"));
            assertEquals(BalancedState.Unknown, balancedState());
        }

        @Test
        void stoppedVmsAndVmsThatAreNoUserVmsAreNotAdvised() {
            node = new DRSExample("h1=90:vm1=10", "h2=20");
            node.dbf.persist(new VmInstanceVO("stopped", "h1", VmInstanceState.Stopped, "UserVm"));
            node.dbf.persist(new VmInstanceVO("appliance", "h1", VmInstanceState.Running, "ApplianceVm"));
            // Both extra VMs report more load than vm1's 10, so they would be picked if stopped or
            // non-UserVm VMs counted.
            node.monitor.report("stopped", 60);
            node.monitor.report("appliance", 70);

            schedule(node.drs.getUuid());
            List<DRSAdviceVO> advices = advices(node.drs.getUuid());
            assertEquals(1, advices.size());
            assertEquals("vm1", advices.get(0).getVmUuid());
        }

        @Test
        void noAdviceWithoutAnotherHostOrAVmOnTheLoadedHost() {
            // With a single host there is no target, so the cluster is Unbalanced but gets no
            // advice.
            node = new DRSExample("h1=90:vm1=50");
            schedule(node.drs.getUuid());
            assertEquals(BalancedState.Unbalanced, balancedState());
            assertTrue(advices(node.drs.getUuid()).isEmpty());

            // In this second node the loaded host h1 has no VM to move, so again there is no
            // advice.
            node = new DRSExample("h1=90", "h2=20:vm2=10");
            schedule(node.drs.getUuid());
            assertEquals(BalancedState.Unbalanced, balancedState());
            assertTrue(advices(node.drs.getUuid()).isEmpty());
        }
    }

    @Nested
    class ApplyAdvice {
        @Test
        void applyingAdviceMigratesTheVmAndRecordsASuccessfulActivity() {
            node = new DRSExample("h1=90:vm1=50,vm2=30", "h2=20");
            String drsUuid = node.drs.getUuid();
            schedule(drsUuid);

            // The event carries the uuid of the new activity, which is used to load that activity
            // directly.
            APIApplyDRSAdviceEvent event = (APIApplyDRSAdviceEvent) call(new APIApplyDRSAdviceMsg(drsUuid, advices(drsUuid).get(0).getUuid()));
            assertTrue(event.isSuccess());
            DRSVmMigrationActivityVO activity = node.dbf.findByUuid(event.getVmMigrationActivityUuid(), DRSVmMigrationActivityVO.class);
            assertEquals(DRSVmMigrationStatus.Successful, activity.getStatus());
            assertNotNull(activity.getEndDate());
            assertEquals("h2", hostOf("vm1"));
            // The migration token must be released once the migration ends.
            assertFalse(drsBase().isVmBeingMigrated());
        }

        @Test
        void anAdviceWhoseVmIsGoneFailsAndRecordsTheError() {
            node = new DRSExample("h1=90:vm1=50", "h2=20");
            String drsUuid = node.drs.getUuid();
            schedule(drsUuid);
            // With vm1's row gone, the VM service answers the migration with a not-found error.
            SQL.New(VmInstanceVO.class).eq(ResourceVO_.uuid, "vm1").hardDelete();

            APIEvent event = call(new APIApplyDRSAdviceMsg(drsUuid, advices(drsUuid).get(0).getUuid()));
            assertFalse(event.isSuccess());
            DRSVmMigrationActivityVO activity = activities(drsUuid).get(0);
            assertEquals(DRSVmMigrationStatus.Failed, activity.getStatus());
            // The activity's result holds the same error text that the API event reports.
            assertEquals(event.getError().toString(), activity.getResult());
            assertFalse(drsBase().isVmBeingMigrated());
        }

        @Test
        void anUnknownAdviceFailsWithoutAnActivity() {
            node = new DRSExample("h1=90:vm1=50", "h2=20");
            String drsUuid = node.drs.getUuid();

            // An advice that does not exist starts no migration, so neither an activity row nor a
            // held token is expected.
            assertFalse(call(new APIApplyDRSAdviceMsg(drsUuid, "no-such-advice")).isSuccess());
            assertTrue(activities(drsUuid).isEmpty());
            assertFalse(drsBase().isVmBeingMigrated());
        }

        @Test
        void anAutomaticDRSAppliesItsAdviceWhenItSchedules() {
            // The automatic option makes the scheduling pass apply its own advice, so vm1 moves
            // without an APIApplyDRSAdviceMsg.
            node = new DRSExample("--automatic", "h1=90:vm1=50,vm2=30", "h2=20");
            String drsUuid = node.drs.getUuid();

            assertTrue(schedule(drsUuid).isSuccess());
            assertEquals("h2", hostOf("vm1"));
            List<DRSVmMigrationActivityVO> activities = activities(drsUuid);
            assertEquals(1, activities.size());
            assertEquals(DRSVmMigrationStatus.Successful, activities.get(0).getStatus());
            assertFalse(drsBase().isVmBeingMigrated());
        }
    }
}
