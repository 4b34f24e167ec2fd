/*
 * Keeps a network configuration and an upload policy side by side, with no behavior beyond holding
 * both.
 */
package com.zennetec.analytics.internal.layers.network;

import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;

public final class LogsUploadPolicy {
    static final String TAG = "LogsUploadPolicy";
    UploadPolicy settings;
    NetworkConfig config;

    LogsUploadPolicy(NetworkConfig config, UploadPolicy settings) {
        this.config = config;
        this.settings = settings;
    }

}
