/*
 * A Completion that answers a delete-cluster-DRS API call by publishing its
 * APIDeleteClusterDRSEvent, with the error attached on failure. Both success and fail set the
 * thread context first. They then pass through two nested around advices before reaching their
 * bodies. Each layer is a static method reached through a matching closure class, so each body
 * runs only if every advice proceeds. The single event object is shared by both paths.
 */
package org.fenlario.drs;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.drs.api.APIDeleteClusterDRSEvent;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class DRSBase$4 extends Completion {
    final DRSBase drsBase;

    private final APIDeleteClusterDRSEvent event;

    DRSBase$4(DRSBase drsBase, AsyncBackup backup, AsyncBackup[] backups, APIDeleteClusterDRSEvent event) {
        super(backup, backups);
        this.drsBase = drsBase;
        this.event = event;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        // async backup aspect -> single call aspect -> success_aroundBody0
        // The success path passes only this completion. The failure path adds the error at slot 1,
        // which the failure closures read back.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new DRSBase$4$AjcClosure3(new Object[] { this }));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        // async backup aspect -> single call aspect -> fail_aroundBody4
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new DRSBase$4$AjcClosure7(new Object[] { this, errorCode }));
    }

    static final void success_aroundBody0(DRSBase$4 completion) {
        // Success publishes the event unchanged, with no error set.
        completion.drsBase.bus.publish(completion.event);
    }

    /**
     * The middle layer of the success path. It wraps the body closure in
     * CompletionSingleCallAspect.
     */
    static final void success_aroundBody2(DRSBase$4 completion) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion, new DRSBase$4$AjcClosure1(new Object[] { completion }));
    }

    static final void fail_aroundBody4(DRSBase$4 completion, ErrorCode errorCode) {
        // The error is set on the event before it is published, so subscribers receive a failed
        // event.
        completion.event.setError(errorCode);
        completion.drsBase.bus.publish(completion.event);
    }

    /**
     * The middle layer of the failure path. It mirrors success_aroundBody2 but also forwards the
     * ErrorCode to the body closure.
     */
    static final void fail_aroundBody6(DRSBase$4 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion, new DRSBase$4$AjcClosure5(new Object[] { completion, errorCode }));
    }
}
