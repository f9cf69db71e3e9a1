/*
 * The closure handed to the AsyncBackupAspect. When invoked, it runs DRSBase$3.run_aroundBody2,
 * which then wraps the body in the LogSafeAspect.
 */
package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class DRSBase$3$AjcClosure3 extends AroundClosure { 
    
    public DRSBase$3$AjcClosure3(Object[] args) { 
        super(args); 
    }
    
    public Object run(Object[] args) { 
        Object[] state = this.state;
        DRSBase$3.run_aroundBody2((DRSBase$3)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}
