package com.zennetec.analytics.valk.layers;

/**
 * Kind of a screen record: a screen view, or a finished or cancelled one.
 */
public enum LayerState {
    SCREEN, COMPLETED, CANCELLED
}
