/*
 * Metamodel for DRSVmMigrationActivityVO; drsUuid lets queries, such as the example's, list and
 * count one DRS's activities.
 */
package org.fenlario.drs.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

@StaticMetamodel(DRSVmMigrationActivityVO.class)
public class DRSVmMigrationActivityVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<DRSVmMigrationActivityVO, String> drsUuid;
}
