/*
 * Metamodel for DRSAdviceVO; drsUuid is the attribute queries use to list or delete one DRS's
 * advice.
 */
package org.fenlario.drs.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

@StaticMetamodel(DRSAdviceVO.class)
public class DRSAdviceVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<DRSAdviceVO, String> drsUuid;
}
