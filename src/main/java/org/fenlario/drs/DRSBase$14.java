/*
 * Queues the creation of one DRS VM migration activity as a sync task. Tasks are grouped under a
 * signature per DRS uuid, with a limit read from resource config. run goes through the
 * thread-context before advice, then the async-backup around advice to run_aroundBody2, then the
 * LogSafe around advice to run_aroundBody0. That body calls drsBase.createActivityVO with a
 * DRSBase$14$1 completion, which replies to the message and calls chain.next().
 */
package org.fenlario.drs;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.drs.entity.DRSVmMigrationActivityVO;
import org.fenlario.drs.message.CreateDRSVmMigrationActivityMsg;
import org.fenlario.drs.message.CreateDRSVmMigrationActivityReply;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;

class DRSBase$14 extends ChainTask {
	final DRSBase drsBase;
	private final DRSVmMigrationActivityVO activityVO;
	private final CreateDRSVmMigrationActivityMsg msg;
	private final CreateDRSVmMigrationActivityReply reply;
	
	DRSBase$14(DRSBase drsBase, AsyncBackup backup, AsyncBackup[] backups, DRSVmMigrationActivityVO activityVO, CreateDRSVmMigrationActivityMsg msg, CreateDRSVmMigrationActivityReply reply) {
	    super(backup, backups);
	    this.drsBase = drsBase;
	    this.activityVO = activityVO;
	    this.msg = msg;
	    this.reply = reply;
		// The finally block makes the PassMaskWords after advice run even if the thread-context
		// advice throws.
		try {
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	} finally {
		PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
	}
}

/**
 * Depends only on the DRS uuid, not the VM. For example, uuid "d1" gives "drs-d1-migrate-vm" for
 * every VM, so all migrations of one DRS share one queue.
 */
public String getSyncSignature() {
	return String.format("drs-%s-migrate-vm", drsBase.self.getUuid());
}

/**
 * Reads DRS_MIGRATE_VM_CONCURRENT for this DRS uuid; if the config returns null, unboxing to int
 * throws NullPointerException.
 */
public int getSyncLevel() {
	return drsBase.rcf.getResourceConfigValue(DRSGlobalConfig.DRS_MIGRATE_VM_CONCURRENT, drsBase.self.getUuid(), Integer.class);
}

public void run(SyncTaskChain chain) {
	SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
	AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new DRSBase$14$AjcClosure3(new Object[]{this, chain}));
}

/**
 * Adds the VM uuid to the signature. For example, DRS "d1" and VM "v9" give
 * "drs-d1-migrate-vm-v9".
 */
public String getName() {
	return String.format("drs-%s-migrate-vm-%s", drsBase.self.getUuid(), activityVO.getVmUuid());
}

static final void run_aroundBody0(DRSBase$14 task, SyncTaskChain chain) {
	// The message serves as the completion's primary backup and the chain as its extra backup; the
	// chain is also passed in so the completion can call next().
	task.drsBase.createActivityVO(task.activityVO, new DRSBase$14$1(task, task.msg, new AsyncBackup[] { chain }, task.msg, task.reply, chain));
}

static final void run_aroundBody2(DRSBase$14 task, SyncTaskChain chain) {
	// Adds the LogSafe around advice as the innermost layer before the real work in
	// run_aroundBody0.
	LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new DRSBase$14$AjcClosure1(new Object[]{task, chain}));
}
}
