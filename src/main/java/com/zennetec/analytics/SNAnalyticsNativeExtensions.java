/*
 * Loads the native extension library at most once per process, when the device ABIs pass the
 * architecture check. It then hands SignalHandlerInstaller to HandlerUtils.postOnMainAndWait to
 * install signal handlers. nativeLoaded gates both steps, so repeat calls to loadNativeLibrary
 * return true without reloading. supportedAbis caches Build.SUPPORTED_ABIS on first use.
 */
package com.zennetec.analytics;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;

import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Native support package
 *
 */
public final class SNAnalyticsNativeExtensions {

    /**
     * Becomes true only after System.loadLibrary succeeds and never returns to false.
     */
    private static boolean nativeLoaded = false;
    private static final List<String> supportedAbis = new ArrayList<>();

    /**
     * Force a native crash
     *
     */
    public static native void crashNative();

    /**
     * Install native signal handlers
     */
    static void installNativeSignalHandlers() {
        // Without a loaded library, the native installSignalHandlers method cannot be called, so
        // this returns quietly.
        if (!nativeLoaded) { return; }

        try {
            // Failures are logged and not rethrown, so loadNativeLibrary still returns true when
            // the library loaded but handler installation failed.
            HandlerUtils.postOnMainAndWait(new SignalHandlerInstaller());
        } catch (Throwable e) {
            ErrorReporter.logException(e, "couldn't installSignalHandlersNative");
        }
    }

    /**
     * Load native library
     *
     * @return false if the current ABI is not supported or loading fails
     */
    public static boolean loadNativeLibrary() {
        try {
            if (!nativeLoaded) {

                logCpuAbi();

                if (isAbiSupported("") || isAbiSupported("mips") || isAbiSupported("86")) {
                    AppLogger.logAtLevel(1, "Loading SNAnalyticsNativeExtensions (native)");
                    System.loadLibrary("SNAnalyticsNativeExtensions");
                    // Must be set before installNativeSignalHandlers, whose guard would otherwise
                    // skip installation.
                    nativeLoaded = true;
                    installNativeSignalHandlers();
                } else {
                    AppLogger.logAlways(1, "Skipping loading SNAnalytics native extension lib due to invalid CPU ABI architecture");
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            // Throwable is wrapped because logException takes an Exception. An
            // UnsatisfiedLinkError lands here and leaves nativeLoaded false, so a later call
            // retries the load.
            ErrorReporter.logException(new Exception(e), "Error loading SNAnalytics's native extenstions");
            return false;
        }
    }

    public static native void installSignalHandlers(String className, String methodName);

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("ObsoleteSdkInt")
    private static List<String> getSupportedAbis() {
        // Build.SUPPORTED_ABIS needs API level 21, as the TargetApi annotation notes.
        if (supportedAbis.isEmpty()) {
            Collections.addAll(supportedAbis, Build.SUPPORTED_ABIS);
        }
        return supportedAbis;
    }

    private static boolean isAbiSupported(String architectureName) {
        for (String supportedAbi : getSupportedAbis()) {
            // contains is case-sensitive, so "x86_64" matches "86". equalsIgnoreCase adds
            // case-insensitive exact matches.
            if (supportedAbi.contains(architectureName) || supportedAbi.equalsIgnoreCase(architectureName)) {
                return true;
            }
        }
        return false;
    }

    private static void logCpuAbi() {
        // Logs the ABIs joined by commas, for example arm64-v8a,armeabi-v7a.
        AppLogger.logFormatted(1, "Current CPU ABI Architecture: %s", StringUtils2.joinIterable(getSupportedAbis(), ","));
    }

}
