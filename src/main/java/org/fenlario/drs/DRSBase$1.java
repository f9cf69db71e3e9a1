/*
 * Handles the bus reply to a request for an APIExecuteDRSSchedulingEvent. run applies the
 * thread-context before advice, then passes the reply through the async-backup around advice,
 * which reaches run_aroundBody0 through DRSBase$1$AjcClosure1. That body publishes the stored
 * event on the DRSBase bus whether or not the reply succeeded.
 */
package org.fenlario.drs;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.drs.api.APIExecuteDRSSchedulingEvent;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class DRSBase$1 extends CloudBusCallBack {
	final DRSBase drsBase;
	private final APIExecuteDRSSchedulingEvent event;
	
	DRSBase$1(DRSBase drsBase, AsyncBackup backup, AsyncBackup[] backups, APIExecuteDRSSchedulingEvent event) {
	    super(backup, backups);
	    this.drsBase = drsBase;
	    this.event = event;
		// The after advice runs only once drsBase and event are assigned, so it sees a fully built
		// callback.
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}
	
	public void run(MessageReply reply) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new DRSBase$1$AjcClosure1(new Object[]{this, reply}));
	}
	
	static final void run_aroundBody0(DRSBase$1 callback, MessageReply reply) {
		// Both paths publish the same event; a failed reply only copies its error onto the event
		// first.
		if (!reply.isSuccess()) {
			callback.event.setError(reply.getError());
			callback.drsBase.bus.publish(callback.event);
			return;
		}
		callback.drsBase.bus.publish(callback.event);
	}
}
