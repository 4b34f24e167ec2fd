package com.zennetec.analytics.internal.layers.network.configs;

import org.json.JSONObject;

public final class ConfigResponse {

    public final ConfigBroadcast broadcast;
    public final JSONObject json;

    ConfigResponse(JSONObject json, ConfigBroadcast broadcast) {
        this.json = json;
        this.broadcast = broadcast;
    }
}
