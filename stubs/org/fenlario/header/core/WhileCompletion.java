/*
 * Stand-in for the management node's While loop: what one item's step tells when it has ended.
 */
package org.fenlario.header.core;

public interface WhileCompletion {
    void done();
}
