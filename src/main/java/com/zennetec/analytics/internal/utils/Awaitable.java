/*
 * Contract for a pending result that can be delayed, waited on with a possible timeout, cancelled
 * or completed.
 */
package com.zennetec.analytics.internal.utils;

import java.util.concurrent.TimeoutException;

public interface Awaitable<T> {
    void setDelay(long millis);
    void await() throws InterruptedException, TimeoutException;
    boolean isDone();
    void cancel();
    void complete(long delayMillis, T result);
}
