/*
 * Outer closure on the fail path of DRSBase$14$1, passing the error code from construction index 1
 * to fail_aroundBody6.
 */
package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class DRSBase$14$1$AjcClosure7 extends AroundClosure {
	public DRSBase$14$1$AjcClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		DRSBase$14$1.fail_aroundBody6((DRSBase$14$1)args[0], (ErrorCode)state[1]);
		return null;
	}
}
