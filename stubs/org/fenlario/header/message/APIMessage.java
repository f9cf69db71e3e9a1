/*
 * Stand-in for the management node's API message: one whose sender waits for an APIEvent, not a
 * reply.
 */
package org.fenlario.header.message;

public abstract class APIMessage extends Message {
}
