/*
 * Stand-in for the management node's aspect that records the thread context of a new callback.
 * One process, one thread: there is no context to record.
 */
package org.fenlario.header;

public class HasThreadContextAspect {
    private static final HasThreadContextAspect instance = new HasThreadContextAspect();

    public static HasThreadContextAspect aspectOf() {
        return instance;
    }

    public void ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(Object target) {
    }
}
