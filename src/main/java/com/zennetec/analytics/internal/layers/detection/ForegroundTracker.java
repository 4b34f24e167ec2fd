/*
 * Activity callbacks that keep the owning detector's started-activity count up to date and
 * schedule its delayed background check.
 */
package com.zennetec.analytics.internal.layers.detection;

import android.app.Activity;

import com.zennetec.analytics.internal.layers.detection.base.ActivityCallbacks2;
import com.zennetec.analytics.internal.layers.detection.base.DetectionContext;
import com.zennetec.analytics.internal.utils.HandlerUtils;

final class ForegroundTracker extends ActivityCallbacks2 {

    final ForegroundDetector owner;

    ForegroundTracker(
            ForegroundDetector owner,
            DetectionContext context) {

        super(context);
        this.owner = owner;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if( owner.startedCount == 0 ) {
            if( !owner.foreground ) {
                owner.setForeground(true);
            }
        }
        owner.startedCount++;
        // Cancels any pending background check, so a stop followed by a start within 700 ms, as
        // during a switch between activities, never reports background.
        HandlerUtils.removeFromMain(owner.backgroundTask);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        owner.startedCount--;
        // Each stop reposts the check 700 ms ahead. BackgroundTask reads the count then, so only a
        // count that is still zero flips the state.
        HandlerUtils.postOnMainDelayed(owner.backgroundTask, 700L);
    }
}
