package com.zennetec.analytics;

import com.zennetec.analytics.internal.utils.AppLogger;

/**
 * Log levels of the SDK; the value is the level of {@link AppLogger}.
 */
public enum SNAnalyticsLogLevel {
    Debug(AppLogger.LEVEL_DEBUG),
    Info(AppLogger.LEVEL_INFO),
    Warning(AppLogger.LEVEL_WARN),
    Error(AppLogger.LEVEL_ERROR),
    Critical(AppLogger.LEVEL_FATAL);

    private final int value;

    SNAnalyticsLogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
