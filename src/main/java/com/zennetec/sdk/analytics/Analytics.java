package com.zennetec.sdk.analytics;

/**
 * Analytics names shared by the session module's analytics providers.
 */
public final class Analytics {

    private Analytics() {
    }

    /** Where analytics events come from. */
    public enum Source {
        NOW
    }
}
