package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts;

import android.view.MotionEvent;
import android.view.View;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PointerInfo;
import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionBroadcast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * One touch on the screen, from the pointer going down until it is lifted or cancelled.
 * The pointers of the motion event that started it come first the pointer that acted.
 */
public final class VisualizationItem2 extends SessionBroadcast implements Iterable<PointerInfo> {
    private final MotionEvent motionEvent;
    private final List<PointerInfo> pointers;
    private WeakReference<View> targetView = new WeakReference<>(null);
    private boolean ended;
    private boolean canceled;
    private boolean gesture;

    public VisualizationItem2(MotionEvent motionEvent, List<PointerInfo> pointers) {
        this.motionEvent = motionEvent;
        this.pointers = Collections.unmodifiableList(new ArrayList<>(pointers));
    }

    public MotionEvent getMotionEvent() {
        return motionEvent;
    }

    /** True once the touch is over. */
    public boolean isEnded() {
        return ended;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Ends the touch, cancelled or not. */
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
        this.ended = true;
    }

    /** True when the touch belongs to a gesture (several taps or pointers). */
    public boolean isGesture() {
        return gesture;
    }

    public void setGesture(boolean gesture) {
        this.gesture = gesture;
    }

    public View getTargetView() {
        return targetView.get();
    }

    public void setTargetView(View view) {
        this.targetView = new WeakReference<>(view);
    }

    @Override
    public Iterator<PointerInfo> iterator() {
        return pointers.iterator();
    }
}
