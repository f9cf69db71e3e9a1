/*
 * Stand-in for the management node's While loop: what is told once every item has ended.
 */
package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCodeList;

public abstract class WhileDoneCompletion implements AsyncBackup {
    public WhileDoneCompletion(AsyncBackup backup, AsyncBackup... backups) {
    }

    public abstract void done(ErrorCodeList errorCodeList);
}
