/*
 * Finishes a create-activity request by replying to the CreateDRSVmMigrationActivityMsg on the bus
 * and then calling chain.next(). Unlike DRSBase$14$1, it applies no thread-context, async-backup
 * or single-call advice, so both success and fail act directly.
 */
package org.fenlario.drs;

import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.drs.message.CreateDRSVmMigrationActivityMsg;
import org.fenlario.drs.message.CreateDRSVmMigrationActivityReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class DRSBase$15$1 extends Completion {
	final DRSBase$15 outer;
	private final CreateDRSVmMigrationActivityMsg msg;
	private final CreateDRSVmMigrationActivityReply reply;
	private final SyncTaskChain chain;
	
	DRSBase$15$1(DRSBase$15 outer, AsyncBackup backup, AsyncBackup[] backups, CreateDRSVmMigrationActivityMsg msg, CreateDRSVmMigrationActivityReply reply, SyncTaskChain chain) {
    super(backup, backups);
    this.outer = outer;
    this.msg = msg;
    this.reply = reply;
    this.chain = chain;
	}
	
	@Override
	public void success() {
	outer.drsBase.bus.reply(msg, reply);
	// The reply goes out first, and chain.next() then frees the slot for the next task in the
	// chain.
	chain.next();
	}
	
	@Override
	public void fail(ErrorCode errorCode) {
		// The error code goes onto the shared reply, so the caller gets one reply marked as
		// failed.
		reply.setError(errorCode);
	outer.drsBase.bus.reply(msg, reply);
	chain.next();
	}
}
