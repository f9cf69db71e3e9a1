/*
 * Around closure that runs DRSBase$6$1.success_aroundBody2, which wraps the success body in
 * CompletionSingleCallAspect.
 */
package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;

public class DRSBase$6$1$AjcClosure3 extends AroundClosure {

	public java.lang.Object run(java.lang.Object[] args) {
		DRSBase$6$1.success_aroundBody2((DRSBase$6$1) args[0]);
		return null;
	}

	public DRSBase$6$1$AjcClosure3(java.lang.Object[] args) {
		super(args);
	}
}
