/*
 * JPA static metamodel for ClusterDRSVO, a typed handle on balancedState for queries; uuid comes
 * from ResourceVO_.
 */
package org.fenlario.drs.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.drs.data.BalancedState;
import org.fenlario.header.vo.ResourceVO_;

@StaticMetamodel(ClusterDRSVO.class)
public class ClusterDRSVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<ClusterDRSVO, BalancedState> balancedState;
}
