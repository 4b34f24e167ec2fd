/*
 * Carries one boolean value as a broadcast event. The constructor is the only place in this class
 * that sets the value, and getFlag reads it. toString joins the simple class name, the string from
 * TapDetector.decodeString and the flag.
 */
package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TapDetector;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.internal.utils.broadcasts.Stickiness;
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe;

@Subscribe
public final class BooleanBroadcast extends Event2 {
    public static final Stickiness STICKINESS = Stickiness.SINGLE;
    private boolean flag;

    public BooleanBroadcast(boolean newValue) {
        flag = newValue;
    }

    @Override
    public String toString() {
        return BooleanBroadcast.class.getSimpleName() +
                TapDetector.decodeString("") + flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
