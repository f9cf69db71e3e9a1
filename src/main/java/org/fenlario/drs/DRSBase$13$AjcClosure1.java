/*
 * Lets the around advice in DRSBase$13.done reach done_aroundBody0, with the completion from run's
 * arguments and the error list from construction index 1.
 */
package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class DRSBase$13$AjcClosure1 extends AroundClosure {
	public DRSBase$13$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		DRSBase$13.done_aroundBody0((DRSBase$13)args[0], (ErrorCodeList)state[1]);
		return null;
	}
}
