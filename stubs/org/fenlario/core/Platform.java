/*
 * Stand-in for the management node's Platform: here only the making of error codes.
 */
package org.fenlario.core;

import org.fenlario.header.errorcode.ErrorCode;

public class Platform {
    public static ErrorCode err(Enum code, String details) {
        return new ErrorCode(code.name(), details);
    }
}
