/*
 * Finishes an apply-DRS-advice API call once the request to create a VM migration activity
 * replies. run sets the thread context and goes through the AsyncBackupAspect to run_aroundBody0.
 * That method releases the migrating-VM token and publishes the APIApplyDRSAdviceEvent. The event
 * carries either the reply's error or the new activity UUID.
 */
package org.fenlario.drs;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.drs.api.APIApplyDRSAdviceEvent;
import org.fenlario.drs.message.CreateDRSVmMigrationActivityReply;
import org.fenlario.drs.util.DRSActivityConcurrencyControl;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class DRSBase$2 extends CloudBusCallBack {
    final DRSBase drsBase;

    private final APIApplyDRSAdviceEvent event;

    DRSBase$2(DRSBase drsBase, AsyncBackup backup, AsyncBackup[] backups, APIApplyDRSAdviceEvent event) {
        super(backup, backups);
        this.drsBase = drsBase;
        this.event = event;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        // the actual body runs in run_aroundBody0 through the async backup aspect
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new DRSBase$2$AjcClosure1(new Object[] { this, reply }));
    }

    static final void run_aroundBody0(DRSBase$2 callback, MessageReply reply) {
        // The token held in drsBase.migratingVmFlag is removed first, on both paths, so a failed
        // creation does not leave it held.
        DRSActivityConcurrencyControl.removeToken(callback.drsBase.migratingVmFlag);

        if (!reply.isSuccess()) {
            callback.event.setError(reply.getError());
            callback.drsBase.bus.publish(callback.event);
            return;
        }

        // The cast assumes a successful reply is a CreateDRSVmMigrationActivityReply. Any other
        // reply type would throw ClassCastException before the event is published.
        CreateDRSVmMigrationActivityReply rly = (CreateDRSVmMigrationActivityReply) reply;
        callback.event.setVmMigrationActivityUuid(rly.getActivityUuid());
        callback.drsBase.bus.publish(callback.event);
    }
}
