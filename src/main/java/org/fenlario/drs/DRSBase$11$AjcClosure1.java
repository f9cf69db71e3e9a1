/*
 * Lets the around advice in DRSBase$11.handle reach handle_aroundBody0, taking the handler from
 * run's arguments and the error code and data map from construction indexes 1 and 2.
 */
package org.fenlario.drs;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class DRSBase$11$AjcClosure1 extends AroundClosure {
	public DRSBase$11$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		DRSBase$11.handle_aroundBody0((DRSBase$11)args[0], (ErrorCode)state[1], (Map)state[2]);
		return null;
	}
}
