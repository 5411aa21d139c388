/*
 * Runs a subclass's onRun on the background pool and reports to a UiTaskCallback on the main
 * thread. runTaskRun posts the task. run then posts onTaskStarted, calls onRun on the worker, and
 * posts onTaskExcepted with the thrown exception or onTaskCompleted with the result.
 * uiCallbackLock guards the callback field that the worker and the main-thread runnables share.
 * Each final report clears the field, so any later main-thread post finds null and does nothing.
 */
package com.mivabex.android.common.concurrency;

public abstract class UiTask<T> implements Runnable {
    private final Object uiCallbackLock = new Object();
    private UiTaskCallback<T> uiCallback;

    protected boolean isUiCallbackCancelled() {
        synchronized (uiCallbackLock) {
            return uiCallback == null;
        }
    }

    public final void cancelUiCallback() {
        synchronized (uiCallbackLock) {
            if (uiCallback != null) {
                uiCallback.onTaskCancelled();
            }
        }
        onCancelled();
    }

    protected UiTask(UiTaskCallback<T> uiCallback) {
        synchronized (uiCallbackLock) {
            this.uiCallback = uiCallback;
        }
    }

    public final UiTask<T> runTaskRun() {
        BackgroundThread.get().post(this);
        return this;
    }

    protected abstract T onRun();
    protected void onCancelled() {};
    @Override
    public final void run() {
        // Tells the finally block that onTaskExcepted was already posted, so onTaskCompleted is
        // not posted too.
        boolean excepted = false;

        T result = null;
        try {
            // The main Handler runs posts in order, so this start report reaches the callback
            // before the completion or exception report queued after it.
            UiThread.get().post(new Runnable() {
                @Override
                public void run() {
                    synchronized (uiCallbackLock) {
                        if (uiCallback != null)
                            uiCallback.onTaskStarted();
                    }
                }
            });

            result = onRun();

        } catch (final Exception oops) {
            excepted = true;

            UiThread.get().post(new Runnable() {
                @Override
                public void run() {
                    synchronized (uiCallbackLock) {
                        if (uiCallback != null) {
                            uiCallback.onTaskExcepted(oops);
                        }

                        uiCallback = null;
                    }

                }
            });

        } finally {
            // onTaskCompleted is skipped when onTaskExcepted was posted
            if (!excepted && !isUiCallbackCancelled()) {
                // The anonymous Runnable can capture only effectively final locals, and result is
                // reassigned above, so it is copied here.
                final T completedResult = result;
                UiThread.get().post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (uiCallbackLock) {
                            if (uiCallback != null) {
                                uiCallback.onTaskCompleted(completedResult);
                            }

                            uiCallback = null;
                        }

                    }
                });
            }
        }
    }
}
