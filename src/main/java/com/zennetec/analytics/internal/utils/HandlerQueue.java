package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.functional.Function2;

import java.util.concurrent.TimeoutException;

/**
 * Implements {@link Awaitable} using
 * a {@link Handler}.
 * @param <T> the type of value put on this queue.
 *      Conversion from the value to a {@link Runnable}
 *      is done by the given converter function in the
 *      {@link #HandlerQueue(Handler, Function2) constructor}.
 */
class HandlerQueue<T> implements Awaitable<T> {

    protected DelayedTask worker;
    private Function2<Runnable, T> converter;

    /**
     * Creates a new HandlerQueue with the given {@link Handler}
     * and converter function.
     *
     * @param handler The message handler.
     * @param converter A converter that creates {@link Runnable Tasks}
     *                  from the value put on the queue.
     */
    public HandlerQueue(Handler handler, Function2<Runnable, T> converter) {
        this.worker = new DelayedTask(null, handler);
        this.converter = converter;
    }

    /**
     * Blocks the current thread until the current task has executed.
     * @throws InterruptedException
     * @throws TimeoutException
     */
    @Override
    public void await() throws InterruptedException, TimeoutException {
        this.worker.await();
    }

    @Override
    public void cancel() {
        this.worker.cancel();
    }

    /**
     * Forwards the value to the handler for
     * conversion to a {@link Runnable Task}.
     *
     * @param delay The number of milliseconds to wait before
     *              executing the task.
     * @param value The value to turn into a runnable and execute.
     */
    @Override
    public void complete(long delay, T value) {
        this.worker.setTask(this.converter.apply(value));
        this.worker.schedule(delay);
    }

    /**
     * Sets the timeout for the queue.
     *
     * @param timeout The number of milliseconds to wait
     *                before terminating execution of the
     *                currently in-progress operation.
     */
    @Override
    public void setDelay(long timeout) {
        this.worker.setMaxDelay(timeout);
    }

    /**
     * Forwards to the worker's {@link DelayedTask#flush()}.
     */
    @Override
    public boolean isDone() {
        return this.worker.flush();
    }
}
