/*
 * Passes the level unchanged to Log.println; a null message throws NullPointerException and a null
 * tag becomes NO_TAG.
 */
package com.talreren.core.internal;

import android.util.Log;

import java.util.Objects;

/* Forwards to logcat. */

public final class LogcatSink implements LogTarget {

    @Override
    public final void write(int level, String tag, String message) {
        Objects.requireNonNull(message);
        if (tag == null) {
            tag = "NO_TAG";
        }
        Log.println(level, tag, message);
    }
}
