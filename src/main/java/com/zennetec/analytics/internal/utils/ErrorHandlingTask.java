/*
 * Base for Runnables whose run stamps HandlerUtils.timestamp and then calls doWork, logging any
 * Throwable instead of letting it reach the thread.
 */
package com.zennetec.analytics.internal.utils;

public abstract class ErrorHandlingTask implements Runnable {
    public abstract void doWork() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException;

    @Override
    public final void run() {
        try {
            HandlerUtils.timestamp = Clock.now();
            doWork();
        } catch (Throwable e) {
            ErrorReporter.logException(e, CollectionUtils2.decodeString(""));
        }
    }
}
