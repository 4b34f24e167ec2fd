/*
 * Holds the static crash state shared with the native side. SignalHandlerInstaller calls
 * handleCrash(true, 0) to record the calling frame's class and method, then passes both fields to
 * SNAnalyticsNativeExtensions.installSignalHandlers. A call with false instead forwards a crash
 * signal to crashHandler, if one is set.
 */
package com.zennetec.analytics;

import com.zennetec.analytics.internal.layers.detection.crash.CrashHandler;
import com.zennetec.analytics.internal.layers.detection.crash.NativeCrashEvent;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.ReflectionUtils;

/**
 * Saves SNAnalytics's crash state
 *
 */
public final class CrashState {
    public static String className = null;
    public static String methodName = null;

    public static CrashHandler crashHandler = null;

    /**
     * With findCalleeClassName true, SignalId is ignored; with false, it becomes the
     * NativeCrashEvent's signal id.
     */
    public static void handleCrash(boolean findCalleeClassName, int SignalId) throws Exception {
        if (findCalleeClassName) {
            StackTraceElement caller = ReflectionUtils.findCallerThreadFrame();
            if (caller == null) { throw new Exception(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")); }
            // Stores the slash-separated form, so com.a.B becomes com/a/B.
            className = caller.getClassName().replace('.', '/');
            methodName = caller.getMethodName();
        } else {
            AppLogger.logAtLevel(1, CollectionUtils.decodeString(""));
            // Reads the field once into a local, so a concurrent reset to null between the check
            // and the call cannot cause a NullPointerException.
            CrashHandler handler = crashHandler;
            if (handler != null) {
                handler.handleNativeCrash(new NativeCrashEvent(SignalId, HandlerUtils.isMainThread()));
                AppLogger.logAtLevel(1, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            } else {
                AppLogger.logAtLevel(1, CollectionUtils.decodeString(""));
            }
        }
    }

}
