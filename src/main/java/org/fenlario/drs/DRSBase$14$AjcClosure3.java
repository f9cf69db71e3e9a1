/*
 * Lets the async-backup around advice in DRSBase$14.run reach run_aroundBody2, with the chain
 * taken from construction index 1.
 */
package org.fenlario.drs;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class DRSBase$14$AjcClosure3 extends AroundClosure {
	public DRSBase$14$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		DRSBase$14.run_aroundBody2((DRSBase$14)args[0], (SyncTaskChain)state[1]);
		return null;
	}
}
