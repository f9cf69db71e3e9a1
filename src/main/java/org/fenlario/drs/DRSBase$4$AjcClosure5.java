package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * The innermost failure closure. It runs DRSBase$4.fail_aroundBody4 with the completion and the
 * ErrorCode captured at slot 1.
 */
public class DRSBase$4$AjcClosure5 extends AroundClosure { 
    
    public DRSBase$4$AjcClosure5(Object[] args) { 
        super(args); 
    }
    
    public Object run(Object[] args) { 
        Object[] state = this.state;
        DRSBase$4.fail_aroundBody4((DRSBase$4)args[0], (ErrorCode)state[1]);
        return null;
    }
}
