package com.zennetec.analytics.internal.utils;

/**
 * Which errors get reported (stored by ordinal in the config).
 */
public enum LogMode {
    NONE, ERRORS, ALL
}
