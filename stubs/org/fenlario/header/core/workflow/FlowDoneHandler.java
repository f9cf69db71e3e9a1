/*
 * Stand-in for the management node's workflow engine: told when every flow of a chain went on.
 */
package org.fenlario.header.core.workflow;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;

public abstract class FlowDoneHandler implements AsyncBackup {
    public FlowDoneHandler(AsyncBackup backup, AsyncBackup... backups) {
    }

    public abstract void handle(Map data);
}
