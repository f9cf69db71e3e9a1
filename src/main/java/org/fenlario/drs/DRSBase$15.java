/*
 * Records how a VM migration step ended on its DRSVmMigrationActivityVO when the message bus
 * replies, then tells the waiting Completion. run first sets the thread context. It then wraps
 * itself and the reply in a DRSBase$15$AjcClosure1 and hands that to the AsyncBackupAspect around
 * advice. The closure leads to run_aroundBody0, which holds the real logic. On both paths the
 * activity row is saved before the Completion is called, so the stored status is already final
 * when the Completion fires.
 */
package org.fenlario.drs;

import java.sql.Timestamp;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.drs.data.DRSVmMigrationStatus;
import org.fenlario.drs.entity.DRSVmMigrationActivityVO;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.message.MessageReply;

class DRSBase$15 extends CloudBusCallBack {
    final DRSBase drsBase;

    private final DRSVmMigrationActivityVO activityVO;
    private final Completion completion;

    DRSBase$15(DRSBase drsBase, AsyncBackup backup, AsyncBackup[] backups, DRSVmMigrationActivityVO activityVO,
            Completion completion) {
        super(backup, backups);
        this.drsBase = drsBase;
        this.activityVO = activityVO;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        // the actual body runs in run_aroundBody0 through the async backup aspect
        // Slot 0 holds this callback and slot 1 the reply. This is the layout the run_aroundBody0
        // closures read back, so the order must stay as it is.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new DRSBase$15$AjcClosure1(new Object[] { this, reply }));
    }

    static final void run_aroundBody0(DRSBase$15 callback, MessageReply reply) {
        // On failure the activity is marked Failed and given an end time. Its result is the error
        // simplified by drsBase.simplifyErrorCode with 1024, while the Completion receives the
        // original, unsimplified error.
        if (!reply.isSuccess()) {
            callback.activityVO.setStatus(DRSVmMigrationStatus.Failed);
            callback.activityVO.setResult(callback.drsBase.simplifyErrorCode(1024, reply.getError()));
            callback.activityVO.setEndDate(new Timestamp(System.currentTimeMillis()));
            // The activity is persisted before completion.fail, so the database write comes ahead
            // of the callback.
            callback.drsBase.dbf.updateAndRefresh(callback.activityVO);

            callback.completion.fail(reply.getError());
            return;
        }

        // Success leaves the result field untouched and sets only the status and the end time.
        callback.activityVO.setStatus(DRSVmMigrationStatus.Successful);
        callback.activityVO.setEndDate(new Timestamp(System.currentTimeMillis()));
        callback.drsBase.dbf.updateAndRefresh(callback.activityVO);

        callback.completion.success();
    }
}
