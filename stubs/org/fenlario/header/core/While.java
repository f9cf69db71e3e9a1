/*
 * Stand-in for the management node's While loop: runs a step for each item, one after another,
 * moving on when the step calls done(), and tells the WhileDoneCompletion after the last one.
 */
package org.fenlario.header.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.BiConsumer;

import org.fenlario.header.errorcode.ErrorCodeList;

public class While<T> {
    private final Collection<T> items;
    private BiConsumer<T, WhileCompletion> step;

    public While(Collection<T> items) {
        this.items = items;
    }

    public While<T> each(BiConsumer<T, WhileCompletion> step) {
        this.step = step;
        return this;
    }

    public void run(WhileDoneCompletion completion) {
        runNext(items.iterator(), completion);
    }

    private void runNext(Iterator<T> it, WhileDoneCompletion completion) {
        if (!it.hasNext()) {
            completion.done(new ErrorCodeList());
            return;
        }
        step.accept(it.next(), () -> runNext(it, completion));
    }
}
