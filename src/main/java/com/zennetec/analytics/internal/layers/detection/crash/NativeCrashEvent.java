package com.zennetec.analytics.internal.layers.detection.crash;

/**
 * A native signal that ends the process.
 */
public final class NativeCrashEvent {
    final int signal;
    final boolean mainThread;

    public NativeCrashEvent(int signal, boolean mainThread) {
        this.signal = signal;
        this.mainThread = mainThread;
    }
}
