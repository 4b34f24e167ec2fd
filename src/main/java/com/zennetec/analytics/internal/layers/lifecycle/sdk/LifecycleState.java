package com.zennetec.analytics.internal.layers.lifecycle.sdk;

/**
 * Tracking state of the legacy SDK.
 */
public enum LifecycleState {
    INACTIVE, ACTIVE, FOREGROUND
}
