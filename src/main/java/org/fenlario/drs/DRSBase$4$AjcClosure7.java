package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * The failure closure given to the AsyncBackupAspect. It runs fail_aroundBody6 with the captured
 * ErrorCode, which adds the single-call aspect layer.
 */
public class DRSBase$4$AjcClosure7 extends AroundClosure { 
    
    public DRSBase$4$AjcClosure7(Object[] args) { 
        super(args); 
    }
    
    public Object run(Object[] args) { 
        Object[] state = this.state;
        DRSBase$4.fail_aroundBody6((DRSBase$4)args[0], (ErrorCode)state[1]);
        return null;
    }
}
