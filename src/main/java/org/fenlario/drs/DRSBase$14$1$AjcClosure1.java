/*
 * Final closure on the success path of DRSBase$14$1; it calls success_aroundBody0, which sends the
 * reply.
 */
package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;

public class DRSBase$14$1$AjcClosure1 extends AroundClosure {
	public DRSBase$14$1$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		DRSBase$14$1.success_aroundBody0((DRSBase$14$1)args[0]);
		return null;
	}
}
