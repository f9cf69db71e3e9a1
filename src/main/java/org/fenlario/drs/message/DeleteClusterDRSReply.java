/*
 * A MessageReply subclass that adds no fields of its own.
 */
package org.fenlario.drs.message;

import org.fenlario.header.message.MessageReply;

public class DeleteClusterDRSReply extends MessageReply {
}
