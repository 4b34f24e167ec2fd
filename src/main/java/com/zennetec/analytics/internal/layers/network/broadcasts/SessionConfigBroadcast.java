package com.zennetec.analytics.internal.layers.network.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;

/**
 * Broadcast event containing session information and network configuration.
 * This is used to communicate session details along with its associated network config.
 */
public final class SessionConfigBroadcast extends Event2 {

    private NetworkConfig config;
    private SessionInfo session;

    /**
     * Creates a new SessionConfigBroadcast with the provided session and configuration.
     *
     * @param session The session information
     * @param config The network configuration associated with the session
     */
    public SessionConfigBroadcast(SessionInfo session, NetworkConfig config) {
        this.config = config;
        this.session = session;
    }

    /**
     * Gets the network configuration.
     *
     * @return The network configuration
     */
    public NetworkConfig getConfig() {
        return config;
    }

    @Override
    public String toString() {
        return com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("") + session +
                BroadcastBus.decodeString("") + config;
    }

    /**
     * Gets the session information.
     *
     * @return The session information
     */
    public SessionInfo getSession() {
        return session;
    }
}
