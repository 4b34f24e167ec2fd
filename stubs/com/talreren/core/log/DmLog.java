// Stand-in for the capture SDK's DmLog: the SDK log, written to logcat at or above the level set by init.
package com.talreren.core.log;

import android.content.Context;
import android.util.Log;

public final class DmLog {
    private static volatile boolean enabled;
    private static volatile int level = Log.INFO;

    private DmLog() {
    }

    public static void init(Context context, int logLevel, boolean enable) {
        level = logLevel;
        enabled = enable;
    }

    public static void deinitialize() {
        enabled = false;
    }

    public static void d(String tag, String msg) { if (enabled && level <= Log.DEBUG) Log.d(tag, msg); }
    public static void i(String tag, String msg) { if (enabled && level <= Log.INFO) Log.i(tag, msg); }
    public static void e(String tag, String msg) { if (enabled) Log.e(tag, msg); }
}
