/*
 * Ends a workflow successfully by forwarding the flow-done signal to a Completion. handle applies
 * the thread-context before advice, then runs handle_aroundBody0 inside the async-backup around
 * advice through DRSBase$10$AjcClosure1. It pairs with DRSBase$11, which forwards the error case
 * to its own Completion.
 */
package org.fenlario.drs;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class DRSBase$10 extends FlowDoneHandler {
	final DRSBase drsBase;
	private final Completion completion;
	
	DRSBase$10(DRSBase drsBase, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
	    super(backup, backups);
	    this.drsBase = drsBase;
	    this.completion = completion;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}
	
	public void handle(Map data) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new DRSBase$10$AjcClosure1(new Object[]{this, data}));
	}
	
	static final void handle_aroundBody0(DRSBase$10 handler, Map data) {
		// The data map is never read; every call to handle leads only to completion.success().
		handler.completion.success();
	}
}
