// Stand-in for Firebase Performance's Timer: marks the moment it is made and tells the microseconds elapsed since; only the members this app calls.
package com.google.firebase.perf.util;

import android.os.SystemClock;

public class Timer {
    private final long startNanos;

    public Timer() {
        startNanos = SystemClock.elapsedRealtimeNanos();
    }

    public long getDurationMicros() {
        return (SystemClock.elapsedRealtimeNanos() - startNanos) / 1000L;
    }
}
