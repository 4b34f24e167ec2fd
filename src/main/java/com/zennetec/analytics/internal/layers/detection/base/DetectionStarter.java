package com.zennetec.analytics.internal.layers.detection.base;

import android.app.Activity;

/**
 * Hooks the window of each activity as it is resumed and looks for the windows it opened.
 */
final class DetectionStarter extends ActivityCallbacks2 {
    private final WindowTracker tracker;

    DetectionStarter(WindowTracker tracker, DetectionContext context) {
        super(context);
        this.tracker = tracker;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity.getWindow() == null) {
            return;
        }
        tracker.onActivityAttached(activity);
        tracker.hookActivityWindow(activity);
        tracker.scanWindows(activity.getWindowManager());
    }
}
