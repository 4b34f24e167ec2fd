package com.zennetec.analytics.internal.layers.network;

public final class LogsUploadPolicy {
    static final String TAG = "LogsUploadPolicy";
    UploadPolicy settings;
    UploadConfig config;

    LogsUploadPolicy(UploadConfig config, UploadPolicy settings) {
        this.config = config;
        this.settings = settings;
    }

}
