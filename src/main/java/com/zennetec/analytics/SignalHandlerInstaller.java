/*
 * Task run by installNativeSignalHandlers that records the calling frame through CrashState and
 * passes its class and method to the native installSignalHandlers. Any exception is logged rather
 * than thrown.
 */
package com.zennetec.analytics;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TapDetector;
import com.zennetec.analytics.internal.utils.ErrorHandlingTask;
import com.zennetec.analytics.internal.utils.ErrorReporter;

/**
 * Records the crash callback frame and installs the native signal handlers
 *
 */
final class SignalHandlerInstaller extends ErrorHandlingTask {
    @Override
    public void doWork() {
        try {
            // Must run first, because it fills the CrashState fields read on the next line.
            CrashState.handleCrash(true, 0);

            SNAnalyticsNativeExtensions.installSignalHandlers(CrashState.className, CrashState.methodName);
        } catch (Exception e) {
            ErrorReporter.logException(e, TapDetector.decodeString(""));
        }
    }
}
