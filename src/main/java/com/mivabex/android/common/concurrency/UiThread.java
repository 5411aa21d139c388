/*
 * Posts Runnables to the main thread through one lazily created Handler bound to the main Looper.
 * Posted Runnables run in the order they are queued, and postDelayed runs one after the given
 * number of milliseconds.
 */
package com.mivabex.android.common.concurrency;

import android.os.Handler;
import android.os.Looper;

public class UiThread {
    /**
     * Binding to getMainLooper, not the caller's Looper, lets any thread, including pool workers,
     * post here.
     */
    private final Handler handler =
            new Handler(Looper.getMainLooper());

    public static class LazyHolder {
        private static final UiThread INSTANCE = new UiThread();
    }

    public static UiThread get() {
        return UiThread.LazyHolder.INSTANCE;
    }

    private UiThread() { }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, int delayMilliseconds) {
        handler.postDelayed(runnable, delayMilliseconds);
    }
}
