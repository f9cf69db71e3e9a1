package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The innermost success closure. When invoked, it runs DRSBase$4.success_aroundBody0, which
 * publishes the delete event.
 */
public class DRSBase$4$AjcClosure1 extends AroundClosure { 
    
    public DRSBase$4$AjcClosure1(Object[] args) { 
        super(args); 
    }
    
    public Object run(Object[] args) { 
        DRSBase$4.success_aroundBody0((DRSBase$4)args[0]);
        return null;
    }
}
