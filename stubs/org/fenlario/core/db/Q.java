/*
 * Stand-in for the management node's query builder: lists the selected attributes (the entities
 * themselves when none is selected) of the rows that match every condition.
 */
package org.fenlario.core.db;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.metamodel.SingularAttribute;

public class Q extends Conditions<Q> {
    private String selected = "e";

    private Q(Class<?> entity) {
        super(entity);
    }

    public static Q New(Class<?> entity) {
        return new Q(entity);
    }

    public Q select(SingularAttribute... attributes) {
        selected = Arrays.stream(attributes).map(a -> "e." + a.getName()).collect(Collectors.joining(", "));
        return this;
    }

    public <T> List<T> listValues() {
        String jpql = String.format("select %s from %s e%s", selected, entityName, where());
        return DatabaseFacade.inTransaction(em -> bind(em.createQuery(jpql)).getResultList());
    }
}
