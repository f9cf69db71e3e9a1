/*
 * Lets the around advice in DRSBase$10.handle reach handle_aroundBody0, with the handler from
 * run's arguments and the data map from construction index 1.
 */
package org.fenlario.drs;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class DRSBase$10$AjcClosure1 extends AroundClosure {
	public DRSBase$10$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		DRSBase$10.handle_aroundBody0((DRSBase$10)args[0], (Map)state[1]);
		return null;
	}
}
