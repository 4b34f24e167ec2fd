package com.zennetec.analytics;

/**
 * A runnable that might throw
 *
 */
public interface ThrowingRunnable {
    void run() throws Exception;
}
