/*
 * Finishes one create-activity request: it replies on the bus to the
 * CreateDRSVmMigrationActivityMsg and releases the SyncTaskChain slot. Each public method goes
 * through two layers of advice. For success, the chain is thread-context before advice, then
 * async-backup around advice, then AjcClosure3 and success_aroundBody2, then the single-call
 * around advice, then AjcClosure1 and success_aroundBody0. fail follows the same path through
 * AjcClosure7, fail_aroundBody6, AjcClosure5 and fail_aroundBody4.
 */
package org.fenlario.drs;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.drs.message.CreateDRSVmMigrationActivityMsg;
import org.fenlario.drs.message.CreateDRSVmMigrationActivityReply;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class DRSBase$14$1 extends Completion {
	/**
	 * The enclosing DRSBase$14 task; it is used only to reach drsBase.bus.
	 */
	final DRSBase$14 outer;
	private final CreateDRSVmMigrationActivityMsg msg;
	private final CreateDRSVmMigrationActivityReply reply;
	private final SyncTaskChain chain;
	
	DRSBase$14$1(DRSBase$14 outer, AsyncBackup backup, AsyncBackup[] backups, CreateDRSVmMigrationActivityMsg msg, CreateDRSVmMigrationActivityReply reply, SyncTaskChain chain) {
	    super(backup, backups);
	    this.outer = outer;
	    this.msg = msg;
	    this.reply = reply;
	    this.chain = chain;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}
	
	/**
	 * Leads to success_aroundBody0 through the async-backup advice and then the single-call
	 * advice.
	 */
	@Override
	public void success() {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new DRSBase$14$1$AjcClosure3(new Object[]{this}));
	}
	
	/**
	 * Leads to fail_aroundBody4 through the async-backup advice and then the single-call advice,
	 * carrying errorCode along.
	 */
	@Override
	public void fail(ErrorCode errorCode) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new DRSBase$14$1$AjcClosure7(new Object[]{this, errorCode}));
	}
	
	/**
	 * The reply is sent before chain.next(), so the caller is answered before the next queued task
	 * under the same signature can start.
	 */
	static final void success_aroundBody0(DRSBase$14$1 completion) {
		completion.outer.drsBase.bus.reply(completion.msg, completion.reply);
		completion.chain.next();
	}
	
	/**
	 * Wraps the reply step in the single-call around advice, which sits inside the async-backup
	 * layer.
	 */
	static final void success_aroundBody2(DRSBase$14$1 completion) {
		CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion, new DRSBase$14$1$AjcClosure1(new Object[]{completion}));
	}
	
	static final void fail_aroundBody4(DRSBase$14$1 completion, ErrorCode errorCode) {
		// The error is set on the same reply object before sending, so the caller receives one
		// reply carrying the error code.
		completion.reply.setError(errorCode);
		completion.outer.drsBase.bus.reply(completion.msg, completion.reply);
		completion.chain.next();
	}
	
	/**
	 * The fail counterpart of success_aroundBody2, passing errorCode into the inner closure at
	 * index 1.
	 */
	static final void fail_aroundBody6(DRSBase$14$1 completion, ErrorCode errorCode) {
		CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion, new DRSBase$14$1$AjcClosure5(new Object[]{completion, errorCode}));
	}
}
