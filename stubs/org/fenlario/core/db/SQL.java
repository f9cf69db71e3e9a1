/*
 * Stand-in for the management node's update builder: sets attributes on, or deletes, the rows that
 * match every condition.
 */
package org.fenlario.core.db;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.metamodel.SingularAttribute;

public class SQL extends Conditions<SQL> {
    private final List<String> sets = new ArrayList<>();

    private SQL(Class<?> entity) {
        super(entity);
    }

    public static SQL New(Class<?> entity) {
        return new SQL(entity);
    }

    public SQL set(SingularAttribute attribute, Object value) {
        sets.add(String.format("e.%s = %s", attribute.getName(), parameter(value)));
        return this;
    }

    public int update() {
        return execute(String.format("update %s e set %s", entityName, String.join(", ", sets)));
    }

    public int hardDelete() {
        return execute(String.format("delete from %s e", entityName));
    }

    private int execute(String statement) {
        return DatabaseFacade.inTransaction(em -> bind(em.createQuery(statement + where())).executeUpdate());
    }
}
