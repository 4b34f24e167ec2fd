/*
 * Adapts one DelayedTask, built from the background runnable and the foreground handler, to the
 * TaskQueue interface, passing each call straight through to it.
 */
package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import java.util.concurrent.TimeoutException;

class DelegatingAwaitable implements TaskQueue {
    protected DelayedTask delegate;

    public DelegatingAwaitable(Runnable bg, Handler fg) {
        delegate = new DelayedTask(bg, fg);
    }

    @Override
    public void await() throws InterruptedException, TimeoutException {
        delegate.await();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    /**
     * setDelay maps onto DelayedTask.schedule, setTimeout onto setMaxDelay, and isBusy below onto
     * flush.
     */
    @Override
    public void setDelay(long ms) {
        delegate.schedule(ms);
    }

    @Override
    public void setTimeout(long ms) {
        delegate.setMaxDelay(ms);
    }

    @Override
    public boolean isBusy() {
        return delegate.flush();
    }
}
