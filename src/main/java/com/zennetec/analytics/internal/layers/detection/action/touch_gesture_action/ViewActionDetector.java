/*
 * Replaces tap actions on one view class. The superclass builds the action first. Only when the
 * result is a TAP on a view whose class name equals the decoded name is a new ActionEvent built,
 * with its label taken from createViewImageProvider. Other action types, other views and null
 * results pass through unchanged.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.MotionEvent;
import android.view.View;

import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ExcludedTouchListener;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.AndroidTouchEventResult;
import com.zennetec.analytics.internal.layers.detection.base.DetectionWrapper;
import com.zennetec.analytics.internal.utils.ViewUtils;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.AuthProviderHolder;

/**
 * Touch gesture action detector that rebuilds actions on one particular view class
 */
public final class ViewActionDetector extends TouchGestureActionDetector {

    /**
     * Constructor
     *
     * @param broadcastBus broadcast broker
     * @param viewWrapper view wrapper
     */
    public ViewActionDetector(BroadcastBus broadcastBus, DetectionWrapper viewWrapper) {
        super(broadcastBus, viewWrapper);
    }

    @Override
    protected ActionEvent createTouchActionForView(View target, AndroidTouchEventResult gesture, MotionEvent motionEvent) {
        ActionEvent actionEvent = super.createTouchActionForView(target, gesture, motionEvent);

        if (actionEvent != null) {
            if (actionEvent.getType() == ExcludedTouchListener.TAP) {
                // getName gives the exact runtime class, so subclasses of the matched class are
                // not replaced.
                String className = target.getClass().getName();
                if (className.equals(AuthProviderHolder.decodeString(""))) {
                    // The new event is built from the target alone: the ActionEvent constructor
                    // recomputes its screen bounds, view ID and ID uniqueness.
                    actionEvent = new ActionEvent(ExcludedTouchListener.TAP, createViewImageProvider(target), ViewUtils.getIndexDescriptionDefault(target), target, ViewUtils.getActionTypes());
                }
            }
        }

        return actionEvent;
    }
}
