package com.zennetec.analytics;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Callbacks of the SDK to the app about sessions and detected screens.
 */
public interface SNAnalyticsListener {

    /**
     * A screen was detected. Return the name to record, or null to keep the detected one.
     */
    String onSNAnalyticsScreenDetected(String screenName, WeakReference<Activity> activityRef,
                                       WeakReference<Fragment> fragmentRef);

    void onSNAnalyticsSessionStarted(String sessionId);

    void onSNAnalyticsSessionEnded(String sessionId);

    /** Return false to keep a session from starting. */
    default Boolean onSNAnalyticsSessionStarting() {
        return Boolean.TRUE;
    }

    /** Return false to keep the session from ending. */
    default Boolean onSNAnalyticsSessionEnding(String sessionId) {
        return Boolean.TRUE;
    }
}
