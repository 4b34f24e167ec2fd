package com.zennetec.analytics;

/**
 * A method that can register listeners
 *
 */
public interface ListenerRegistrar {
    void register(SNAnalyticsListener listener);
}
