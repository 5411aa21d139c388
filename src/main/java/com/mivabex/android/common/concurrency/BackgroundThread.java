/*
 * Runs Runnables away from the caller's thread on one shared pool of three worker threads. The
 * instance is created lazily by the holder class on the first get(), and post queues each task
 * without waiting for it.
 */
package com.mivabex.android.common.concurrency;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BackgroundThread {

    private static int NUMBER_OF_CORES =
            Runtime.getRuntime().availableProcessors();

    /**
     * A fixed pool runs at most three tasks at once; later posts wait in the pool's queue.
     */
    private Executor executor =
            Executors.newFixedThreadPool(3);


    public static class LazyHolder {
        private static final BackgroundThread INSTANCE = new BackgroundThread();
    }

    public static BackgroundThread get() {
        return LazyHolder.INSTANCE;
    }

    private BackgroundThread() {
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }
}
