/*
 * Turns a workflow error into a failed Completion. handle applies the thread-context before
 * advice, then runs handle_aroundBody0 inside the async-backup around advice through
 * DRSBase$11$AjcClosure1. That body passes the error code to completion.fail unchanged and never
 * reads the data map.
 */
package org.fenlario.drs;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class DRSBase$11 extends FlowErrorHandler {
	final DRSBase drsBase;
	private final Completion completion;
	
	DRSBase$11(DRSBase drsBase, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
	    super(backup, backups);
	    this.drsBase = drsBase;
	    this.completion = completion;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}
	
	public void handle(ErrorCode errorCode, Map data) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new DRSBase$11$AjcClosure1(new Object[]{this, errorCode, data}));
	}
	
	static final void handle_aroundBody0(DRSBase$11 handler, ErrorCode errorCode, Map data) {
		// The caller's completion gets the same ErrorCode the flow reported, with nothing wrapped
		// or added.
		handler.completion.fail(errorCode);
	}
}
