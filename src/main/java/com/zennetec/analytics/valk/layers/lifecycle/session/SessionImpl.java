/*
 * Holds one session's state, timed by the manager's clock supplier. The start time is read once at
 * construction, while duration and idle time come from fresh clock reads. The SdkSettings object
 * passed in is the manager's current sdkConfig reference, so setSdkUserId changes that shared
 * object.
 */
package com.zennetec.analytics.valk.layers.lifecycle.session;

import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.AuthProviderHolder;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSettings;

import java.util.UUID;

public final class SessionImpl implements Session {

    final SessionLifecycleManager manager;
    private final long startTime;
    private long lastTick;
    private final SdkSettings sdkConfig;
    private SessionEndReason endReason;
    private final String sessionId;

    public SessionImpl(SessionLifecycleManager manager, SdkSettings config) {
        this.manager = manager;
        this.startTime = manager.clock.get();
        lastTick = startTime;
        this.sdkConfig = config;
        this.endReason = SessionEndReason.ACTIVE;
        // The id is a random UUID with every occurrence of a decoded substring removed, so it
        // stays unique per session.
        this.sessionId = UUID.randomUUID().toString().replace(BroadcastBus.decodeString(""), "");
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getSessionId() {
        return sessionId;
    }


    /**
     * Each call moves lastTick to the current time, so the result is the time since the previous
     * call, or since start on the first call. For example, with start 1000, a call at 4000 returns
     * 3000 and a following call at 4500 returns 500.
     */
    public long getIdleTime() {
        final long last = lastTick;
        lastTick = manager.clock.get();
        return manager.clock.get() - last;
    }

    @Override
    public SdkSettings getSdkConfig() {
        return sdkConfig;
    }

    @Override
    public void setEndReason(SessionEndReason reason) {
        this.endReason = reason;
    }

    @Override
    public boolean isActive() {
        // A new session starts with ACTIVE, and any other reason set later marks it inactive.
        return endReason == SessionEndReason.ACTIVE;
    }

    @Override
    public AuthProviderHolder getSdkInfo() {
        return sdkConfig.getProvider();
    }

    @Override
    public SessionEndReason getEndReason() {
        return endReason;
    }

    @Override
    public long getDuration() {
        return manager.clock.get() - startTime;
    }

    @Override
    public String getSdkId() {
        return sdkConfig.getUserId();
    }

    @Override
    public void setSdkUserId(String id) {
        // This guard makes the call a no-op when the settings are null. getSdkId and getSdkInfo
        // dereference sdkConfig without such a check.
        if (sdkConfig != null) {
            sdkConfig.setUserId(id);
        }
    }
}
