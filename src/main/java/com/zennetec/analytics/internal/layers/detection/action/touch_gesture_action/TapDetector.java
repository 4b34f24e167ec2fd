package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;

import com.zennetec.analytics.internal.utils.Clock;

import java.util.HashMap;

/**
 * Detector for 'tap' gesture, which includes multi-touch tap gestures
 */
public final class TapDetector {

    /**
     * Listener for gesture events
     */
    private TapListener listener;

    /**
     * Contains a short record of each pointer down event
     */
    private HashMap<Integer, PointerDownRecord> pointerDowns = new HashMap<>();

    /**
     * Maximum pointer drift for the definition of a tap (move up wrt to down)
     */
    int tapSlop = 30;

    /**
     * Maximum tap gesture time
     */
    short tapTimeout = 1500;

    /**
     * Constructor
     *
     * @param listener Listener for gestures
     */
    public TapDetector(TapListener listener) {
        this.listener = listener;
    }

    /**
     * Records the initial pointer down event in order to identify a future up event
     *
     * @param pointerId Pointer ID
     * @param abs_x      Absolute x
     * @param abs_y      Absolute y
     * @param time      Timestamp
     */
    private void recordDown(int pointerId, float abs_x, float abs_y, long time) {
        pointerDowns.put(pointerId, new PointerDownRecord(this, abs_x, abs_y, time));
    }

    /**
     * Look for an up event corresponding to a previously reorded down event to in order to recognized
     * a tap
     *
     * @param pointerId Pointer identifier
     * @param abs_x      Absolute x
     * @param abs_y      Absolute y
     * @param time      Timestamp
     * @param motionEvent Motion event associated with the pointer action
     */
    private void checkTapUp(int pointerId, float abs_x, float abs_y, long time, MotionEvent motionEvent) {
        PointerDownRecord downRecord = pointerDowns.get(pointerId);
        if (listener != null && (Clock.pxToDp(Math.abs(abs_x - downRecord.x)) < tapSlop) && (Clock.pxToDp(Math.abs(abs_y - downRecord.y)) < tapSlop) && ((time - downRecord.time) < tapTimeout)) {
            listener.onTap(motionEvent);
        }
    }

    /**
     * Detect supported tap gestures from motion event data
     *
     * @param motionEvent Motion event
     * @return Always false; the event is never consumed
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {

        // Get the touch info
        int index = motionEvent.getActionIndex();
        int pointerId = motionEvent.getPointerId(index);
        int action = motionEvent.getActionMasked();

        // Identify action type and output notifications
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                recordDown(pointerId, motionEvent.getX(index), motionEvent.getY(index), motionEvent.getEventTime());
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                checkTapUp(pointerId, motionEvent.getX(index), motionEvent.getY(index), motionEvent.getEventTime(), motionEvent);
                break;
            }
        }

        return false;
    }

    public static String decodeString(Object o) {
        String s = (String) o;
        int length = s.length();
        char a[] = new char[length];
        while (--length >= 0) {
            char c = s.charAt(length);
            c ^= 0x79;
            a[length] = c;
            if (--length < 0) {
                break;
            }
            c = s.charAt(length);
            c ^= 0x23;
            a[length] = c;
        }
        return new String(a);
    }
}
