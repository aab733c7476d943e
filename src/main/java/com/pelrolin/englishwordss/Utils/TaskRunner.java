package com.pelrolin.englishwordss.Utils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs tasks on one background thread in submission order.
 */
public class TaskRunner {
    private final ExecutorService executor;

    public TaskRunner() {
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * On a single thread taskB's wrapper runs only after taskA ends, so get() returns at once. If
     * taskA threw, get() throws and taskB is skipped.
     */
    public void runTasks(Runnable taskA, Runnable taskB) {
        // Run taskA and wait for completion
        Future<?> futureA = executor.submit(taskA);

        // After taskA completes, execute taskB; executed, not submitted, so an exception that
        // taskB throws reaches the thread's uncaught exception handler instead of a dropped Future
        executor.execute(() -> {
            try {
                // Wait for taskA to complete
                futureA.get();
                // Run taskB
                taskB.run();
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Stops new submissions; tasks already queued still run.
     */
    public void shutdown() {
        executor.shutdown();
    }
}
