package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts;

import android.graphics.Rect;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.GlobalSearchViewModel;
import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionBroadcast;

/**
 * A finished touch, with the gesture it made, for the detectors that turn touches into actions.
 */
public final class AndroidTouchEventResult extends SessionBroadcast {
    private final TouchEventData touchData;
    private final GlobalSearchViewModel gestureType;
    private Rect bounds;
    private boolean reportable = true;

    public AndroidTouchEventResult(TouchEventData touchData, GlobalSearchViewModel gestureType) {
        this.touchData = touchData;
        this.gestureType = gestureType;
    }

    public TouchEventData getTouchData() {
        return touchData;
    }

    public GlobalSearchViewModel getGestureType() {
        return gestureType;
    }

    /** A touch with a motion event to look at. */
    public boolean isValid() {
        return touchData != null && touchData.getMotionEvent() != null;
    }

    /** A single tap, which may be an action on a view. */
    public boolean isActionable() {
        return gestureType == GlobalSearchViewModel.SINGLE_TAP || gestureType == GlobalSearchViewModel.TAP;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public boolean isReportable() {
        return reportable;
    }

    public void setReportable(boolean reportable) {
        this.reportable = reportable;
    }
}
