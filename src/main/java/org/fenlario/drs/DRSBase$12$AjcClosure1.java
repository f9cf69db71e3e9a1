/*
 * Lets the around advice in DRSBase$12.run reach run_aroundBody0, with the callback from run's
 * arguments and the reply from construction index 1.
 */
package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class DRSBase$12$AjcClosure1 extends AroundClosure {
	public DRSBase$12$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		DRSBase$12.run_aroundBody0((DRSBase$12)args[0], (MessageReply)state[1]);
		return null;
	}
}
