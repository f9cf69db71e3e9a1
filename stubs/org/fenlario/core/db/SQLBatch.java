/*
 * Stand-in for the management node's SQL batch: the statements of scripts() run in one transaction.
 * Spring's @Configurable is kept, as the woven subclasses ask for it.
 */
package org.fenlario.core.db;

import org.springframework.beans.factory.annotation.Configurable;

@Configurable
public abstract class SQLBatch {
    protected abstract void scripts();

    protected SQL sql(Class<?> entity) {
        return SQL.New(entity);
    }

    public void execute() {
        DatabaseFacade.inTransaction(em -> {
            scripts();
            return null;
        });
    }
}
