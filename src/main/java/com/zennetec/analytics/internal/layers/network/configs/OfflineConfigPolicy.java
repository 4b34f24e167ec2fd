package com.zennetec.analytics.internal.layers.network.configs;

/**
 * Whether the config stored with the last session may be used when the server can't be reached.
 * Stored by position.
 */
public enum OfflineConfigPolicy {
    USE_STORED, IGNORE_STORED
}
