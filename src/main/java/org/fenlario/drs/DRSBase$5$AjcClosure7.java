/*
 * When invoked, runs DRSBase$5.fail_aroundBody6 with the completion from the proceed arguments and
 * the ErrorCode held at slot 1 of the captured array.
 */
package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class DRSBase$5$AjcClosure7 extends AroundClosure { 
    
    public DRSBase$5$AjcClosure7(Object[] args) { 
        super(args); 
    }
    
    public Object run(Object[] args) { 
        Object[] state = this.state;
        DRSBase$5.fail_aroundBody6((DRSBase$5)args[0], (ErrorCode)state[1]);
        return null;
    }
}
