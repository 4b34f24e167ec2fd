package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts;

import android.view.MotionEvent;
import android.view.View;

/**
 * What a touch hit: its motion event, the view it was dispatched to and whether a view took it.
 */
public final class TouchEventData {
    private final MotionEvent motionEvent;
    private final View dispatchedView;
    private final boolean consumed;

    public TouchEventData(MotionEvent motionEvent, View dispatchedView, boolean consumed) {
        this.motionEvent = motionEvent;
        this.dispatchedView = dispatchedView;
        this.consumed = consumed;
    }

    public MotionEvent getMotionEvent() {
        return motionEvent;
    }

    public View getDispatchedView() {
        return dispatchedView;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
