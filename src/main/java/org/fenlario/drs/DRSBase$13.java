/*
 * Runs once a WhileDoneCompletion loop finishes and releases the token held under
 * drsBase.migratingVmFlag. done passes straight into the async-backup around advice, with no
 * thread-context before advice, and reaches done_aroundBody0 through DRSBase$13$AjcClosure1.
 */
package org.fenlario.drs;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.drs.util.DRSActivityConcurrencyControl;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;

class DRSBase$13 extends WhileDoneCompletion {
	final DRSBase drsBase;
	
	DRSBase$13(DRSBase drsBase, AsyncBackup backup, AsyncBackup... backups) {
    super(backup, backups);
    this.drsBase = drsBase;
	HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
}

public void done(ErrorCodeList errorCodeList) {
	AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this, new DRSBase$13$AjcClosure1(new Object[]{this, errorCodeList}));
}

static final void done_aroundBody0(DRSBase$13 completion, ErrorCodeList errorCodeList) {
	// The error list is ignored, so the token is removed whether or not any item failed.
	DRSActivityConcurrencyControl.removeToken(completion.drsBase.migratingVmFlag);
}
}
