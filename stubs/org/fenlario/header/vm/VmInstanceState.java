/*
 * Stand-in for the management node's VM states.
 */
package org.fenlario.header.vm;

public enum VmInstanceState {
    Running,
    Stopped
}
