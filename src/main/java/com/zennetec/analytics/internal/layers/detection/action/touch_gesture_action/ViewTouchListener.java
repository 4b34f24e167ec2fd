/*
 * Records the touched view on the owner's current touch each time a touch event arrives.
 * owner.currentTouch must already be set when this runs, or the call fails on null;
 * GestureStartListener sets it when a touch starts.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;
import android.view.View;

import com.zennetec.analytics.internal.layers.detection.base.TouchDetector;
import com.zennetec.analytics.internal.layers.detection.base.TouchDispatcher;

/**
 * Touch listener that records the touched view on the current touch event
 *
 *
 */
final class ViewTouchListener extends TouchDetector {

    final TouchActionLayer owner;

    ViewTouchListener(TouchActionLayer owner, TouchDispatcher viewWrapper) {
        super(viewWrapper);
        this.owner = owner;
    }

    @Override
    public void onTouchEvent(View target, MotionEvent motionEvent) {
        owner.currentTouch.setTargetView(target);
    }
}
