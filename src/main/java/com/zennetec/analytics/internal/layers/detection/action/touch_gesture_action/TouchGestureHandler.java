/*
 * Turns raw touch items into one recognized gesture type for the gesture its owner is currently
 * tracking. handleTouch feeds each item to three recognizers, a PinchRotateRecognizer, an Android
 * GestureDetector and a TapDetector, and each was constructed with this handler as its listener.
 * Every callback that yields a gesture maps it to a GlobalSearchViewModel value and passes it to
 * dispatchGesture. dispatchGesture writes that value and the RECOGNIZED state into
 * owner.currentGesture. Nothing runs while NetworkSettings.notificationsEnabled is false, and the
 * GestureDetector is only created on the first touch that gets through that check.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.ExcludedTouchListener;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.VisualizationItem2;
import com.zennetec.analytics.internal.layers.network.configs.NetworkSettings;
import com.zennetec.analytics.internal.utils.AppContextHolder;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.JsonUtils;

public final class TouchGestureHandler implements GestureListener, android.view.GestureDetector.OnGestureListener, TapListener {
    private PinchRotateRecognizer eventSender;
    final TouchGestureLayer owner;
    private TapDetector scrollTracker;
    private GestureDetector detector;

    TouchGestureHandler(TouchGestureLayer owner) {
        this.owner = owner;
        this.eventSender = new PinchRotateRecognizer(this);
        this.scrollTracker = new TapDetector(this);
    }

    /**
     * Each call overwrites the type on the same current gesture, so the last callback in a touch
     * sequence wins; for example, a SINGLE_TAP set on finger-up is replaced if a fling is then
     * dispatched. With no current gesture, the value is only logged and then dropped.
     */
    private void dispatchGesture(GlobalSearchViewModel gesture) {
        if (owner.currentGesture != null) {
            owner.currentGesture.gestureState = ExcludedTouchListener.RECOGNIZED;
            owner.currentGesture.gestureType = gesture;
            return;
        }

        AppLogger.logErrorFormatted("GestureDetector", new StringBuilder()
            .insert(0, JsonUtils.decodeString(""))
            .append(gesture)
            .append(PinchRotateRecognizer.decodeString(""))
            .toString()
        );
    }

    @Override
    public void onRotate(float value, short[] pointerIds, MotionEvent flags) {
        dispatchGesture(GlobalSearchViewModel.ROTATE);
    }

    @Override
    public void onTap(MotionEvent flags) {
        dispatchGesture(GlobalSearchViewModel.TAP);
    }

    @Override
    public void onPinch(int value, short[] pointerIds, MotionEvent flags) {
        // A value of exactly zero counts as PINCH_OUT, because the test is value >= 0.
        dispatchGesture(value >= 0 ? GlobalSearchViewModel.PINCH_OUT : GlobalSearchViewModel.PINCH_IN);
    }

    @Override
    public boolean onDown(MotionEvent value) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent first, MotionEvent second, float velocityX, float velocityY) {
        // Example: deltaX 120 and deltaY -40 give |120| > |40| with positive deltaX, so
        // SWIPE_RIGHT. Equal magnitudes go to the vertical branch, so a zero movement in both axes
        // yields SWIPE_UP.
        float deltaY = second.getY() - first.getY();
        float deltaX = second.getX() - first.getX();

        // The dominant axis of the movement decides the swipe direction.
        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            if (deltaX > 0.0F) {
                dispatchGesture(GlobalSearchViewModel.SWIPE_RIGHT);
            } else {
                dispatchGesture(GlobalSearchViewModel.SWIPE_LEFT);
            }
        } else if (deltaY > 0.0F) {
            dispatchGesture(GlobalSearchViewModel.SWIPE_DOWN);
        } else {
            dispatchGesture(GlobalSearchViewModel.SWIPE_UP);
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent value) {
    }

    @Override
    public boolean onScroll(MotionEvent first, MotionEvent second, float distanceX, float distanceY) {
        // Scrolls are only logged with their distances and never set a gesture type; long presses
        // and show-press events likewise produce nothing.
        AppLogger.logErrorFormatted("GestureDetector", String.format(PinchRotateRecognizer.decodeString(""), distanceX, distanceY));
        return false;
    }

    @Override
    public void onShowPress(MotionEvent value) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent value) {
        dispatchGesture(GlobalSearchViewModel.SINGLE_TAP);
        return false;
    }

    void handleTouch(VisualizationItem2 value) {
        // While this setting is off, none of the three recognizers sees the event and the detector
        // stays uncreated.
        if (!NetworkSettings.notificationsEnabled.getValue()) {
            return;
        }

        // Created lazily with the application context from AppContextHolder, then reused for every
        // later touch.
        if (detector == null) {
            detector = new GestureDetector(AppContextHolder.getInstanceContext(), this);
        }

        eventSender.onTouch(value);
        detector.onTouchEvent(value.getMotionEvent());
        scrollTracker.onTouchEvent(value.getMotionEvent());
    }
}
