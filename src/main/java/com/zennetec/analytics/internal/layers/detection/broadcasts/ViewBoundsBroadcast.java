/*
 * Publishes a view's bounding Rect as a session broadcast, giving subscribers the bounds alongside
 * SessionBroadcast's timing helpers.
 */
package com.zennetec.analytics.internal.layers.detection.broadcasts;

import android.graphics.Rect;

import com.zennetec.analytics.internal.utils.broadcasts.Stickiness;
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe;

/**
 * Event representing the size of the view bounds
 */
@Subscribe
public final class ViewBoundsBroadcast extends SessionBroadcast {
    public static final Stickiness STICKINESS = Stickiness.SINGLE;
    private final Rect bounds;

    public ViewBoundsBroadcast(Rect bounds) {
        // Keeps the caller's Rect object itself, so later edits to it show through getBounds.
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return bounds;
    }
}
