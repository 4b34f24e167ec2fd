package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.View;

/**
 * Decides whether a touch is reported; every touch gets the disposition it was made with.
 */
final class TouchDispositionResolver {
    private final TouchDisposition disposition;

    TouchDispositionResolver(TouchDisposition disposition) {
        this.disposition = disposition;
    }

    TouchDisposition resolve(View view, GlobalSearchViewModel gestureType) {
        return disposition;
    }
}
