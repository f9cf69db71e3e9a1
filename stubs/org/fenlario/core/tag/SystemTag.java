/*
 * Stand-in for the management node's system tags: one tag, kept for a resource as a SystemTagVO
 * row.
 */
package org.fenlario.core.tag;

import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;

public class SystemTag {
    private final String tag;

    public SystemTag(String tag) {
        this.tag = tag;
    }

    public boolean hasTag(String resourceUuid) {
        return !Q.New(SystemTagVO.class).eq(SystemTagVO_.resourceUuid, resourceUuid).eq(SystemTagVO_.tag, tag).listValues().isEmpty();
    }

    public void delete(String resourceUuid) {
        SQL.New(SystemTagVO.class).eq(SystemTagVO_.resourceUuid, resourceUuid).eq(SystemTagVO_.tag, tag).hardDelete();
    }
}
