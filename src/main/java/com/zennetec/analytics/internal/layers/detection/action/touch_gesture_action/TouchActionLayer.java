package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import android.os.Handler;
import android.view.MotionEvent;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.AndroidTouchEventResult;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventData;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.VisualizationItem2;
import com.zennetec.analytics.internal.layers.detection.base.ActivityCallbacks;
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.DetectionWrapper;
import com.zennetec.analytics.internal.layers.detection.base.TouchDispatcher;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.broadcasts.CompletionCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Turns the touches on the app's windows into touch events: one when a touch starts and the
 * same one again, ended, when it is over, followed by the result of the touch.
 */
public final class TouchActionLayer extends BaseDetectionLayer {
    private final Handler handler;
    private final BroadcastBus bus;
    private final DetectionWrapper wrapper;
    private final TouchDispatcher dispatcher;

    /** Down time of the touch in progress */
    long touchGeneration;
    /** The touch in progress */
    VisualizationItem2 currentTouch;
    /** Task that posts the touch in progress once it is over */
    TapTimeoutTask tapTask;
    /** Touch tasks not done yet */
    final List<Object> pendingTasks = new CopyOnWriteArrayList<>();

    public TouchActionLayer(Handler handler, BroadcastBus bus, DetectionWrapper wrapper, TouchDispatcher dispatcher) {
        super(bus);
        this.handler = handler;
        this.bus = bus;
        this.wrapper = wrapper;
        this.dispatcher = dispatcher;
    }

    @Override
    protected ActivityCallbacks[] createCallbacks() {
        return new ActivityCallbacks[]{
                new GestureStartListener(this, wrapper),
                new ViewTouchListener(this, dispatcher)
        };
    }

    @Override
    protected void onStop() {
        pendingTasks.clear();
        currentTouch = null;
    }

    /** The touch that the motion event starts; the pointer that acted comes first. */
    VisualizationItem2 createTouchEvent(MotionEvent event) {
        List<PointerInfo> pointers = new ArrayList<>();
        int acting = event.getActionIndex();
        int action = event.getActionMasked();
        boolean down = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN;
        for (int n = 0; n < event.getPointerCount(); n++) {
            int i = n == 0 ? acting : (n <= acting ? n - 1 : n);
            pointers.add(new PointerInfo((short) event.getPointerId(i), (short) i, (short) event.getFlags(),
                    event.getDownTime(), SwipeLayoutCloser.fromToolType(event.getToolType(i)),
                    down && i == acting, event.getRawX(i), event.getRawY(i)));
        }
        return new VisualizationItem2(event, pointers);
    }

    /** Posts the ended touch, then what it amounts to: a tap when one pointer was lifted. */
    void postAction(VisualizationItem2 action, CompletionCallback done) {
        bus.postWithCompletion(action, done);
        MotionEvent event = action.getMotionEvent();
        boolean tap = !action.isCanceled() && event.getPointerCount() == 1;
        publish(new AndroidTouchEventResult(
                new TouchEventData(event, action.getTargetView(), !action.isCanceled()),
                tap ? GlobalSearchViewModel.SINGLE_TAP : GlobalSearchViewModel.NONE));
    }
}
