/*
 * Stand-in for the management node's aspect around a chain task's body. The advice here just
 * proceeds into the woven body.
 */
package org.fenlario.core.aspect;

import org.aspectj.runtime.internal.AroundClosure;

public class LogSafeAspect {
    private static final LogSafeAspect instance = new LogSafeAspect();

    public static LogSafeAspect aspectOf() {
        return instance;
    }

    public void ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(Object target, AroundClosure closure) {
        AsyncBackupAspect.proceed(target, closure);
    }
}
