/*
 * Stand-in for the management node's database facade, over JPA on the persistence unit "drs". The
 * process has one database, which Q, SQL and SQLBatch reach without being handed it; making a new
 * facade starts that database anew.
 */
package org.fenlario.core.db;

import java.util.function.Function;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

public class DatabaseFacade {
    private static EntityManagerFactory factory;
    private static final ThreadLocal<EntityManager> current = new ThreadLocal<>();

    public DatabaseFacade() {
        if (factory != null) {
            factory.close();
        }
        factory = Persistence.createEntityManagerFactory("drs");
    }

    /**
     * Runs work in a transaction, or in the one already open on this thread (an SQLBatch's).
     */
    static <T> T inTransaction(Function<EntityManager, T> work) {
        if (current.get() != null) {
            return work.apply(current.get());
        }
        EntityManager em = factory.createEntityManager();
        current.set(em);
        try {
            em.getTransaction().begin();
            T result = work.apply(em);
            em.getTransaction().commit();
            return result;
        } finally {
            current.remove();
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    public <T> T persist(T vo) {
        return inTransaction(em -> {
            em.persist(vo);
            return vo;
        });
    }

    public <T> T findByUuid(String uuid, Class<T> type) {
        return inTransaction(em -> em.find(type, uuid));
    }

    public <T> T updateAndRefresh(T vo) {
        return inTransaction(em -> em.merge(vo));
    }
}
