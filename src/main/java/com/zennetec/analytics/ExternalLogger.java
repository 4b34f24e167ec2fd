package com.zennetec.analytics;

/**
 * Receives the log lines that the SDK writes.
 */
public interface ExternalLogger {
    void log(int level, String message);
}
