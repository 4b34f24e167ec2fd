// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the engine's logger (android.util.Log, printf-style messages).
package com.alrirex.android.sdk._internal;

import android.util.Log;

public class Logger {
    public static final Logger instance = new Logger();

    public void debug(String tag, String format, Object... args) { Log.d(tag, String.format(format, args)); }

    public void info(String tag, String format, Object... args) { Log.i(tag, String.format(format, args)); }

    public void warn(String tag, String format, Object... args) { Log.w(tag, String.format(format, args)); }
}
