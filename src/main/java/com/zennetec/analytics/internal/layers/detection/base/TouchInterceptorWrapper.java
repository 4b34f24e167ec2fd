package com.zennetec.analytics.internal.layers.detection.base;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch interceptor of a popup window: reports the touches to the tracker, then hands them
 * to the interceptor it replaced.
 */
final class TouchInterceptorWrapper implements View.OnTouchListener {
    private final WindowTracker tracker;
    private final View.OnTouchListener delegate;

    TouchInterceptorWrapper(WindowTracker tracker, View.OnTouchListener delegate) {
        this.tracker = tracker;
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            tracker.onViewTouched(event, view, event.getDownTime());
        }
        boolean result = delegate != null && delegate.onTouch(view, event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            tracker.onTouchDispatched(event, view, action == MotionEvent.ACTION_CANCEL, event.getDownTime());
        }
        return result;
    }
}
