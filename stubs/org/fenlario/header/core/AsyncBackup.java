/*
 * Stand-in for the management node's async backup marker: what a task, a message or a completion
 * hands on so that an error can be reported to it.
 */
package org.fenlario.header.core;

public interface AsyncBackup {
}
