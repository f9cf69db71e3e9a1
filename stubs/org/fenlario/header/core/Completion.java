/*
 * Stand-in for the management node's Completion: what an asynchronous step tells when it ends.
 */
package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

public abstract class Completion implements AsyncBackup {
    public Completion(AsyncBackup backup, AsyncBackup... backups) {
    }

    public abstract void success();

    public abstract void fail(ErrorCode errorCode);
}
