package com.zennetec.analytics.internal.layers.lifecycle.session;

/**
 * State of a legacy session.
 */
public enum SessionState {
    STARTING, STARTED, RESUMED, PAUSED, BACKGROUND, INACTIVE, PENDING, ENDED, DISCARDED
}
