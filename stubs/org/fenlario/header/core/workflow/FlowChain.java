/*
 * Stand-in for the management node's workflow engine: runs its flows in order over one Map, each
 * started by the one before it calling next(); after the last the done handler runs, and on a
 * fail() the error handler.
 */
package org.fenlario.header.core.workflow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fenlario.header.errorcode.ErrorCode;

public class FlowChain implements FlowTrigger {
    private final List<NoRollbackFlow> flows = new ArrayList<>();
    private final Map data = new HashMap();
    private FlowDoneHandler doneHandler;
    private FlowErrorHandler errorHandler;
    private int nextFlow;

    public FlowChain then(NoRollbackFlow flow) {
        flows.add(flow);
        return this;
    }

    public FlowChain done(FlowDoneHandler handler) {
        doneHandler = handler;
        return this;
    }

    public FlowChain error(FlowErrorHandler handler) {
        errorHandler = handler;
        return this;
    }

    public void start() {
        next();
    }

    @Override
    public void next() {
        if (nextFlow < flows.size()) {
            flows.get(nextFlow++).run(this, data);
        } else {
            doneHandler.handle(data);
        }
    }

    @Override
    public void fail(ErrorCode errorCode) {
        errorHandler.handle(errorCode, data);
    }
}
