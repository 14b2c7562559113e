/*
 * Wraps a lazily created, process-wide cached thread pool. Runnables are wrapped in ExecutorTask
 * jobs stamped with their creation time and handed to the pool. Each job may sleep before running
 * its work.
 */
package com.dorvalor.plugin.util.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static TaskExecutor instance = null;
    private ExecutorService executor = null;

    protected TaskExecutor() {
        this.executor = Executors.newCachedThreadPool();
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }

        return instance;
    }

    public final void execute(ExecutorTask job) {
        this.executor.execute(job);
    }

    public final void execute(final Runnable runnable) {
        executeDelayed(runnable, 0L);
    }

    /**
     * The delay is a sleep on the pool thread itself, so the thread is held for the whole wait. An
     * interrupt cuts the sleep short, and the runnable still runs. A null runnable is ignored.
     */
    public final void executeDelayed(final Runnable runnable, final long delayMillis) {
        if (runnable != null) {
            ExecutorTask job = new ExecutorTask() {
                @Override
                public final void doTask() {
                    try {
                        Thread.sleep(delayMillis);
                    } catch (InterruptedException e) {
                    }
                    runnable.run();

                }
            };
            // The stamp is seconds since the epoch, truncated to int.
            job.setCreateTime((int) (System.currentTimeMillis() / 1000L));
            this.execute(job);
        }
    }
}
