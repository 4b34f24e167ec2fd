package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.functional.BinaryMapper;

/**
 * A two-argument task queue that synchronizes on the worker.
 * @param <T1> The type of first argument passed by the callback.
 * @param <T2> The type of second argument passed by the callback.
 */
final class SynchronizedBiHandlerQueue<T1, T2> extends BiHandlerQueue<T1, T2>{

    /**
     * Creates a new queue with the given handler
     * and converter.
     *
     * @param handler The message handler.
     * @param converter A function that creates a {@link Runnable Task}
     *                  with the given arguments.
     */
    public SynchronizedBiHandlerQueue(Handler handler, BinaryMapper<Runnable, T1, T2> converter) {
        super(handler, converter);
    }

    /**
     * Cancels the current operation (synchronized).
     */
    @Override
    public void cancel() {
        synchronized (this.worker) {
            super.cancel();
        }
    }

    /**
     * Forwards to the base implementation
     * as a synchronized operation.
     *
     * @param delay The time in milliseconds to wait before executing the task.
     * @param arg1 The first argument to the operation to run.
     * @param arg2 The second argument to the operation to run.
     */
    @Override
    public void post(long delay, T1 arg1, T2 arg2) {
        synchronized (this.worker) {
            super.post(delay, arg1, arg2);
        }
    }
}
