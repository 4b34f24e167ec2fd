package com.zennetec.analytics.internal.utils;

import android.os.Handler;

/**
 * A handler task whose cancel and delay changes are synchronized
 * on its delegate
 */
final class LockedHandlerTask extends DelegatingAwaitable {
    /**
     * Constructs a scheduled task run on a handler thread
     *  @param task The task to run
     *
     * @param handler The handler whose thread will be used to complete the task
     */
    public LockedHandlerTask(Runnable task, Handler handler) {
        super(task, handler);
    }

    @Override public void cancel() {
        synchronized (delegate) {
            super.cancel();
        }
    }

    @Override public void setDelay(long millis) {
        synchronized (delegate) {
            super.setDelay(millis);
        }
    }
}
