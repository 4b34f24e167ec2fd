package com.zennetec.analytics.internal.utils;

import java.util.concurrent.TimeoutException;

/**
 * A task queue that can be awaited, cancelled, delayed or given a timeout.
 */
public interface TaskQueue {
    /**
     * Waits for the queued operation to complete.
     */
    public abstract void await() throws InterruptedException, TimeoutException;

    /**
     * Cancels any queued operation.
     */
    public abstract void cancel();

    /**
     * Sets the delay between enqueueing and
     * executing an operation in the queue.
     * @param delay The delay in milliseconds.
     */
    public abstract void setDelay(long delay);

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
