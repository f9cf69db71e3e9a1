/*
 * Completion that ends one DRS scheduling run queued on a SyncTaskChain. On success and on failure
 * it removes the scheduling token from DRSActivityConcurrencyControl and sends the
 * ExecuteDRSSchedulingReply over the parent task's bus, setting the error first on failure. It
 * then calls chain.next(). Each public method passes through the thread-context before advice and
 * the async-backup around advice, and the closure for that advice then runs the body under
 * CompletionSingleCallAspect.
 */
package org.fenlario.drs;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.drs.message.ExecuteDRSSchedulingMsg;
import org.fenlario.drs.message.ExecuteDRSSchedulingReply;
import org.fenlario.drs.util.DRSActivityConcurrencyControl;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class DRSBase$6$1 extends Completion {
    private final ExecuteDRSSchedulingMsg msg;
    private final SyncTaskChain chain;
    private final ExecuteDRSSchedulingReply reply;
    /**
     * Enclosing task, which gives access to the DRSBase whose schedulingFlag and bus both paths
     * use.
     */
    final DRSBase$6 parentTask;

    public void success()
    {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new DRSBase$6$1$AjcClosure3(new Object[] { this }));
    }

    public void fail(ErrorCode errorCode)
    {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new DRSBase$6$1$AjcClosure7(new Object[] { this, errorCode }));
    }

    static final void success_aroundBody0(DRSBase$6$1 ajc$this)
    {
        // This removes the token that DRSBase$6.run_aroundBody0 added, and it does so before the
        // reply is sent.
        DRSActivityConcurrencyControl.removeToken(ajc$this.parentTask.drsBase.schedulingFlag);
        ajc$this.parentTask.drsBase.bus.reply(ajc$this.msg, ajc$this.reply);
        // Advancing the chain is the last step, taken only after the reply has gone out.
        ajc$this.chain.next();
    }

    static final void success_aroundBody2(DRSBase$6$1 ajc$this)
    {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(ajc$this, new DRSBase$6$1$AjcClosure1(new Object[] { ajc$this }));
    }

    static final void fail_aroundBody4(DRSBase$6$1 ajc$this, ErrorCode errorCode)
    {
        // Failure ends the same way as success: the token is removed, the reply is sent with the
        // error, and the chain is advanced.
        DRSActivityConcurrencyControl.removeToken(ajc$this.parentTask.drsBase.schedulingFlag);
        ajc$this.reply.setError(errorCode);
        ajc$this.parentTask.drsBase.bus.reply(ajc$this.msg, ajc$this.reply);
        ajc$this.chain.next();
    }

    static final void fail_aroundBody6(DRSBase$6$1 ajc$this, ErrorCode errorCode)
    {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(ajc$this, new DRSBase$6$1$AjcClosure5(new Object[] { ajc$this, errorCode }));
    }

    /**
     * DRSBase$6 passes the same SyncTaskChain object as both backup and chain.
     */
    DRSBase$6$1(DRSBase$6 parentTask, AsyncBackup backup, AsyncBackup[] backups, ExecuteDRSSchedulingMsg msg, ExecuteDRSSchedulingReply reply, SyncTaskChain chain)
    {
        super(backup, backups);

        this.parentTask = parentTask;
        this.msg = msg;
        this.reply = reply;
        this.chain = chain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

}
