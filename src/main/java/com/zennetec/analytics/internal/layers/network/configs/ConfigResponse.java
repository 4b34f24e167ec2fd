/*
 * Pairs a JSON object with its SessionConfigBroadcast; both final fields are set once in the
 * constructor.
 */
package com.zennetec.analytics.internal.layers.network.configs;

import com.zennetec.analytics.internal.layers.network.broadcasts.SessionConfigBroadcast;

import org.json.JSONObject;

public final class ConfigResponse {

    public final SessionConfigBroadcast broadcast;
    public final JSONObject json;

    /**
     * Package-private, so only configs-package code creates one.
     */
    ConfigResponse(JSONObject json, SessionConfigBroadcast broadcast) {
        this.json = json;
        this.broadcast = broadcast;
    }
}
