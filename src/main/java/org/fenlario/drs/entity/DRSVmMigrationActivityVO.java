/*
 * Row recording one VM migration started from an advice. The constructor copies the DRS, the VM
 * and both hosts from the advice, so the record still stands after a later pass deletes the advice
 * row. Status, result and end date are the only fields with setters, the parts that change after
 * creation.
 */
package org.fenlario.drs.entity;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.fenlario.drs.data.DRSVmMigrationStatus;
import org.fenlario.header.vo.ResourceVO;

/**
 * The record of one VM migration made by an advice: Running until the migration replies, then
 * Successful or Failed with the error as its result.
 */
@Entity
public class DRSVmMigrationActivityVO extends ResourceVO {
    private String drsUuid;
    private String adviceUuid;
    private String vmUuid;
    private String vmSourceHostUuid;
    private String vmTargetHostUuid;
    /**
     * Stored by name and starting at Running, so a stored activity reads Running until its status
     * is set.
     */
    @Enumerated(EnumType.STRING)
    private DRSVmMigrationStatus status = DRSVmMigrationStatus.Running;
    /**
     * The column holds at most 1024 characters; DRSBase.simplifyErrorCode can cut an error's text
     * to a given length.
     */
    @Column(length = 1024)
    private String result;
    /**
     * The constructor leaves it null; it stays null until set.
     */
    private Timestamp endDate;

    protected DRSVmMigrationActivityVO() {
    }

    public DRSVmMigrationActivityVO(String uuid, DRSAdviceVO advice) {
        setUuid(uuid);
        drsUuid = advice.getDrsUuid();
        adviceUuid = advice.getUuid();
        vmUuid = advice.getVmUuid();
        vmSourceHostUuid = advice.getVmSourceHostUuid();
        vmTargetHostUuid = advice.getVmTargetHostUuid();
    }

    public String getVmUuid() {
        return vmUuid;
    }

    public String getVmTargetHostUuid() {
        return vmTargetHostUuid;
    }

    public DRSVmMigrationStatus getStatus() {
        return status;
    }

    public void setStatus(DRSVmMigrationStatus status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Timestamp getEndDate() {
        return endDate;
    }

    public void setEndDate(Timestamp endDate) {
        this.endDate = endDate;
    }
}
