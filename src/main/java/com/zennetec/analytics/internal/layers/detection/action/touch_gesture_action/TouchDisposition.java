package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

/**
 * Whether a touch is reported: always, never, or (by default) when a view took it.
 */
public enum TouchDisposition {
    DEFAULT, ALLOW, BLOCK
}
