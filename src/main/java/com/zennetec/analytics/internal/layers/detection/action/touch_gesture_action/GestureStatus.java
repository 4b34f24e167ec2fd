package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

/**
 * State of a touch gesture.
 */
public enum GestureStatus {
    STARTED, RECOGNIZED, COMPLETED, ENDED, FINISHED, CANCELLED, FAILED
}
