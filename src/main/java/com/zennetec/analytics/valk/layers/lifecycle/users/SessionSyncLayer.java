/*
 * Keeps a session id taken from message broadcasts and copies it to two places: the user id of the
 * most recently adopted SDK settings, and the title of each event broadcast it receives. The id
 * and the settings may arrive in either order. Adopting settings stamps them with the id already
 * held, and a later id updates settings already adopted.
 */
package com.zennetec.analytics.valk.layers.lifecycle.users;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.api.broadcasts.MessageBroadcast;
import com.zennetec.analytics.internal.layers.common.BaseComponent;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.valk.layers.api.broadcasts.EventBroadcast;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSettings;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.broadcasts.SdkConfigBroadcast;

public final class SessionSyncLayer extends BaseComponent {

    private SdkSettings sdkSession;
    private String sessionId;

    public SessionSyncLayer(BroadcastBus broadcaster, Handler handler) {
        super(broadcaster, handler);

        subscribe(MessageBroadcast.class, this::onSessionChanged);
        // Registered with priority Integer.MAX_VALUE. Until a message broadcast arrives, the title
        // is set to null.
        subscribeWithPriority(EventBroadcast.class, this::sendSessionId, Integer.MAX_VALUE);
        subscribe(SdkConfigBroadcast.class, this::adoptSdkSession);
    }

    private void sendSessionId(EventBroadcast broadcast) {
        broadcast.setTitle(sessionId);
    }

    private void adoptSdkSession(SdkConfigBroadcast broadcast) {
        if (broadcast.getConfig() == null) return;
        sdkSession = broadcast.getConfig();
        sdkSession.setUserId(sessionId);
    }

    private void onSessionChanged(MessageBroadcast message) {
        sessionId = message.getMessage();
        if (sdkSession != null) {
            sdkSession.setUserId(message.getMessage());
        }
    }
}
