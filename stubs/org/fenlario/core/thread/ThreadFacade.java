/*
 * Stand-in for the management node's thread facade, in one thread: a submitted chain task starts at
 * once while fewer than its sync level of its signature are running, else it waits in order until
 * a running one calls next().
 */
package org.fenlario.core.thread;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

public class ThreadFacade {
    private final Map<String, Queue<ChainTask>> waiting = new HashMap<>();
    private final Map<String, Integer> running = new HashMap<>();

    public void chainSubmit(ChainTask task) {
        waiting.computeIfAbsent(task.getSyncSignature(), k -> new ArrayDeque<>()).add(task);
        startNext(task.getSyncSignature());
    }

    private void startNext(String signature) {
        ChainTask task = waiting.get(signature).peek();
        if (task == null || running.getOrDefault(signature, 0) >= task.getSyncLevel()) {
            return;
        }
        waiting.get(signature).remove();
        running.merge(signature, 1, Integer::sum);
        task.run(() -> {
            running.merge(signature, -1, Integer::sum);
            startNext(signature);
        });
    }
}
