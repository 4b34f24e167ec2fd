/*
 * Single-method receiver of a log entry's level, tag and message.
 */
package com.talreren.core.internal;

public interface LogTarget {
    void write(int level, String tag, String message);
}
