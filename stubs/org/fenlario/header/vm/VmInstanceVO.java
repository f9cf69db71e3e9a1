/*
 * Stand-in for the management node's VM table.
 */
package org.fenlario.header.vm;

import javax.persistence.Entity;

@Entity
public class VmInstanceVO extends VmInstanceAO {
    protected VmInstanceVO() {
    }

    public VmInstanceVO(String uuid, String hostUuid, VmInstanceState state, String type) {
        super(uuid, hostUuid, state, type);
    }
}
