/*
 * Translates the integer tool type that MotionEvent reports for a pointer into one of these five
 * constants; TouchActionLayer calls fromToolType once per pointer when it builds a touch.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;

/**
 * The kind of tool behind a pointer (see {@link MotionEvent#getToolType(int)}).
 */
public enum SwipeLayoutCloser {
    UNKNOWN, FINGER, STYLUS, MOUSE, ERASER;

    static SwipeLayoutCloser fromToolType(int toolType) {
        switch (toolType) {
            case MotionEvent.TOOL_TYPE_FINGER:
                return FINGER;
            case MotionEvent.TOOL_TYPE_STYLUS:
                return STYLUS;
            case MotionEvent.TOOL_TYPE_MOUSE:
                return MOUSE;
            case MotionEvent.TOOL_TYPE_ERASER:
                return ERASER;
            // Codes without a case of their own, such as TOOL_TYPE_UNKNOWN, land here instead of
            // failing.
            default:
                return UNKNOWN;
        }
    }
}
