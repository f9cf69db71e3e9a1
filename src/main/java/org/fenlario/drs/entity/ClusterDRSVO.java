/*
 * Stored row for the DRS of one cluster, holding its cluster uuid, balanced state and automation
 * level, which DRSBase and the example read.
 */
package org.fenlario.drs.entity;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.fenlario.drs.data.BalancedState;
import org.fenlario.drs.data.DRSAutomationLevel;
import org.fenlario.header.vo.ResourceVO;

/**
 * The DRS of one cluster. Its balanced state is Unknown until a scheduling pass has measured it.
 */
@Entity
public class ClusterDRSVO extends ResourceVO {
    private String clusterUuid;
    /**
     * Stored by enum name, so renaming a BalancedState constant stops existing rows from being
     * read.
     */
    @Enumerated(EnumType.STRING)
    private BalancedState balancedState = BalancedState.Unknown;
    @Enumerated(EnumType.STRING)
    private DRSAutomationLevel automationLevel;

    /**
     * No-argument constructor that JPA uses to build rows it loads.
     */
    protected ClusterDRSVO() {
    }

    /**
     * The balanced state keeps its Unknown default; this class declares no setter for it.
     */
    public ClusterDRSVO(String uuid, String clusterUuid, DRSAutomationLevel automationLevel) {
        setUuid(uuid);
        this.clusterUuid = clusterUuid;
        this.automationLevel = automationLevel;
    }

    public String getClusterUuid() {
        return clusterUuid;
    }

    public BalancedState getBalancedState() {
        return balancedState;
    }

    public DRSAutomationLevel getAutomationLevel() {
        return automationLevel;
    }
}
