/*
 * Keeps one StoreSource per live session, keyed by the session's creation time, and forwards
 * session broadcasts to the StoreManager together with the matching store. Session change
 * broadcasts drive the map: STARTING creates and registers a store, ENDED finalizes and then
 * unregisters it, DISCARDED unregisters and disposes it, and STARTED applies the most recent
 * screen tag. Screen change broadcasts record that tag as they pass through the detection handler.
 */
package com.zennetec.analytics.internal.layers.store;

import android.os.Handler;

import com.zennetec.analytics.SNAnalyticsJavascriptInterface;
import com.zennetec.analytics.internal.layers.common.BaseComponent;
import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionChangeBroadcast;
import com.zennetec.analytics.internal.layers.store.broadcasts.StoreBroadcast;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.valk.AuthSupport;

import java.util.HashMap;

/**
 * Manages in-memory mapping of SessionInfo objects to StoreSource
 * instances, and routes detection broadcasts to the correct store.
 * Also controls when sessions are finalized.
 */
public final class SessionStoreManager extends BaseComponent {

    public static final String TAG = "SessionStoreManager";

    /**
     * Keyed by SessionInfo.getCreateTime(), so a second STARTING with the same creation time
     * replaces the earlier store.
     */
    private HashMap<Object, StoreSource> sessions = new HashMap<>();
    private final StoreManager dispatcher;
    /**
     * Holds the tag of the latest ScreenChangeBroadcast, recorded even when that broadcast is
     * inactive or has no session; it is null until the first one arrives.
     */
    private String currentScreen;

    public SessionStoreManager(BroadcastBus bus, Handler handler, StoreManager dispatcher) {
        super(bus, handler);
        this.dispatcher = dispatcher;
        dispatcher.registerListener(this);

        subscribeWithPriority(SessionBroadcast.class, this::onDetectionEvent, -1073741825);
        subscribe(SessionChangeBroadcast.class, this::onSessionEvent);
    }

    private void emitStoreBroadcast(StoreSource storeSource) { post(new StoreBroadcast(storeSource)); }

    private void onDetectionEvent(SessionBroadcast broadcast) {
        if (broadcast instanceof ScreenChangeBroadcast) {
            currentScreen = ((ScreenChangeBroadcast) broadcast).getTag();
        }
        // Only active broadcasts that carry a session are routed, and one whose session has no
        // registered store is logged and dropped.
        if (broadcast.isActive() && broadcast.getSession() != null) {
            StoreSource storeSource = findEntry(broadcast.getSession());
            if (storeSource != null) {
                dispatcher.onBroadcast(broadcast, storeSource);
            } else {
                AppLogger.logInfoFormatted(TAG, AuthSupport.decode(""), broadcast);
            }
        }
    }

    private StoreSource findEntry(SessionInfo si) {
        return sessions.get(si.getCreateTime());
    }

    private void removeEntry(StoreSource entry) {
        SessionInfo si = entry.getSession();
        sessions.remove(si.getCreateTime());
    }

    private void onSessionEvent(SessionChangeBroadcast broadcast) throws Exception {
        switch (broadcast.info) {
            case STARTING: {
                // Build the per-session store and map it by creation time
                SessionInfo si = broadcast.session;
                StoreSource entry = dispatcher.create(si);
                sessions.put(si.getCreateTime(), entry);
                break;
            }
            case ENDED: {
                // Locate, finalize and remove session
                StoreSource entry = findEntry(broadcast.session);
                finishSession(entry);
                removeEntry(entry);
                break;
            }
            case DISCARDED: {
                // Remove and dispose without finalizing
                StoreSource entry = findEntry(broadcast.session);
                // Unlike ENDED, nothing is finalized and no StoreBroadcast can follow; the store
                // is simply disposed.
                removeEntry(entry);
                dispatcher.dispose(entry);
                break;
            }
            case STARTED: {
                // Apply the last seen screen to the session config
                if (currentScreen != null) {
                    // Applied only once some screen change has been seen; otherwise the config is
                    // left as it is.
                    broadcast.session.getConfig().applyOverride(currentScreen);
                }
                break;
            }
        }
    }

    /**
     * Finalizes a session: hands it to the dispatcher together with a
     * runnable that emits a StoreBroadcast, unless the session has a crash.
     */
    private void finishSession(StoreSource entry) {
        AppLogger.logInfoFormatted(TAG,
                com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), entry);

        // No store broadcast for crashed sessions
        Runnable r = entry.getSession().hasCrash()
                ? null
                : () -> this.emitStoreBroadcast(entry);

        // Nothing is posted here directly: the StoreBroadcast happens only if and when the
        // dispatcher runs r, which is null for crashed sessions.
        dispatcher.runAsync(entry, r);
    }
}
