/*
 * Log entry holding a name, level, duration and start time. toLogString renders it through a
 * format string with an optional prefix, a millisecond figure, the level's value and the name
 * after two substitutions.
 */
package com.zennetec.analytics;

import com.zennetec.analytics.internal.layers.store.EventBuffer;
import com.zennetec.analytics.internal.utils.CounterRegistry;

/**
 * A log entry that formats itself with its time offset and level
 *
 */
public final class TraceRecord {

    private String name;
    private long startTime, duration;
    private SNAnalyticsLogLevel logLevel;

    public TraceRecord(String name, SNAnalyticsLogLevel logLevel, long duration, long startTime) {
        this.name = name;
        this.logLevel = logLevel;
        this.duration = duration;
        this.startTime = startTime;
    }

    /**
     * When beginting is true, a prefix fills the first format argument; when false, it is empty.
     */
    public String toLogString(boolean beginting) {
        // A negative duration switches to the start time relative to the foreground time. For
        // example, startTime 5000 with foreground time 3000 gives 2000, while a duration of 150 is
        // used as is.
        long startTimeMs = duration < 0 ? startTime - EventBuffer.getInstance().getForegroundTime() : duration;

        return String.format(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), beginting ? CounterRegistry.decodeString("") : "", startTimeMs,
                logLevel.getValue(),
                name.replace(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), CounterRegistry.decodeString(""))
                        .replace(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), CounterRegistry.decodeString("")));
    }

}
