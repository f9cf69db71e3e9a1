/*
 * When invoked, runs DRSBase$3.run_aroundBody0, which holds the delete-DRS logic. It passes the
 * task from the proceed arguments and the SyncTaskChain captured at slot 1.
 */
package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class DRSBase$3$AjcClosure1 extends AroundClosure { 
    
    public DRSBase$3$AjcClosure1(Object[] args) { 
        super(args); 
    }
    
    public Object run(Object[] args) { 
        Object[] state = this.state;
        DRSBase$3.run_aroundBody0((DRSBase$3)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}
