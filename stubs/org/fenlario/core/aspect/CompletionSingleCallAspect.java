/*
 * Stand-in for the management node's aspect around a completion's success and fail. Each advice
 * here just proceeds into the woven body.
 */
package org.fenlario.core.aspect;

import org.aspectj.runtime.internal.AroundClosure;

public class CompletionSingleCallAspect {
    private static final CompletionSingleCallAspect instance = new CompletionSingleCallAspect();

    public static CompletionSingleCallAspect aspectOf() {
        return instance;
    }

    public void ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(Object target, AroundClosure closure) {
        AsyncBackupAspect.proceed(target, closure);
    }

    public void ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(Object target, AroundClosure closure) {
        AsyncBackupAspect.proceed(target, closure);
    }
}
