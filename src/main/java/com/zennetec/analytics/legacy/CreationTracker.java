/*
 * An activity lifecycle callback that, after the base class handles each activity creation, calls
 * the inherited start() whenever Clock.shouldStart() returns true.
 */
package com.zennetec.analytics.legacy;

import android.app.Activity;
import android.os.Bundle;

import com.zennetec.analytics.internal.layers.detection.base.ActivityCallbacks2;
import com.zennetec.analytics.internal.layers.detection.base.DetectionContext;
import com.zennetec.analytics.internal.utils.Clock;

final class CreationTracker extends ActivityCallbacks2 {

    CreationTracker(DetectionContext detectionContext) {
        super(detectionContext);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        // The check runs on every creation, so start() is called again each time shouldStart
        // returns true.
        if (Clock.shouldStart()) start();
    }
}
