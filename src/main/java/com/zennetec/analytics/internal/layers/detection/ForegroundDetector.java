/*
 * Tracks whether the app has any started activity and publishes a BooleanBroadcast when that state
 * changes. ForegroundTracker counts starts and stops in startedCount and switches to foreground on
 * the first start. A stop posts BackgroundTask with a delay, and that task switches to background
 * only if the count is still zero. onStart seeds the state from whether the context has a current
 * activity.
 */
package com.zennetec.analytics.internal.layers.detection;

import com.zennetec.analytics.internal.layers.detection.base.ActivityCallbacks;
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.DetectionContext;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BooleanBroadcast;
import com.zennetec.analytics.internal.utils.ErrorHandlingTask;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;

public final class ForegroundDetector extends BaseDetectionLayer {

    private final DetectionContext detector;
    int startedCount;
    boolean foreground;
    /**
     * One task instance is reused, so a later start can cancel a pending check through
     * removeFromMain.
     */
    ErrorHandlingTask backgroundTask;

    public ForegroundDetector(BroadcastBus broadcasts, DetectionContext detector) {
        super(broadcasts);
        this.startedCount = 0;
        this.foreground = false;
        this.backgroundTask = new BackgroundTask(this);
        this.detector = detector;
    }

    final void setForeground(boolean isForeground) {
        // Repeated values return early, so listeners see only transitions.
        if( foreground == isForeground ) {
            return;
        }
        foreground = isForeground;
        publish(new BooleanBroadcast(isForeground));
    }

    @Override
    protected void onStart() {
        super.onStart();
        boolean isForeground = detector.getCurrentActivity() != null;
        foreground = isForeground;
        // Publishes even when the value has not changed, so subscribers always get a starting
        // state.
        publish(new BooleanBroadcast(isForeground));
    }

    @Override
    public ActivityCallbacks[] createCallbacks() {
        return new ActivityCallbacks[]{
                new ForegroundTracker(
                        this,
                        detector)
        };
    }

    public boolean isForeground() {
        return foreground;
    }
}
