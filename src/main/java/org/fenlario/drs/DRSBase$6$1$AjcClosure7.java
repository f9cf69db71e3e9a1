/*
 * Around closure for DRSBase$6$1.fail_aroundBody6. It takes the completion from the run arguments
 * and the error code from index 1 of its construction state.
 */
package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class DRSBase$6$1$AjcClosure7 extends AroundClosure {

	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		DRSBase$6$1.fail_aroundBody6((DRSBase$6$1) args[0], (ErrorCode) state[1]);
		return null;
	}

	public DRSBase$6$1$AjcClosure7(java.lang.Object[] args) {
		super(args);
	}
}
