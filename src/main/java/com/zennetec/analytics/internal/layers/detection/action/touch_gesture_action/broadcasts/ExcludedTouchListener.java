package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts;

/**
 * State of a touch gesture event.
 */
public enum ExcludedTouchListener {
    INITIAL, ACTIVE, RECOGNIZED, ENDED
}
