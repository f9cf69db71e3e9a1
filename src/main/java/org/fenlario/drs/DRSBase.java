/*
 * Handles every message for one ClusterDRSVO. DRSService builds a new DRSBase for each message, so
 * anything that must outlive one message is kept under strings derived from the DRS uuid, not in
 * fields. Scheduling and apply requests are resent through the bus to this same DRS with
 * sendToSelf, and each callback is given the API event or reply to fill. A scheduling pass
 * (access$5) collects the cluster's host uuids and runs a three-step flow chain; its last step,
 * DRSBase$9, replaces the advice and, for an Automatic DRS, calls applyAdvices. Applying advice
 * adds the migrating-VM token and sends one CreateDRSVmMigrationActivityMsg per advice, while
 * createActivityVO stores an activity and sends its MigrateVmMsg to the VM service.
 */
package org.fenlario.drs;

import java.util.List;
import java.util.UUID;

import org.fenlario.compute.vm.VmInstanceService;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.config.ResourceConfigFacade;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.monitor.LoadMonitor;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.drs.api.APIApplyDRSAdviceEvent;
import org.fenlario.drs.api.APIApplyDRSAdviceMsg;
import org.fenlario.drs.api.APIDeleteClusterDRSEvent;
import org.fenlario.drs.api.APIDeleteClusterDRSMsg;
import org.fenlario.drs.api.APIExecuteDRSSchedulingEvent;
import org.fenlario.drs.api.APIExecuteDRSSchedulingMsg;
import org.fenlario.drs.data.DRSSchedulingFlowData;
import org.fenlario.drs.entity.ClusterDRSVO;
import org.fenlario.drs.entity.DRSAdviceVO;
import org.fenlario.drs.entity.DRSVmMigrationActivityVO;
import org.fenlario.drs.header.DRSErrors;
import org.fenlario.drs.message.CreateDRSVmMigrationActivityMsg;
import org.fenlario.drs.message.CreateDRSVmMigrationActivityReply;
import org.fenlario.drs.message.DeleteClusterDRSMsg;
import org.fenlario.drs.message.DeleteClusterDRSReply;
import org.fenlario.drs.message.ExecuteDRSSchedulingMsg;
import org.fenlario.drs.message.ExecuteDRSSchedulingReply;
import org.fenlario.drs.util.DRSActivityConcurrencyControl;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.While;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.host.HostVO_;
import org.fenlario.header.message.Message;
import org.fenlario.header.vm.MigrateVmMsg;
import org.fenlario.header.vo.ResourceVO_;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the messages for one cluster DRS. DRSService makes one for each message. Its callbacks,
 * tasks and flows are the DRSBase$N classes; the class holds none of its own, as javac would give
 * them those names.
 */
public class DRSBase {
    static final Logger logger = LoggerFactory.getLogger(DRSBase.class);

    final CloudBus bus;
    final DatabaseFacade dbf;
    final ResourceConfigFacade rcf;
    final ThreadFacade thdf;
    final LoadMonitor monitor;
    /**
     * The row DRSService looked up for this message. It is not read again, so its automation level
     * and cluster are as of that lookup.
     */
    final ClusterDRSVO self;
    /** The sync signature of this DRS's scheduling passes and deletion. */
    final String syncThreadName;
    /**
     * Instances last only one message, so this string, not a field value, links the instance that
     * adds the token to later isVmBeingMigrated checks on other instances.
     */
    final String migratingVmFlag;
    final String schedulingFlag;

    DRSBase(DRSService service, ClusterDRSVO self) {
        this.bus = service.bus;
        this.dbf = service.dbf;
        this.rcf = service.rcf;
        this.thdf = service.thdf;
        this.monitor = service.monitor;
        this.self = self;
        // For a DRS with uuid u the three names are drs-u, drs-u-migrating-vm and
        // drs-u-scheduling, the same in every instance for that DRS.
        this.syncThreadName = String.format("drs-%s", self.getUuid());
        this.migratingVmFlag = String.format("drs-%s-migrating-vm", self.getUuid());
        this.schedulingFlag = String.format("drs-%s-scheduling", self.getUuid());
    }

    /**
     * A message of any other type gets no reply from here.
     */
    void handleMessage(Message msg) {
        if (msg instanceof APIExecuteDRSSchedulingMsg) {
            handle((APIExecuteDRSSchedulingMsg) msg);
        } else if (msg instanceof ExecuteDRSSchedulingMsg) {
            handle((ExecuteDRSSchedulingMsg) msg);
        } else if (msg instanceof APIApplyDRSAdviceMsg) {
            handle((APIApplyDRSAdviceMsg) msg);
        } else if (msg instanceof CreateDRSVmMigrationActivityMsg) {
            handle((CreateDRSVmMigrationActivityMsg) msg);
        } else if (msg instanceof APIDeleteClusterDRSMsg) {
            handle((APIDeleteClusterDRSMsg) msg);
        } else if (msg instanceof DeleteClusterDRSMsg) {
            handle((DeleteClusterDRSMsg) msg);
        }
    }

    private void handle(APIExecuteDRSSchedulingMsg msg) {
        // The API message is not worked here. An ExecuteDRSSchedulingMsg goes back through the bus
        // to this DRS, and DRSBase$1 gets its reply along with the API event to fill.
        sendToSelf(new ExecuteDRSSchedulingMsg(self.getUuid()),
                new DRSBase$1(this, msg, new AsyncBackup[0], new APIExecuteDRSSchedulingEvent(msg.getId())));
    }

    private void handle(ExecuteDRSSchedulingMsg msg) {
        // Queued with chainSubmit rather than run inline; the reply object is made here and handed
        // to DRSBase$6.
        thdf.chainSubmit(new DRSBase$6(this, msg, new AsyncBackup[0], msg, new ExecuteDRSSchedulingReply()));
    }

    /**
     * Runs one scheduling pass over the hosts of self's cluster and tells the completion how it
     * ended.
     */
    static void access$5(DRSBase drsBase, Completion completion) {
        // New flow data for each pass, shared by all three steps. DRSBase$9 reads the host loads
        // and the over-threshold flag from it, so the steps before it must set them.
        DRSSchedulingFlowData flowData = new DRSSchedulingFlowData();
        // Hosts are picked by cluster uuid when the pass starts; a host added later is not in this
        // pass.
        flowData.setHostUuids(Q.New(HostVO.class).select(ResourceVO_.uuid)
                .eq(HostVO_.clusterUuid, drsBase.self.getClusterUuid()).listValues());
        // Steps run in the order given, DRSBase$9 last; both the done and the error handler get
        // the completion.
        new FlowChain()
                .then(new DRSBase$7(drsBase, flowData))
                .then(new DRSBase$8(drsBase, flowData))
                .then(new DRSBase$9(drsBase, flowData))
                .done(new DRSBase$10(drsBase, completion, new AsyncBackup[0], completion))
                .error(new DRSBase$11(drsBase, completion, new AsyncBackup[0], completion))
                .start();
    }

    boolean isHostLoadOverThreshold(List<String> hostUuids) {
        // Read with this DRS's uuid as the resource; DRS_HOST_LOAD_THRESHOLD is declared with 80.
        int threshold = rcf.getResourceConfigValue(DRSGlobalConfig.DRS_HOST_LOAD_THRESHOLD, self.getUuid(), Integer.class);
        // The test is strictly greater and skips hosts with no load: with threshold 80, loads 80
        // and 75 give false, 80.5 gives true, and an empty list or only unknown loads give false.
        return hostUuids.stream().map(monitor::getLoad).anyMatch(load -> load != null && load > threshold);
    }

    /**
     * Applies advice one after another, holding the migrating-VM token until the last has ended.
     */
    void applyAdvices(List<DRSAdviceVO> advices, AsyncBackup backup) {
        // Added before any message goes out, so isVmBeingMigrated is already true while the first
        // activity is still being created.
        DRSActivityConcurrencyControl.addToken(migratingVmFlag);
        // Each step hands whileCompletion to DRSBase$12, which is how the loop learns that step
        // ended. DRSBase$13 gets the backup passed in, which DRSBase$9 passes as its flow trigger.
        new While<>(advices).each((advice, whileCompletion) -> {
            CreateDRSVmMigrationActivityMsg msg = new CreateDRSVmMigrationActivityMsg(self.getUuid(), advice.getUuid());
            sendToSelf(msg, new DRSBase$12(this, msg, new AsyncBackup[0], whileCompletion));
        }).run(new DRSBase$13(this, backup));
    }

    private void handle(APIApplyDRSAdviceMsg msg) {
        // The API path adds the same token as applyAdvices before its activity is created.
        DRSActivityConcurrencyControl.addToken(migratingVmFlag);
        // Sent through the bus to this DRS, as applyAdvices does, so both paths reach the same
        // handler.
        sendToSelf(new CreateDRSVmMigrationActivityMsg(self.getUuid(), msg.getAdviceUuid()),
                new DRSBase$2(this, msg, new AsyncBackup[0], new APIApplyDRSAdviceEvent(msg.getId())));
    }

    private void handle(CreateDRSVmMigrationActivityMsg msg) {
        CreateDRSVmMigrationActivityReply reply = new CreateDRSVmMigrationActivityReply();
        DRSAdviceVO advice = dbf.findByUuid(msg.getAdviceUuid(), DRSAdviceVO.class);
        // An advice deleted since it was listed, for example by a later pass that replaced it,
        // gets an error reply and no activity.
        if (advice == null) {
            reply.setError(Platform.err(DRSErrors.GENERAL_ERROR, String.format("no DRS advice[uuid=%s]", msg.getAdviceUuid())));
            bus.reply(msg, reply);
            return;
        }
        // The activity copies the advice's VM and hosts, so it keeps them after the advice row is
        // replaced. Its uuid is known before it is stored, so the reply can carry it now.
        DRSVmMigrationActivityVO activity = new DRSVmMigrationActivityVO(UUID.randomUUID().toString(), advice);
        reply.setActivityUuid(activity.getUuid());
        // The reply is passed on unsent; DRSBase$14 gets the activity, the message and the reply.
        thdf.chainSubmit(new DRSBase$14(this, msg, new AsyncBackup[0], activity, msg, reply));
    }

    /**
     * Stores the activity as Running, then migrates its VM; DRSBase$15 records how that ended.
     */
    void createActivityVO(DRSVmMigrationActivityVO vo, Completion completion) {
        dbf.persist(vo);
        MigrateVmMsg msg = new MigrateVmMsg(vo.getVmUuid(), vo.getVmTargetHostUuid());
        // The message carries only the target host; the source host stays on the activity.
        bus.makeTargetServiceIdByResourceUuid(msg, VmInstanceService.SERVICE_ID, vo.getVmUuid());
        bus.send(msg, new DRSBase$15(this, completion, new AsyncBackup[0], vo, completion));
    }

    /**
     * Cuts an error's text to max characters: max 10 and "abcdefghijkl" give "abcdefghij", and a
     * text of at most max characters is returned whole.
     */
    String simplifyErrorCode(int max, ErrorCode errorCode) {
        String text = errorCode.toString();
        return text.length() > max ? text.substring(0, max) : text;
    }

    private void handle(APIDeleteClusterDRSMsg msg) {
        // Both delete paths submit a DRSBase$3 with the DRS uuid. They differ only in the
        // callback: DRSBase$4 with the API event here, DRSBase$5 with the internal reply below.
        thdf.chainSubmit(new DRSBase$3(this, msg, new AsyncBackup[0],
                new DRSBase$4(this, msg, new AsyncBackup[0], new APIDeleteClusterDRSEvent(msg.getId())), self.getUuid()));
    }

    private void handle(DeleteClusterDRSMsg msg) {
        thdf.chainSubmit(new DRSBase$3(this, msg, new AsyncBackup[0],
                new DRSBase$5(this, msg, new AsyncBackup[0], msg, new DeleteClusterDRSReply()), self.getUuid()));
    }

    /**
     * Reads the shared control, so it sees a token added by any other DRSBase instance for this
     * DRS.
     */
    boolean isVmBeingMigrated() {
        return DRSActivityConcurrencyControl.hasToken(migratingVmFlag);
    }

    private void sendToSelf(Message msg, CloudBusCallBack callback) {
        // Routing by self's uuid brings the message to DRSService, which looks the DRS up again
        // and builds a new DRSBase for it.
        bus.makeTargetServiceIdByResourceUuid(msg, DRSService.SERVICE_ID, self.getUuid());
        bus.send(msg, callback);
    }
}
