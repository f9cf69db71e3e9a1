/*
 * Deletes a cluster DRS as a ChainTask whose sync signature is drsBase.syncThreadName. It is
 * therefore serialised with the other tasks that share that signature. Deletion is refused while
 * drsBase reports a VM being migrated. Otherwise DRSBase$3$1 removes the DRS records in one batch.
 * In both cases the Completion is told and the chain moves on.
 */
package org.fenlario.drs;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.drs.header.DRSErrors;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;

class DRSBase$3 extends ChainTask {
    final DRSBase drsBase;

    private final Completion completion;
    private final String clusterDRSUuid;

    DRSBase$3(DRSBase drsBase, AsyncBackup backup, AsyncBackup[] backups, Completion completion, String clusterDRSUuid) {
        super(backup, backups);
        this.drsBase = drsBase;
        this.completion = completion;
        this.clusterDRSUuid = clusterDRSUuid;
        // The PassMaskWordsAspect advice sits in finally, so it runs even if the thread-context
        // advice throws.
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    @Override
    public String getSyncSignature() {
        return drsBase.syncThreadName;
    }

    @Override
    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        // async backup aspect -> log safe aspect -> run_aroundBody0
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new DRSBase$3$AjcClosure3(new Object[] { this, chain }));
    }

    @Override
    public String getName() {
        // The task name embeds the cluster DRS uuid: for uuid abc it is delete-drs-abc.
        return String.format("delete-drs-%s", clusterDRSUuid);
    }

    static final void run_aroundBody0(DRSBase$3 task, SyncTaskChain chain) {
        // The refusal path still calls chain.next(). Without it, no later task with this signature
        // would run.
        if (task.drsBase.isVmBeingMigrated()) {
            task.completion.fail(Platform.err(DRSErrors.GENERAL_ERROR, "delete DRS is not allowed while the vm is being migrated"));
            chain.next();
            return;
        }

        // The batch runs before completion.success, so success is reported only after the deletes
        // have been issued.
        new DRSBase$3$1(task, task.clusterDRSUuid).execute();

        task.completion.success();
        chain.next();
    }

    /**
     * The middle layer between the async-backup advice and the body. It repacks the task and chain
     * into a DRSBase$3$AjcClosure1 for the LogSafeAspect.
     */
    static final void run_aroundBody2(DRSBase$3 task, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new DRSBase$3$AjcClosure1(new Object[] { task, chain }));
    }
}
