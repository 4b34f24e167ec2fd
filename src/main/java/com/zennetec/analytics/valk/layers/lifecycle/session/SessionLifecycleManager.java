/*
 * Keeps at most one current session and starts or stops it in reaction to bus broadcasts: SDK
 * state changes, explicit start and stop requests, config updates, connectivity flags and config
 * failures. A session is created only when the stored state is ACTIVE, no session exists and
 * settings with a provider have arrived, so both onSdkStateChanged and onSdkConfigChanged must
 * have run first. Every start and stop goes through finishSession, which posts a SessionBroadcast
 * carrying the end reason. Each EventBroadcast is stamped with the current session, after a
 * restart if a timeout was exceeded.
 */
package com.zennetec.analytics.valk.layers.lifecycle.session;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.common.BaseComponent;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PinchRotateRecognizer;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BooleanBroadcast;
import com.zennetec.analytics.internal.layers.store.DiskCache;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.functional.Supplier;
import com.zennetec.analytics.valk.AnalyticsSdk;
import com.zennetec.analytics.valk.layers.api.broadcasts.EventBroadcast;
import com.zennetec.analytics.valk.layers.api.broadcasts.TrackingBroadcast;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSettings;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkState;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts.LifecycleBroadcast;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts.SdkConfigBroadcast;
import com.zennetec.analytics.valk.layers.network.broadcasts.ConfigFailedBroadcast;

public final class SessionLifecycleManager extends BaseComponent {

    private static final String TAG = "SessionLifecycleManager";

    private SdkSettings sdkConfig;
    private SdkState lifecycleState;
    private SessionImpl currentSession;
    private boolean connected;

    /**
     * This time source is shared with every SessionImpl for start, duration and idle values. Its
     * units must match the SessionTimeout and IdleTimeout config values.
     */
    final Supplier<Long> clock;

    public SessionLifecycleManager(BroadcastBus broadcaster,
                                   Handler handler,
                                   Supplier<Long> clock) {
        super(broadcaster, handler);

        this.clock = clock;

        subscribe(TrackingBroadcast.class, this::onStopRequested);
        subscribe(com.zennetec.analytics.valk.layers.api.broadcasts.LifecycleBroadcast.class, this::onStartRequested);
        // The same BooleanBroadcast type is delivered to both onOfflineDetected and
        // onConnectivityChanged, which are registered with different priority values.
        subscribeWithPriority(BooleanBroadcast.class, this::onOfflineDetected, -1073741825);
        subscribe(SdkConfigBroadcast.class, this::onSdkConfigChanged);
        subscribe(com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts.LifecycleBroadcast.class, this::onSdkStateChanged);
        subscribeWithPriority(ConfigFailedBroadcast.class, this::onNetworkEvent, -2147483647);
        // checkTimeouts is registered with Integer.MAX_VALUE, the largest priority value used in
        // this constructor.
        subscribeWithPriority(EventBroadcast.class, this::checkTimeouts, Integer.MAX_VALUE);
        subscribeWithPriority(BooleanBroadcast.class, this::onConnectivityChanged, -2147483647);
    }

    // Restarts the session when it has run too long or been idle too long, then attaches it to the event.
    private void checkTimeouts(EventBroadcast event) {
        // A restart happens when the duration exceeds SessionTimeout or the idle time exceeds
        // IdleTimeout. Because of ||, getIdleTime, which resets the idle clock, runs only when the
        // duration check fails. parseLong throws if a key is missing or non-numeric. For example,
        // with SessionTimeout 1800000 and a duration of 1900000, the session is restarted.
        if (currentSession != null
                && (currentSession.getDuration() > Long.parseLong(AnalyticsSdk.getConfigs().get("SessionTimeout"))
                || currentSession.getIdleTime() > Long.parseLong(AnalyticsSdk.getConfigs().get("IdleTimeout")))) {
            stopSession();
            startSession();
        }
        // This assignment runs even when no session exists, so the event can carry null.
        event.setSession(currentSession);
    }

    private void onStopRequested(TrackingBroadcast event) {
        AppLogger.logInfoFormatted(TAG, PinchRotateRecognizer.decodeString(""));
        stopSession();
    }

    private void onNetworkEvent(ConfigFailedBroadcast event) {
        startSession();
    }

    private void onConnectivityChanged(BooleanBroadcast event) {
        // connected holds the negated flag. When it is true, the current session, which may be
        // null, is posted as the network-layer SessionBroadcast directly through the broadcaster.
        connected = !event.getFlag();
        if (connected) {
            super.broadcaster.post(new com.zennetec.analytics.valk.layers.network.broadcasts.SessionBroadcast(currentSession));
        }
    }

    private void onSdkStateChanged(LifecycleBroadcast event) {
        // The state is stored before acting so that startSession's ACTIVE check sees it. Any state
        // other than ACTIVE stops the session.
        this.lifecycleState = event.getHost();
        if (event.getHost() == SdkState.ACTIVE) {
            AppLogger.logInfoFormatted(TAG, PinchRotateRecognizer.decodeString(""));
            startSession();
        } else {
            AppLogger.logInfoFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            stopSession();
        }
    }

    /**
     * The reason is set before posting, so subscribers read it through getEndReason. This path is
     * also used at start, with ACTIVE, to announce a new session.
     */
    private void finishSession(SessionImpl session, SessionEndReason reason) {
        AppLogger.logInfoFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), reason);
        session.setEndReason(reason);
        post(new com.zennetec.analytics.valk.layers.lifecycle.session.broadcasts.SessionBroadcast(session));
    }

    private void onSdkConfigChanged(SdkConfigBroadcast event) {
        // Settings without a provider are dropped, and any earlier sdkConfig is kept.
        if (event.getConfig().getProvider() == null) {
            return;
        }
        sdkConfig = event.getConfig();
    }

    /**
     * Each guard logs and returns, so a call while a session exists leaves it in place. Getting a
     * fresh session needs stopSession first, as checkTimeouts does.
     */
    private void startSession() {
        if (lifecycleState != SdkState.ACTIVE) {
            AppLogger.logInfoFormatted(TAG, PinchRotateRecognizer.decodeString(""));
            return;
        }

        if (currentSession != null) {
            AppLogger.logInfoFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            return;
        }

        if (sdkConfig == null || sdkConfig.getProvider() == null) {
            AppLogger.logInfoFormatted(TAG, PinchRotateRecognizer.decodeString(""));
            return;
        }

        if (sdkConfig == null) {
            AppLogger.logInfoFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            return;
        }

        AppLogger.logInfoFormatted(TAG, PinchRotateRecognizer.decodeString(""));
        currentSession = new SessionImpl(this, sdkConfig);
        // Announces the new session with reason ACTIVE through the same broadcast path used for
        // stopping.
        this.finishSession(currentSession, SessionEndReason.ACTIVE);
        // The Valk disk cache is trimmed with the new session id once it reaches MaxDirectorySize.
        // Integer.valueOf throws on a missing or non-numeric value.
        DiskCache diskCache = new DiskCache("Valk");
        if (diskCache.hasSizeAtLeast(Integer.valueOf(AnalyticsSdk.getConfigs().get("MaxDirectorySize")))) {
            diskCache.trimCache(currentSession.getSessionId());
        }
    }

    private void stopSession() {
        if (currentSession == null) {
            AppLogger.logInfoFormatted(TAG, PinchRotateRecognizer.decodeString(""));
            return;
        } else {
            AppLogger.logInfoFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            finishSession(currentSession, SessionEndReason.STOPPED);
            // Clearing the field after posting lets the next startSession pass its
            // existing-session guard.
            currentSession = null;
        }
    }

    private void onStartRequested(com.zennetec.analytics.valk.layers.api.broadcasts.LifecycleBroadcast event) {
        AppLogger.logInfoFormatted(TAG, PinchRotateRecognizer.decodeString(""));
        startSession();
    }

    private void onOfflineDetected(BooleanBroadcast event) {
        // Acts only when the flag is true and a session exists. startSession's own guards then
        // decide whether anything changes.
        if (currentSession != null && event.getFlag()) {
            AppLogger.logInfoFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            startSession();
        }
    }
}
