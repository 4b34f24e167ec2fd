/*
 * Groups touch events into one gesture at a time. Once started, the layer subscribes to
 * VisualizationItem2 broadcasts. Each touch that has not ended is added to the current
 * TouchGestureEvent, the gesture is republished, and the touch goes on to a TouchGestureHandler.
 * An ended touch closes the gesture only if it is the gesture's last event and the gesture is
 * recognized or the motion was an up or cancel. Closing publishes the ENDED gesture, recycles its
 * motion events and clears the current gesture, so the next touch starts a new one.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.ExcludedTouchListener;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchGestureEvent;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.VisualizationItem2;
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;

/**
 * Process touch events into gestures
 */
public final class TouchGestureLayer extends BaseDetectionLayer {

    private final TouchGestureHandler tracker = new TouchGestureHandler(this);

    /**
     * Current gesture being tracked
     */
    TouchGestureEvent currentGesture;

    /**
     * Tag associated with gesture detector
     */
    public static final String TAG = "GestureDetector";

    /**
     * Constructor
     *
     * @param broadcastBus broadcast broker
     */
    public TouchGestureLayer(BroadcastBus broadcastBus) {
        super(broadcastBus);
    }

    @Override
    protected void onStart() {
        subscribe(VisualizationItem2.class, this::onTouchEvent, Integer.MAX_VALUE);
    }

    public void onTouchEvent(VisualizationItem2 touchEvent) {
        if (!touchEvent.isEnded()) {
            startGesture(touchEvent);
        } else {
            endGesture(touchEvent);
        }
    }

    private void startGesture(VisualizationItem2 t) {
        if (this.currentGesture == null) {
            this.currentGesture = new TouchGestureEvent();
        }
        this.currentGesture.addEvent(t);
        // The gesture is published before its state moves from INITIAL to ACTIVE, so the first
        // broadcast of a new gesture carries INITIAL.
        publish(currentGesture);
        if (currentGesture.gestureState == ExcludedTouchListener.INITIAL) {
            currentGesture.gestureState = ExcludedTouchListener.ACTIVE;
        }
        tracker.handleTouch(t);
    }

    private void endGesture(VisualizationItem2 t) {
        if (currentGesture == null) {
            return;
        }
        // The events are compared by identity: an ended touch that is not the most recently added
        // event leaves the gesture open.
        if (currentGesture.getLastEvent() == t) {
            if ((currentGesture.gestureState == ExcludedTouchListener.RECOGNIZED) ||
                    (t.getMotionEvent().getActionMasked() == MotionEvent.ACTION_UP) ||
                    (t.getMotionEvent().getActionMasked() == MotionEvent.ACTION_CANCEL)) {
                finishGesture();
            }
        }
    }

    private void finishGesture() {
        currentGesture.gestureState = ExcludedTouchListener.ENDED;
        publish(currentGesture);
        try {
            // Motion events are recycled only after the ENDED broadcast; the finally block clears
            // currentGesture even if a recycle throws.
            for (VisualizationItem2 t : currentGesture) {
                t.getMotionEvent().recycle();
            }
        } catch (Exception e) {
            ErrorReporter.logException(e, BroadcastBus.decodeString(""));
        } finally {
            currentGesture = null;
        }
    }
}
