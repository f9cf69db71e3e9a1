/*
 * Stand-in for the management node's thread facade: a task that runs with at most
 * getSyncLevel() others of the same sync signature.
 */
package org.fenlario.core.thread;

import org.fenlario.header.core.AsyncBackup;

public abstract class ChainTask implements AsyncBackup {
    public ChainTask(AsyncBackup backup, AsyncBackup... backups) {
    }

    public abstract String getSyncSignature();

    public int getSyncLevel() {
        return 1;
    }

    public abstract String getName();

    public abstract void run(SyncTaskChain chain);
}
