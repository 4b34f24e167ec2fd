package com.zennetec.analytics.internal.utils;

/**
 * Utility methods for regular expressions.
 */
public final class RegexUtils {

    public static boolean matches(String pattern, String string) {
        return string.matches(pattern);
    }
}
