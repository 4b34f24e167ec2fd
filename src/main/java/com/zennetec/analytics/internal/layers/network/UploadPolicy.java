package com.zennetec.analytics.internal.layers.network;

/**
 * Whether logs are uploaded.
 */
public enum UploadPolicy {
    ALWAYS, NEVER
}
