/*
 * A batch that hard-deletes a cluster DRS's migration activities and advice by drsUuid, then its
 * ClusterDRSVO by uuid, in that order. Unlike DRSBase$3$1, it matches the parent through
 * ClusterDRSVO_.uuid and has no injection step.
 */
package org.fenlario.drs;

import org.fenlario.core.db.SQLBatch;
import org.fenlario.drs.entity.ClusterDRSVO;
import org.fenlario.drs.entity.ClusterDRSVO_;
import org.fenlario.drs.entity.DRSAdviceVO;
import org.fenlario.drs.entity.DRSAdviceVO_;
import org.fenlario.drs.entity.DRSVmMigrationActivityVO;
import org.fenlario.drs.entity.DRSVmMigrationActivityVO_;

class DRSBase$4$1 extends SQLBatch {
    private final String clusterDRSUuid;
    final DRSBase$4 outer;

    DRSBase$4$1(DRSBase$4 outer, String clusterDRSUuid) {
        this.outer = outer;
        this.clusterDRSUuid = clusterDRSUuid;
    }

    @Override
    protected void scripts() {
        sql(DRSVmMigrationActivityVO.class).eq(DRSVmMigrationActivityVO_.drsUuid, clusterDRSUuid).hardDelete();
        sql(DRSAdviceVO.class).eq(DRSAdviceVO_.drsUuid, clusterDRSUuid).hardDelete();
        sql(ClusterDRSVO.class).eq(ClusterDRSVO_.uuid, clusterDRSUuid).hardDelete();
    }
}
