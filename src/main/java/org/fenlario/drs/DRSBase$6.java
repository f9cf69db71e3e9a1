/*
 * Chain task that starts a DRS scheduling run for one cluster and reports the DRSBase
 * syncThreadName as its sync signature. run passes through the thread-context before advice, then
 * the async-backup around advice, then LogSafeAspect before it reaches the body. The body adds a
 * token under the DRSBase schedulingFlag and hands a DRSBase$6$1 completion to DRSBase.access$5.
 * That completion later removes the token, replies to the message and advances the chain.
 */
package org.fenlario.drs;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.drs.message.ExecuteDRSSchedulingMsg;
import org.fenlario.drs.message.ExecuteDRSSchedulingReply;
import org.fenlario.drs.util.DRSActivityConcurrencyControl;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;

class DRSBase$6 extends ChainTask {
    private final ExecuteDRSSchedulingMsg msg;
    private final ExecuteDRSSchedulingReply reply;
    final DRSBase drsBase;

    public void run(SyncTaskChain chain)
    {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new DRSBase$6$AjcClosure3(new Object[] { this, chain }));
    }

    public String getSyncSignature()
    {
        return this.drsBase.syncThreadName;
    }

    public String getName()
    {
        // For example, a DRS with uuid abc gives the name execute-DRS-abc-scheduling.
        return String.format("execute-DRS-%s-scheduling", this.drsBase.self.getUuid());
    }

    static final void run_aroundBody0(DRSBase$6 ajc$this, SyncTaskChain chain)
    {
        // the token is released by the completion once scheduling has finished
        DRSActivityConcurrencyControl.addToken(ajc$this.drsBase.schedulingFlag);
        // The chain is passed twice, once as the completion's AsyncBackup and once as the chain it
        // advances; the list of extra backups is empty.
        DRSBase.access$5(ajc$this.drsBase, new DRSBase$6$1(ajc$this,
                chain, new AsyncBackup[0], ajc$this.msg, ajc$this.reply, chain));
    }

    static final void run_aroundBody2(DRSBase$6 ajc$this, SyncTaskChain chain)
    {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(ajc$this, new DRSBase$6$AjcClosure1(new Object[] { ajc$this, chain }));
    }

    /**
     * backup and backups go to ChainTask; the message and reply are passed on unchanged to the
     * completion that answers them.
     */
    DRSBase$6(DRSBase drsBase, AsyncBackup backup, AsyncBackup[] backups, ExecuteDRSSchedulingMsg msg, ExecuteDRSSchedulingReply reply)
    {
        super(backup, backups);

        this.drsBase = drsBase;
        this.msg = msg;
        this.reply = reply;
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            // PassMaskWordsAspect's after advice sits in a finally block, so it still runs if the
            // thread-context advice throws.
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

}
