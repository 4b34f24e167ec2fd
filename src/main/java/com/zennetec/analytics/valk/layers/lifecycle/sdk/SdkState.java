package com.zennetec.analytics.valk.layers.lifecycle.sdk;

/**
 * Tracking state of the Valkyrie SDK.
 */
public enum SdkState {
    INACTIVE, ACTIVE
}
