package com.zennetec.analytics.internal.utils.broadcasts;

/**
 * How the bus keeps events of a type for late subscribers: not at all, the last one, or all of them.
 * An event type declares it in its static STICKINESS field.
 */
public enum Stickiness {
    NONE, SINGLE, MULTIPLE
}
