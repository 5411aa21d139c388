/*
 * Tells whether the calling thread is the main Looper's thread.
 */
package com.mivabex.android.common.concurrency;

import android.os.Looper;

public class Utils {
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
