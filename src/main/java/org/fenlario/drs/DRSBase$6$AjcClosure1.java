/*
 * Around closure for DRSBase$6.run_aroundBody0, the scheduling start. It takes the task from the
 * run arguments and the SyncTaskChain from index 1 of its state.
 */
package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class DRSBase$6$AjcClosure1 extends AroundClosure {

	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		DRSBase$6.run_aroundBody0((DRSBase$6) args[0], (SyncTaskChain) state[1]);
		return null;
	}

	public DRSBase$6$AjcClosure1(java.lang.Object[] args) {
		super(args);
	}
}
