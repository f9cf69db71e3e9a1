/*
 * Stand-in for the management node's system tag table: one tag on one resource.
 */
package org.fenlario.core.tag;

import java.util.UUID;

import javax.persistence.Entity;

import org.fenlario.header.vo.ResourceVO;

@Entity
public class SystemTagVO extends ResourceVO {
    private String resourceUuid;
    private String tag;

    protected SystemTagVO() {
    }

    public SystemTagVO(String resourceUuid, String tag) {
        setUuid(UUID.randomUUID().toString());
        this.resourceUuid = resourceUuid;
        this.tag = tag;
    }
}
