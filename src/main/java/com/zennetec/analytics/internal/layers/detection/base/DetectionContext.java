package com.zennetec.analytics.internal.layers.detection.base;

import android.app.Activity;
import android.content.Context;

/**
 * Knows the activities of the app and hands their lifecycle events to the registered callbacks.
 */
public interface DetectionContext {

    /** The current (resumed or last started) activity, or the application context. */
    Context getContext();

    /** The activity currently in front, or null. */
    Activity getCurrentActivity();

    /** The activity created last, or null. */
    Activity getTopActivity();

    /** Drops activities that are finishing or destroyed. */
    void refresh();

    void addCallbacks(ActivityCallbacks2 callbacks);

    void removeCallbacks(ActivityCallbacks2 callbacks);
}
