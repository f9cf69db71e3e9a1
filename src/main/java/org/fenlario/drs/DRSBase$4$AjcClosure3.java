package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The success closure given to the AsyncBackupAspect. It runs success_aroundBody2, which adds the
 * single-call aspect layer.
 */
public class DRSBase$4$AjcClosure3 extends AroundClosure { 
    
    public DRSBase$4$AjcClosure3(Object[] args) { 
        super(args); 
    }
    
    public Object run(Object[] args) { 
        DRSBase$4.success_aroundBody2((DRSBase$4)args[0]);
        return null;
    }
}
