package com.zennetec.analytics.internal.layers.detection.action.broadcasts;

/**
 * Type of a user action event.
 */
public enum ExcludedTouchListener {
    TRACK, TAP, BACK, ACTIVE, INACTIVE, CLICK, LIST_ITEM_CLICK, SLIDER_CHANGE, TEXT_INPUT, TOGGLE
}
