/*
 * Stand-in for the management node's workflow engine: told when a flow of a chain failed.
 */
package org.fenlario.header.core.workflow;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.errorcode.ErrorCode;

public abstract class FlowErrorHandler implements AsyncBackup {
    public FlowErrorHandler(AsyncBackup backup, AsyncBackup... backups) {
    }

    public abstract void handle(ErrorCode errorCode, Map data);
}
