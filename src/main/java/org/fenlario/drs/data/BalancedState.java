/*
 * Balance of a cluster DRS; a new ClusterDRSVO starts at Unknown.
 */
package org.fenlario.drs.data;

public enum BalancedState {
    Unknown,
    Balanced,
    Unbalanced
}
