package com.talreren.core.basic_structures;

import android.content.Context;

import com.talreren.core.internal.NativeLoader;
import com.talreren.core.log.DmLog;

public class CoreModule {

    /**
     * Calling this needs the native library, which the static block below loads first.
     */
    public static native String nativeGetVersion();

    /**
     * The CoreModule class provides methods to enable/disable logging feature, and also get the version of the SDK.
     */

    /**
     * Enable logging.
     * <p>
     * You can use {@link #disableLogging()} to disable the logging.
     *
     * @param context the activity context
     * @param logLevel the log level
     */
    public static void enableLogging(Context context, int logLevel) {
        DmLog.init(context, logLevel, true);
    }

    /**
     * Disable logging.
     * <p>
     * This method disables the logging feature.
     */
    public static void disableLogging() {
        // After this call, logging stays off until enableLogging runs again.
        DmLog.deinitialize();
    }

    /**
     * Get the version of the SDK.
     * <p>
     * The version consists of 2 parts: the Java part and the native part:
     * Native part version is in the brackets.
     *
     * @return the version of the SDK
     */
    public static String getVersion() {
        // The Java-side version is fixed in the string, and the native version comes from the
        // loaded library, e.g. "3.0.20(Algorithm:X)".
        return "3.0.20" + "(Algorithm:" + nativeGetVersion() + ")";
    }

    static {
        // Reading the field makes sure NativeLoader is initialized first.
        int flags = NativeLoader.DEFAULT_FLAGS;
    }
}
