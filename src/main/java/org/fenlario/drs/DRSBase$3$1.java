/*
 * Deletes a cluster DRS and the records tied to it in one SQLBatch: its migration activities, its
 * advice, then the ClusterDRSVO itself, all matched by clusterDRSUuid. The constructor also runs
 * Spring configurable-bean injection on the new instance when the aspect's checks allow it.
 */
package org.fenlario.drs;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.core.db.SQLBatch;
import org.fenlario.drs.entity.ClusterDRSVO;
import org.fenlario.drs.entity.DRSAdviceVO;
import org.fenlario.drs.entity.DRSAdviceVO_;
import org.fenlario.drs.entity.DRSVmMigrationActivityVO;
import org.fenlario.drs.entity.DRSVmMigrationActivityVO_;
import org.fenlario.header.vo.ResourceVO_;

class DRSBase$3$1 extends SQLBatch {
    private final String clusterDRSUuid;
    final DRSBase$3 outer;
    private static JoinPoint.StaticPart initJoinPoint;

    static {
        initJoinPoints();
    }

    DRSBase$3$1(DRSBase$3 outer, String clusterDRSUuid) {
        this.outer = outer;
        this.clusterDRSUuid = clusterDRSUuid;
        // woven Spring dependency injection for the new instance
        JoinPoint joinPoint = Factory.makeJP(initJoinPoint, this, this, outer, clusterDRSUuid);
        // Injection happens only when both aspect tests pass for this join point.
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))
                && AbstractDependencyInjectionAspect.ajc$if$6f1(joinPoint)) {
            AnnotationBeanConfigurerAspect.aspectOf()
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    @Override
    protected void scripts() {
        // Child rows go first (activities and advice keyed by drsUuid), then the parent row keyed
        // by its uuid. hardDelete removes the rows outright. An unknown uuid simply matches
        // nothing.
        sql(DRSVmMigrationActivityVO.class).eq(DRSVmMigrationActivityVO_.drsUuid, clusterDRSUuid).hardDelete();
        sql(DRSAdviceVO.class).eq(DRSAdviceVO_.drsUuid, clusterDRSUuid).hardDelete();
        sql(ClusterDRSVO.class).eq(ResourceVO_.uuid, clusterDRSUuid).hardDelete();
    }

    /**
     * Builds the constructor join point once, from the static initializer, so every construction
     * reuses it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DRSBase.java", DRSBase$3$1.class);
        initJoinPoint = factory.makeSJP("initialization",
                factory.makeConstructorSig("0", "org.fenlario.drs.DRSBase$3$1",
                "org.fenlario.drs.DRSBase$3:java.lang.String", "arg0:arg1", ""), 291);
    }
}
