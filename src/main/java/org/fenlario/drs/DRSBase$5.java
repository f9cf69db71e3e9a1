/*
 * Completion for a delete-cluster-DRS request that answers the original message through the owning
 * DRSBase's bus, whether success or fail fires. Each public method first runs
 * SetThreadContextAspect's before advice and then hands a closure to AsyncBackupAspect's around
 * advice. The static aroundBody methods hold the reply logic, and the even-numbered ones wrap the
 * odd ones in CompletionSingleCallAspect's around advice. The message and reply given at
 * construction are the only state both paths share.
 */
package org.fenlario.drs;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.drs.message.DeleteClusterDRSMsg;
import org.fenlario.drs.message.DeleteClusterDRSReply;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class DRSBase$5 extends Completion {
    private final DeleteClusterDRSMsg msg;
    private final DeleteClusterDRSReply reply;
    final DRSBase drsBase;

    public void success()
    {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new DRSBase$5$AjcClosure3(new Object[] { this }));
    }

    public void fail(ErrorCode errorCode)
    {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new DRSBase$5$AjcClosure7(new Object[] { this, errorCode }));
    }

    static final void success_aroundBody0(DRSBase$5 ajc$this)
    {
        // Nothing is changed on the reply here, so a success sends it exactly as it was when the
        // completion was built.
        ajc$this.drsBase.bus.reply(ajc$this.msg, ajc$this.reply);
    }

    static final void success_aroundBody2(DRSBase$5 ajc$this)
    {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(ajc$this, new DRSBase$5$AjcClosure1(new Object[] { ajc$this }));
    }

    static final void fail_aroundBody4(DRSBase$5 ajc$this, ErrorCode errorCode)
    {
        // The error is stored on the same reply object before sending, so the caller learns of the
        // failure from the one reply it is waiting for.
        ajc$this.reply.setError(errorCode);
        ajc$this.drsBase.bus.reply(ajc$this.msg, ajc$this.reply);
    }

    static final void fail_aroundBody6(DRSBase$5 ajc$this, ErrorCode errorCode)
    {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(ajc$this, new DRSBase$5$AjcClosure5(new Object[] { ajc$this, errorCode }));
    }

    /**
     * backup and backups go to Completion; the message and reply are kept so that either path can
     * answer the same request.
     */
    DRSBase$5(DRSBase drsBase, AsyncBackup backup, AsyncBackup[] backups, DeleteClusterDRSMsg msg, DeleteClusterDRSReply reply)
    {
        super(backup, backups);

        this.drsBase = drsBase;
        this.msg = msg;
        this.reply = reply;
        // The thread-context after advice runs only after every field has been assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

}
