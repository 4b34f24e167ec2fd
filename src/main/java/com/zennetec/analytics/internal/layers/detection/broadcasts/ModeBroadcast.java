/*
 * Turns an integer mode into an action event. The constructor derives the ActionEvent state and
 * label from the mode, and the two query methods test the stored mode against levels 1 and 2.
 */
package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ExcludedTouchListener;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PinchRotateRecognizer;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.broadcasts.Stickiness;
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe;

/**
 * Broadcast event indicating the current mode
 */

@Subscribe
public final class ModeBroadcast extends ActionEvent {
    public static final Stickiness STICKINESS = Stickiness.SINGLE;
    private int mode;

    /**
     * Mode 0 gives ExcludedTouchListener.INACTIVE and any other value gives ACTIVE. The label
     * comes from PinchRotateRecognizer only for mode 2. For example, mode 1 is ACTIVE with the
     * CollectionUtils label.
     */
    public ModeBroadcast(int mode) {
        super(mode != 0 ? ExcludedTouchListener.ACTIVE : ExcludedTouchListener.INACTIVE,
                mode == 2 ? PinchRotateRecognizer.decodeString("") : CollectionUtils.decodeString(""));
        this.mode = mode;
    }

    /**
     * Modes 1 and 2 both pass this test, so a full mode also counts as minimum.
     */
    public boolean isMinimumMode() {
        return mode >= 1;
    }

    public boolean isFullMode() {
        return mode == 2;
    }
}
