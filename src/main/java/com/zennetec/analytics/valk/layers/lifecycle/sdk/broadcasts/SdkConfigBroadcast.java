/*
 * Carries an SdkSettings object as a bus event. SessionLifecycleManager reads it through getConfig
 * and keeps it only when its provider is non-null. toString appends the settings' own string form
 * after a decoded prefix.
 */
package com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts;

import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSettings;

public final class SdkConfigBroadcast extends Event2 {

    private final SdkSettings config;

    public SdkConfigBroadcast(SdkSettings config) {
        this.config = config;
    }

    public SdkSettings getConfig() {
        return config;
    }

    @Override
    public String toString() {
        return JsonUtils.decodeString("") + config;
    }
}
