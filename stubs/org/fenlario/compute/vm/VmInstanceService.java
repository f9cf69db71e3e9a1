/*
 * Stand-in for the management node's VM service: a migration moves the VM's row to the target host
 * at once; an unknown VM gets a failed reply.
 */
package org.fenlario.compute.vm;

import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.vm.MigrateVmMsg;
import org.fenlario.header.vm.VmInstanceVO;

public class VmInstanceService {
    public static final String SERVICE_ID = "vmInstance";

    private final CloudBus bus;
    private final DatabaseFacade dbf;

    public VmInstanceService(CloudBus bus, DatabaseFacade dbf) {
        this.bus = bus;
        this.dbf = dbf;
    }

    public void handleMessage(Message message) {
        MigrateVmMsg msg = (MigrateVmMsg) message;
        MessageReply reply = new MessageReply();
        VmInstanceVO vm = dbf.findByUuid(msg.getVmInstanceUuid(), VmInstanceVO.class);
        if (vm == null) {
            reply.setError(new ErrorCode("VM_NOT_FOUND", String.format("no VM[uuid=%s]", msg.getVmInstanceUuid())));
        } else {
            vm.setHostUuid(msg.getTargetHostUuid());
            dbf.updateAndRefresh(vm);
        }
        bus.reply(msg, reply);
    }
}
