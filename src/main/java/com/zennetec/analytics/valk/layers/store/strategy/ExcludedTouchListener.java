package com.zennetec.analytics.valk.layers.store.strategy;

/**
 * Priority of a stored payload.
 */
public enum ExcludedTouchListener {
    LOW, HIGH
}
