/*
 * Around closure for DRSBase$7$1.run_aroundBody0. It takes the callback from the run arguments and
 * the MessageReply from index 1 of its state array.
 */
package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class DRSBase$7$1$AjcClosure1 extends AroundClosure {

	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		DRSBase$7$1.run_aroundBody0((DRSBase$7$1) args[0], (MessageReply) state[1]);
		return null;
	}

	public DRSBase$7$1$AjcClosure1(java.lang.Object[] args) {
		super(args);
	}
}
