package com.zennetec.analytics.internal.utils;

import java.util.concurrent.TimeoutException;

/**
 * A task queue that accepts two arguments.
 * @param <T1> The type of first argument to pass to the callback.
 * @param <T2> The type of second argument to pass to the callback.
 */
public interface BiTimedTaskQueue<T1, T2> {
    /**
     * Waits for the queued operation to complete.
     */
    public abstract void await() throws InterruptedException, TimeoutException;

    /**
     * Cancels any queued operation.
     */
    public abstract void cancel();

    /**
     * Posts an operation with timeout support.
     * @param delay The delay to queue the operation.
     * @param arg1 The first argument to pass to the operation.
     * @param arg2 The second argument to pass to the operation.
     */
    public abstract void post(long delay, T1 arg1, T2 arg2);

    /**
     * Sets the max execution time of an
     * operation in the queue.
     * @param timeout The timeout in milliseconds.
     */
    public abstract void setTimeout(long timeout);

    /**
     * Checks if the queue is currently busy processing items.
     */
    public abstract boolean isBusy();
}
