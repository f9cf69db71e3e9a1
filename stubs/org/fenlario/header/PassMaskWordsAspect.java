/*
 * Stand-in for the management node's aspect that hands the words to mask in logs on to a new task.
 * Nothing is masked here.
 */
package org.fenlario.header;

public class PassMaskWordsAspect {
    private static final PassMaskWordsAspect instance = new PassMaskWordsAspect();

    public static PassMaskWordsAspect aspectOf() {
        return instance;
    }

    public void ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(Object target) {
    }
}
