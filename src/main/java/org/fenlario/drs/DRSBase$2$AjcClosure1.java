/*
 * Carries a callback and its reply into the around advice. When invoked, it runs
 * DRSBase$2.run_aroundBody0 with them and returns null.
 */
package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class DRSBase$2$AjcClosure1 extends AroundClosure { 
    
    public DRSBase$2$AjcClosure1(Object[] args) { 
        super(args); 
    }
    
    public Object run(Object[] args) { 
        Object[] state = this.state;
        DRSBase$2.run_aroundBody0((DRSBase$2)args[0], (MessageReply)state[1]);
        return null;
    }
}
