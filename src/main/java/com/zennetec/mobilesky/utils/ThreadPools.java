/*
 * Holds three process-wide executors created when the class loads: an unbounded cached pool, a
 * single thread running tasks one at a time in submission order, and a MainThreadExecutor.
 */
package com.zennetec.mobilesky.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPools {
    private static final Executor cachedPool = Executors.newCachedThreadPool();
    private static final Executor customPool = new MainThreadExecutor();
    private static final Executor singlePool = Executors.newSingleThreadExecutor();

    public static Executor getCachedExecutor() {
        return cachedPool;
    }
    public static Executor getSingleExecutor() {
        return singlePool;
    }

    public static Executor getCustomExecutor() {
        return customPool;
    }
}
