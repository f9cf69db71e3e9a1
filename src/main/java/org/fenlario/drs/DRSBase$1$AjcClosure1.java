/*
 * Lets the around advice in DRSBase$1.run call the real reply handling once the advice proceeds.
 */
package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class DRSBase$1$AjcClosure1 extends AroundClosure {
	public DRSBase$1$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		// The callback comes from the array passed to run, and the reply from index 1 of the
		// construction array.
		DRSBase$1.run_aroundBody0((DRSBase$1)args[0], (MessageReply)state[1]);
		return null;
	}
}
