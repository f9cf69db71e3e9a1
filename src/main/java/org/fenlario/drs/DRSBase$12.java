/*
 * Handles one bus reply inside a loop driven by a WhileCompletion. run applies the thread-context
 * before advice, then runs run_aroundBody0 inside the async-backup around advice through
 * DRSBase$12$AjcClosure1. A failed reply is only logged, so one failure never stops the loop.
 */
package org.fenlario.drs;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;

class DRSBase$12 extends CloudBusCallBack {
	final DRSBase drsBase;
	private final WhileCompletion completion;
	
	DRSBase$12(DRSBase drsBase, AsyncBackup backup, AsyncBackup[] backups, WhileCompletion completion) {
	    super(backup, backups);
	    this.drsBase = drsBase;
	    this.completion = completion;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}
	
	public void run(MessageReply rly) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new DRSBase$12$AjcClosure1(new Object[]{this, rly}));
	}
	
	static final void run_aroundBody0(DRSBase$12 callback, MessageReply rly) {
		// The error is written at info level and is not passed to the completion.
		if (!rly.isSuccess()) {
				DRSBase.logger.info(rly.getError().toString());
		}

		// done() is reached on both success and failure, so the loop always advances to its next
		// item.
		callback.completion.done();
	}
}
