package com.zennetec.analytics.internal.layers.network.configs;

import android.os.Handler;

import com.zennetec.analytics.constants.ConstantStrings;
import com.zennetec.analytics.internal.layers.common.BaseComponent;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionState;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionCounterBroadcast;
import com.zennetec.analytics.internal.layers.network.Networker;
import com.zennetec.analytics.internal.layers.network.broadcasts.SessionConfigBroadcast;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;

/**
 * Handles network configuration operations based on session state changes.
 * Listens for session counter and state change events, then fetches
 * and distributes appropriate network configurations.
 */
public final class NetworkConfigHandler extends BaseComponent {

    private final Networker networker;

    /**
     * Creates a new NetworkConfigHandler that listens for session events
     * and handles network configuration operations.
     *
     * @param eventBus The broadcast bus for event communication
     * @param handler The handler for scheduling operations
     * @param networker The networker for making network requests
     */
    public NetworkConfigHandler(BroadcastBus eventBus, Handler handler, Networker networker) {
        super(eventBus, handler);
        this.networker = networker;
        subscribe(SessionCounterBroadcast.class, this::fetchConfig);
        subscribeOn(SessionChangeBroadcast.class, this::onSessionChanged, null);
    }

    /**
     * Schedules a retry for fetching configuration with exponential backoff.
     *
     * @param b The session counter information
     */
    private void scheduleRetry(SessionCounterBroadcast b) {
        int delay = 1000 * (2 << b.getCount());
        AppLogger.logErrorFormatted(ConstantStrings.unscramble(""), com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), delay / 1000);
        getHandler().postDelayed(() -> fetchSafely(b), delay);
    }

    /**
     * Safely attempts to fetch configurations, catching any exceptions.
     *
     * @param b The session counter information
     */
    private void fetchSafely(SessionCounterBroadcast b) {
        try {
            fetchConfig(b);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Handles session state changes, particularly for crashed sessions.
     *
     * @param b The session change information
     */
    private void onSessionChanged(SessionChangeBroadcast b) {
        if (b.info == SessionState.STARTED && b.session.hasCrash()) {
            SessionInfo s = b.session;
            post(new SessionConfigBroadcast(b.session, networker.loadConfig(s.getLifecycle())));
        }
    }

    /**
     * Attempts to fetch network configurations for a session.
     * Will retry if configurations are not available.
     *
     * @param b The session counter information
     */
    public void fetchConfig(SessionCounterBroadcast b) {
        if (b.getSession().hasCrash() || b.getSession().isRunning()) return;
        b.increment();
        NetworkConfig config = networker.requestConfig(b.getSession().getLifecycle());
        if (b.getSession().hasCrash() || b.getSession().isRunning()) return;
        if (config == null && b.getCount() < 3) {
            scheduleRetry(b);
        } else {
            post(new SessionConfigBroadcast(b.getSession(), config));
        }
    }
}
