package com.zennetec.analytics.internal.utils;

import java.util.EnumSet;

/**
 * Logging features switched on by the config, one bit each (bit n is the constant at position n).
 */
public enum LogFlags {
    LOGCAT_DUMP, DEBUG_SAMPLING;

    public static EnumSet<LogFlags> fromMask(long mask) {
        EnumSet<LogFlags> flags = EnumSet.noneOf(LogFlags.class);
        for (LogFlags flag : values()) {
            if ((mask & (1L << flag.ordinal())) != 0) {
                flags.add(flag);
            }
        }
        return flags;
    }
}
