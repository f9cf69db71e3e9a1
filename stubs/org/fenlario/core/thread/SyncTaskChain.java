/*
 * Stand-in for the management node's thread facade: what a chain task calls when it has ended, so
 * that the next task of its signature starts.
 */
package org.fenlario.core.thread;

import org.fenlario.header.core.AsyncBackup;

public interface SyncTaskChain extends AsyncBackup {
    void next();
}
