/*
 * Stand-in for the management node's host table: a host and the cluster it is in.
 */
package org.fenlario.header.host;

import javax.persistence.Entity;

import org.fenlario.header.vo.ResourceVO;

@Entity
public class HostVO extends ResourceVO {
    private String clusterUuid;

    protected HostVO() {
    }

    public HostVO(String uuid, String clusterUuid) {
        setUuid(uuid);
        this.clusterUuid = clusterUuid;
    }
}
