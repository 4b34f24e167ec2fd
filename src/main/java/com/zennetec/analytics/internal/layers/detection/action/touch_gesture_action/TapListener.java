package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;

/**
 * Listener for discrete tap actions
 */
public interface TapListener {

    /**
     * Fired when a single- or multi-finger tap occurs
     *
     * @param motionEvent Motion event associated with the pointer action
     */
    public void onTap(MotionEvent motionEvent);
}
