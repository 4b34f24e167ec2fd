/*
 * Publishes the device's Orientation as a session broadcast. Subscribers get the state together
 * with SessionBroadcast's timing helpers, such as getElapsedTime and getAdjustedTime, and only the
 * constructor sets the state.
 */
package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.utils.Orientation;
import com.zennetec.analytics.internal.utils.broadcasts.Stickiness;
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe;

/**
 * Broadcast event for the current screen state of the device
 */
@Subscribe
public final class ScreenStateBroadcast extends SessionBroadcast {
    public static final Stickiness STICKINESS = Stickiness.SINGLE;

    private Orientation state;

    public ScreenStateBroadcast(Orientation state) {
        this.state = state;
    }

    public Orientation getState() {
        return state;
    }
}
