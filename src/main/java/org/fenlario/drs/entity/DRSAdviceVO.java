/*
 * Row for one advice, tied to its DRS by drsUuid. DRSBase$9 deletes a DRS's rows by that column
 * and writes at most one new row per pass, and a migration activity copies its fields.
 */
package org.fenlario.drs.entity;

import javax.persistence.Entity;

import org.fenlario.header.vo.ResourceVO;

/**
 * One piece of advice from a scheduling pass: move a VM from its host to another.
 */
@Entity
public class DRSAdviceVO extends ResourceVO {
    private String drsUuid;
    private String vmUuid;
    private String vmSourceHostUuid;
    private String vmTargetHostUuid;

    protected DRSAdviceVO() {
    }

    /**
     * Arguments go in the order uuid, DRS, VM, source host, target host; swapping the two host
     * uuids reverses the move.
     */
    public DRSAdviceVO(String uuid, String drsUuid, String vmUuid, String vmSourceHostUuid, String vmTargetHostUuid) {
        setUuid(uuid);
        this.drsUuid = drsUuid;
        this.vmUuid = vmUuid;
        this.vmSourceHostUuid = vmSourceHostUuid;
        this.vmTargetHostUuid = vmTargetHostUuid;
    }

    public String getDrsUuid() {
        return drsUuid;
    }

    public String getVmUuid() {
        return vmUuid;
    }

    public String getVmSourceHostUuid() {
        return vmSourceHostUuid;
    }

    public String getVmTargetHostUuid() {
        return vmTargetHostUuid;
    }
}
