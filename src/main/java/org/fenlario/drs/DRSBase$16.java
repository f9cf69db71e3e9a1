/*
 * Handles the reply the same way as DRSBase$15, but the logic sits directly in run, with no
 * thread-context or async-backup aspect routing. A failed reply marks the activity Failed with a
 * simplified error. A successful reply marks it Successful. In both cases updateAndRefresh saves
 * the row before the Completion is called.
 */
package org.fenlario.drs;

import java.sql.Timestamp;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.drs.data.DRSVmMigrationStatus;
import org.fenlario.drs.entity.DRSVmMigrationActivityVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.message.MessageReply;

class DRSBase$16 extends CloudBusCallBack {
    final DRSBase drsBase;

    private final DRSVmMigrationActivityVO activityVO;
    private final Completion completion;

    DRSBase$16(DRSBase drsBase, AsyncBackup backup, AsyncBackup[] backups, DRSVmMigrationActivityVO activityVO,
            Completion completion) {
        super(backup, backups);
        this.drsBase = drsBase;
        this.activityVO = activityVO;
        this.completion = completion;
    }

    @Override
    public void run(MessageReply reply) {
        if (!reply.isSuccess()) {
            activityVO.setStatus(DRSVmMigrationStatus.Failed);
            activityVO.setResult(drsBase.simplifyErrorCode(1024, reply.getError()));
            // The end time comes from the wall clock at the moment the reply is handled, not from
            // when the migration began.
            activityVO.setEndDate(new Timestamp(System.currentTimeMillis()));
            drsBase.dbf.updateAndRefresh(activityVO);

            completion.fail(reply.getError());
            return;
        }

        activityVO.setStatus(DRSVmMigrationStatus.Successful);
        activityVO.setEndDate(new Timestamp(System.currentTimeMillis()));
        drsBase.dbf.updateAndRefresh(activityVO);

        completion.success();
    }
}
