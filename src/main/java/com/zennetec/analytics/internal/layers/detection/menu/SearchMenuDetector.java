/*
 * A detection layer whose only callback is a MenuEventListener. That listener publishes the menu
 * and search broadcasts back through this layer, so this class only creates the listener and hands
 * it out.
 */
package com.zennetec.analytics.internal.layers.detection.menu;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchGestureEvent;
import com.zennetec.analytics.internal.layers.detection.base.ActivityCallbacks;
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.BaseWindowListener;
import com.zennetec.analytics.internal.layers.detection.base.DetectionWrapper;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.functional.ThrowingConsumer;

public final class SearchMenuDetector extends BaseDetectionLayer  {
    protected static final String TAG = "MenuDetector";
    public static final String SEARCH = "Search";
    private BaseWindowListener menuListener;
    private ThrowingConsumer<TouchGestureEvent, Exception> callback;
    private final DetectionWrapper source;

    public SearchMenuDetector(BroadcastBus callbacks, DetectionWrapper source) {
        super(callbacks);
        this.source = source;
    }

    @Override
    public ActivityCallbacks[] createCallbacks() {
        // Each call replaces menuListener with a new listener, so the field holds only the
        // listener from the latest call.
        menuListener = new MenuEventListener(this, source);
        return new ActivityCallbacks[]{menuListener};
    }
}
