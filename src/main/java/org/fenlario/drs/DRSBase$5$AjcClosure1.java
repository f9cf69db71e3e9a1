/*
 * When invoked, runs DRSBase$5.success_aroundBody0 with the completion taken from the proceed
 * arguments.
 */
package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;

public class DRSBase$5$AjcClosure1 extends AroundClosure { 
    
    public DRSBase$5$AjcClosure1(Object[] args) { 
        super(args); 
    }
    
    public Object run(Object[] args) { 
        DRSBase$5.success_aroundBody0((DRSBase$5)args[0]);
        return null;
    }
}
