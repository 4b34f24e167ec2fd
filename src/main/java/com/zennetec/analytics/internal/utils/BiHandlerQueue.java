package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.functional.BinaryMapper;

import java.util.concurrent.TimeoutException;

/**
 * Implements {@link BiTimedTaskQueue} using {@link Handler Handlers}.
 * @param <T1> the first type of argument passed to the callback.
 * @param <T2> the second type of argument passed to the callback.
 */

class BiHandlerQueue<T1, T2> implements BiTimedTaskQueue<T1, T2> {

    protected DelayedTask worker;
    private BinaryMapper<Runnable, T1, T2> converter;

    /**
     * Creates a new HandlerQueue with the given {@link Handler}
     * and converter function.
     *
     * @param handler The message handler.
     * @param converter A converter that creates {@link Runnable Tasks}
     *                  from the value put on the queue.
     */
    public BiHandlerQueue(Handler handler, BinaryMapper<Runnable, T1, T2> converter) {
        worker = new DelayedTask(null, handler);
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

    /**
     * Cancels the current task.
     */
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
     * @param arg1 The first argument to the operation to run.
     * @param arg2 The second argument to the operation to run.
     */
    @Override
    public void post(long delay, T1 arg1, T2 arg2) {
        this.worker.setTask(this.converter.apply(arg1, arg2));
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
    public void setTimeout(long timeout) {
        this.worker.setMaxDelay(timeout);
    }

    /**
     * Forwards to the worker's {@link DelayedTask#flush()}.
     */
    @Override
    public boolean isBusy() {
        return this.worker.flush();
    }
}
