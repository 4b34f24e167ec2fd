package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;

/**
 * Interface for pinch and rotate gesture notifications
 */
public interface GestureListener {

    /**
     * Fired in the case of a pinch gesture (multi-finger zoom action)
     *
     * @param distance     Distance change between the two pointers
     * @param pointerTypes Types of one of the pointers (for shorthand)
     * @param motionEvent  Motion event corresponding to the first touch action (in case users care)
     */
    public void onPinch(int distance, short[] pointerTypes, MotionEvent motionEvent);

    /**
     * Fired in the case of a right/left rotate gesture  (multi-finger rotate action)
     *
     * @param angle    Angle change between the two pointers
     * @param pointerTypes Types of one of the pointers (for shorthand)
     * @param motionEvent  Motion event corresponding to the first touch action (in case users care)
     */
    public void onRotate(float angle, short[] pointerTypes, MotionEvent motionEvent);
}
