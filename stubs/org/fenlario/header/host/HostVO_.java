/*
 * Stand-in for the management node's host table: its attributes, filled by JPA.
 */
package org.fenlario.header.host;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

@StaticMetamodel(HostVO.class)
public class HostVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<HostVO, String> clusterUuid;
}
