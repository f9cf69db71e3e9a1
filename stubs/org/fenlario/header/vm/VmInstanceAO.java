/*
 * Stand-in for the management node's VM table base: the host a VM is on, its state and its type.
 */
package org.fenlario.header.vm;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;

import org.fenlario.header.vo.ResourceVO;

@MappedSuperclass
public abstract class VmInstanceAO extends ResourceVO {
    private String hostUuid;
    @Enumerated(EnumType.STRING)
    private VmInstanceState state;
    private String type;

    public String getHostUuid() {
        return hostUuid;
    }

    public void setHostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
    }

    protected VmInstanceAO() {
    }

    protected VmInstanceAO(String uuid, String hostUuid, VmInstanceState state, String type) {
        setUuid(uuid);
        this.hostUuid = hostUuid;
        this.state = state;
        this.type = type;
    }
}
