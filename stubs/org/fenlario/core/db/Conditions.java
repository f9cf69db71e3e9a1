/*
 * Stand-in for the management node's database facade: the where-clause that Q and SQL share. Each
 * condition names an attribute and binds its value as a parameter.
 */
package org.fenlario.core.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.Query;
import javax.persistence.metamodel.SingularAttribute;

abstract class Conditions<S extends Conditions<S>> {
    final String entityName;
    final List<Object> values = new ArrayList<>();
    private final List<String> conditions = new ArrayList<>();

    Conditions(Class<?> entity) {
        entityName = entity.getSimpleName();
    }

    public S eq(SingularAttribute attribute, Object value) {
        conditions.add(String.format("e.%s = %s", attribute.getName(), parameter(value)));
        return (S) this;
    }

    public S in(SingularAttribute attribute, Collection<?> values) {
        conditions.add(String.format("e.%s in (%s)", attribute.getName(), parameter(values)));
        return (S) this;
    }

    String parameter(Object value) {
        values.add(value);
        return "?" + values.size();
    }

    String where() {
        return conditions.isEmpty() ? "" : " where " + String.join(" and ", conditions);
    }

    Query bind(Query query) {
        for (int i = 0; i < values.size(); i++) {
            query.setParameter(i + 1, values.get(i));
        }
        return query;
    }
}
