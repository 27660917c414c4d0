package com.norrinix.bullseye.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs Bullseye's work on one background thread.
 */
public class TaskRunner {
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "bullseye-task");
        thread.setDaemon(true);
        return thread;
    });

    public interface Task<T> {
        T run();
    }

    public static <T> void post(Task<T> task, long delayMillis) {
        EXECUTOR.schedule(task::run, delayMillis, TimeUnit.MILLISECONDS);
    }
}
