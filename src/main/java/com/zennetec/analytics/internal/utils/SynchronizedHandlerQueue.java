package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.functional.Function2;

/**
 * An {@link Awaitable} that is synchronized.
 * @param <T> The argument type for the operation to run.
 */
final class SynchronizedHandlerQueue<T> extends HandlerQueue<T> {

    /**
     * Creates a new instance.
     * @param handler The message handler.
     * @param converter A function that creates the task
     *                  to run in the given handler.
     */
    public SynchronizedHandlerQueue(Handler handler, Function2<Runnable, T> converter) {
        super(handler, converter);
    }

    /**
     * Cancels the current task (synchronized).
     */
    @Override
    public void cancel() {
        synchronized (this.worker) {
            super.cancel();
        }
    }

    /**
     * Forwards to {@link HandlerQueue#complete(long, Object)} (synchronized)
     * @param delay The number of milliseconds to wait before
     *              executing the task.
     * @param arg The argument for the task.
     */
    @Override
    public void complete(long delay, T arg) {
        synchronized (this.worker) {
            super.complete(delay, arg);
        }
    }
}
