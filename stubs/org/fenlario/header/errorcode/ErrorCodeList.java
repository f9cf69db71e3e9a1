/*
 * Stand-in for the management node's list of the errors that a While loop met; the loops here
 * gather none.
 */
package org.fenlario.header.errorcode;

public class ErrorCodeList {
}
