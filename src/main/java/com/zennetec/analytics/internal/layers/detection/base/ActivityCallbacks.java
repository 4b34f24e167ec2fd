package com.zennetec.analytics.internal.layers.detection.base;

/**
 * A part of a detection layer that hooks into the app while the layer is enabled.
 */
public interface ActivityCallbacks {

    /** Starts receiving events. */
    void attach();

    /** Stops receiving events. */
    void detach();
}
