/*
 * Stand-in for the management node's workflow engine: one step of a flow chain that has nothing to
 * roll back.
 */
package org.fenlario.header.core.workflow;

import java.util.Map;

public abstract class NoRollbackFlow {
    public abstract void run(FlowTrigger trigger, Map data);
}
