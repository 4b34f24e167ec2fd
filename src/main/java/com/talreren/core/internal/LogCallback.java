/*
 * Callback receiving a level, tag and message, plus a release call.
 */
package com.talreren.core.internal;

public interface LogCallback {
    void write(int level, String tag, String message);

    void release();
}
