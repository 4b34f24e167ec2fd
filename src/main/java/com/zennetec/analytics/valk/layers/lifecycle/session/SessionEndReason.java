package com.zennetec.analytics.valk.layers.lifecycle.session;

/**
 * Why a session ended (ACTIVE while it still runs).
 */
public enum SessionEndReason {
    ACTIVE, STOPPED
}
