package com.zennetec.analytics.internal.layers.detection.crash;

/**
 * Receives the native crashes reported by the signal handlers.
 */
public interface CrashHandler {
    void handleNativeCrash(NativeCrashEvent event);
}
