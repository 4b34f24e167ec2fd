/*
 * Detects the back action: the layer hands the broadcast bus to its base class and keeps the
 * detection wrapper. When the base asks for callbacks, it returns one BackKeyHandler, which
 * publishes an ActionEvent through this layer whenever the back key is pressed down.
 */
package com.zennetec.analytics.internal.layers.detection.action;

import com.zennetec.analytics.internal.layers.detection.base.ActivityCallbacks;
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.base.DetectionWrapper;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;

/**
 * Detector for 'back' action
 */
public final class ActionLayer extends BaseDetectionLayer {
    /**
     * Detection wrapper
     */
    private final DetectionWrapper touchBase;

    /**
     * Constructor
     *
     * @param touchBase Detection wrapper
     * @param broadcastBroker broadcast broker
     */
    public ActionLayer(DetectionWrapper touchBase, BroadcastBus broadcastBroker) {
        super(broadcastBroker);
        this.touchBase = touchBase;
    }

    @Override
    public ActivityCallbacks[] createCallbacks() {
        // Each call builds a new handler tied to this layer and the stored wrapper.
        return new ActivityCallbacks[]{
                new BackKeyHandler(this, touchBase),
        };
    }
}
