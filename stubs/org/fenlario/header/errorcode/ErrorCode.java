/*
 * Stand-in for the management node's error code: a code and the details of what went wrong.
 */
package org.fenlario.header.errorcode;

public class ErrorCode {
    private final String code;
    private final String details;

    public ErrorCode(String code, String details) {
        this.code = code;
        this.details = details;
    }

    @Override
    public String toString() {
        return String.format("%s: %s", code, details);
    }
}
