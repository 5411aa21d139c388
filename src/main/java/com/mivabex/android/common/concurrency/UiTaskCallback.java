/*
 * Receives a UiTask's start, result, exception or cancellation events.
 */
package com.mivabex.android.common.concurrency;

public interface UiTaskCallback<T> {
    void onTaskStarted();
    void onTaskCompleted(T result);
    void onTaskExcepted(Exception oops);
    void onTaskCancelled();
}
