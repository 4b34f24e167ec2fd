package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;
import android.view.View;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.VisualizationItem2;
import com.zennetec.analytics.internal.layers.detection.base.BaseWindowListener;
import com.zennetec.analytics.internal.layers.detection.base.DetectionWrapper;
import com.zennetec.analytics.internal.utils.HandlerUtils;

/**
 * Listener for new touch interactions.  This is here to enable the detection of multi-pointer
 * tap gestures.
 *
 *
 */
final class GestureStartListener extends BaseWindowListener {

    /**
     * Detector this listener reports to
     */
    final TouchActionLayer owner;

    /**
     * Constructor
     *
     * @param owner Detector
     * @param viewWrapper view wrapper
     */
    GestureStartListener(TouchActionLayer owner, DetectionWrapper viewWrapper) {
        super(viewWrapper);
        this.owner = owner;
    }

    @Override
public void onViewTouched(MotionEvent e, View target, long generation) {

        // Copy the motion event so it can be kept with the touch
        MotionEvent motionEvent = MotionEvent.obtain(e);

        // Remember the generation of this touch
        owner.touchGeneration = generation;

        // Create the touch event for the active touch
        owner.currentTouch = owner.createTouchEvent(motionEvent);


        // This task determines whether we have a gesture (multi-tap, etc.) or not
        owner.tapTask = new TapTimeoutTask(this, owner.currentTouch);


        // Add the task to the pending tasks
        owner.pendingTasks.add(owner.tapTask);

        // Notify of a new touch, which may be determined to have started a
        // gesture if other touches are detected before this touch times out
        owner.publish(owner.currentTouch);

    }


    @Override
    public void onTouchDispatched(MotionEvent e, boolean canceled, long generation) {
        // If the touch that ends is the current one, record how it ended
        // and run the pending task on the main thread
        if (generation == owner.touchGeneration) {
            owner.currentTouch.setCanceled(canceled);
            HandlerUtils.postOnMain(owner.tapTask);
        }
    }
}
