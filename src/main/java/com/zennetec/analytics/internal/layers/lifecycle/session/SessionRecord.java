package com.zennetec.analytics.internal.layers.lifecycle.session;

import com.zennetec.analytics.internal.layers.store.EventBuffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Specifies a user session's attributes such as start offset, duration, and state.
 */
final class SessionRecord implements SessionInfo {
    final SessionLifecycleManager factory;

    transient com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView lifecycle;

    private final long createTime;
    private long endTime;
    private long activeSince;
    SessionState state;

    private com.zennetec.analytics.internal.layers.lifecycle.users.UserProvider user;
    private final ArrayList<Session> payloads;
    private com.zennetec.analytics.internal.layers.network.configs.NetworkConfig config;
    private com.zennetec.analytics.internal.layers.detection.crash.CrashInfo crashInfo;
    private String configId;
    private boolean reported;

    public SessionRecord(SessionLifecycleManager factory,
                         com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView lifecycle) {
        this.factory = factory;
        this.lifecycle = lifecycle;
        createTime = factory.clock.get();
        payloads = new ArrayList<>();

        setUser(factory.currentUser);
    }

    private long getEffectiveEnd() {
        return isFinished() ? endTime : -1;
    }

    final void setUser(com.zennetec.analytics.internal.layers.lifecycle.users.UserProvider provider) {
        user = provider;
        if (state == SessionState.STARTED) {
            payloads.add(new SessionSnapshot(this, getActiveTime(), provider));
        }
    }

    @Override
    public List<Session> getPayloads() {
        return Collections.unmodifiableList(payloads);
    }

    @Override
    public boolean isPaused() {
        return state == SessionState.PAUSED;
    }

    @Override
    public long getDuration() {
        long elapsed = getEffectiveEnd() == -1 ?
                factory.clock.get() :
                endTime;

        return elapsed - createTime;
    }

    @Override
    public boolean isReported() {
        return reported;
    }

    /**
     * Sets whether this session has been reported.
     *
     * @param complete Whether this session has been reported.
     */
    public void setReported(boolean complete) {
        reported = complete;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String getConfigId() {
        return configId;
    }

    @Override
    public long toRelativeTime(long time) {
        return createTime > time ?
                0 :
                time - createTime;
    }

    /**
     * Gets the current time relative to when the session became active.
     *
     * @return The time since the session became active, or 0 if it has not.
     */
    public long getActiveTime() {
        return toActiveTime(factory.clock.get());
    }

    /**
     * Sets the network config and takes the config id from it.
     *
     * @param config the configuration that should be used.
     */
    public void setConfig(com.zennetec.analytics.internal.layers.network.configs.NetworkConfig config) {
        configId = config.getEndpoint();
        this.config = config;
    }

    @Override
    public long getActiveDuration() {
        return (activeSince == 0 ? factory.clock.get() : activeSince) - createTime;
    }

    @Override
    public com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView getLifecycle() {
        return lifecycle;
    }

    @Override
    public boolean isFinished() {
        return state == SessionState.INACTIVE
                || state == SessionState.PENDING
                || state == SessionState.ENDED
                || state == SessionState.DISCARDED;
    }

    @Override
    public com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity getSdkSettings() {
        return lifecycle.getIdentity();
    }

    @Override
    public boolean hasCrash() {
        return crashInfo != null;
    }

    @Override
    public long toActiveTime(long time) {
        if (activeSince == 0 || time < activeSince) {
            return 0;
        }
        return time - activeSince;
    }

    @Override
    public SessionState getState() {
        return state;
    }

    @Override
    public boolean isRunning() {
        return state == SessionState.PAUSED
                || state == SessionState.STARTED
                || state == SessionState.BACKGROUND
                || state == SessionState.RESUMED;
    }

    @Override
    public String toString() {
        return getConfigId();
    }

    @Override
    public com.zennetec.analytics.internal.layers.network.configs.NetworkConfig getConfig() {
        if (config == null) {
            return com.zennetec.analytics.internal.layers.network.configs.NetworkConfig.getInstance();
        }

        return config;
    }

    /**
     * Gets the id of the session's current user.
     *
     * @return the current user id
     */
    @Override
    public String getUserId() {
        return user.getUserId();
    }

    /**
     * Gets the time elapsed since the session became active, up to its end time if one applies.
     *
     * @return The elapsed time.
     */
    @Override
    public long getForegroundTime() {
        long end = (getEffectiveEnd() == -1) ? factory.clock.get() : endTime;
        return end - activeSince;

    }

    /**
     * Moves the session to the given state.
     *
     * @param state sets the session to the specified state
     */
    public void setState(SessionState state) {
        if (state == SessionState.STARTED) {
            payloads.add(new SessionSnapshot(this, -1, this.user));
            activeSince = factory.clock.get();
            EventBuffer.getInstance().setForegroundTime(activeSince);
            this.state = state;
            return;
        }
        if (state == SessionState.PAUSED) {
            EventBuffer.getInstance().resetState(true);
        }
        boolean prev = isFinished();
        this.state = state;

        if (!prev && isFinished()) {
            endTime = factory.clock.get();
        }
    }

    /**
     * Setter. Takes the crash info from the given crash broadcast.
     *
     * @param crashBroadcast the broadcast carrying the crash info
     */
    public void setCrashInfo(final com.zennetec.analytics.internal.layers.detection.broadcasts.CrashBroadcast crashBroadcast) {
        this.crashInfo = crashBroadcast.crash;
    }

    @Override
    public com.zennetec.analytics.internal.layers.detection.crash.CrashInfo getCrashInfo() {
        return crashInfo;
    }
}
