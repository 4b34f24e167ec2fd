package com.zennetec.analytics.internal.layers.lifecycle.session;

import java.util.List;

public interface SessionInfo {

    /**
     * Gets the config id of the session
     *
     * @return the string id
     */
    String getConfigId();

    /**
     * Gets the config used for this session
     *
     * @return the NetworkConfig
     */
    com.zennetec.analytics.internal.layers.network.configs.NetworkConfig getConfig();

    /**
     * Gets the user payloads recorded for this session
     *
     * @return List of the recorded payloads
     */
    List<Session> getPayloads();

    /**
     * Returns whether the session is paused.
     */
    boolean isPaused();

    /**
     * Returns whether the session is running.
     *
     * @see #isPaused()
     */
    boolean isRunning();

    /**
     * @return Whether the session has been reported.
     */
    boolean isReported();

    /**
     * Gets the time from the creation of the session until its end time, or until now.
     *
     * @return The elapsed time.
     */
    long getDuration();

    /**
     * Gets the time elapsed since the session became active, up to its end time if one applies.
     *
     * @return The elapsed time.
     */
    long getForegroundTime();

    /**
     * Gets the time from the creation of the session until it became active, or until now if it
     * has not.
     *
     * @return The elapsed time.
     */
    long getActiveDuration();

    /**
     * Gets the time the session was created.
     *
     * @return The creation time.
     */
    long getCreateTime();

    /**
     * Converts a time to a time relative to the creation of the session.
     *
     * @param time The time to convert.
     * @return The time since the creation of the session, or 0 for earlier times.
     */
    long toRelativeTime(long time);

    /**
     * Converts a time to a time relative to when the session became active.
     *
     * @param time The time to convert.
     * @return The time since the session became active, or 0 if it has not or for earlier times.
     */
    long toActiveTime(long time);


    /**
     * Whether the session currently has crash info attached.
     *
     * @return false if no crash; true if it crashed.
     */
    boolean hasCrash();

    /**
     * Gets the current session state.
     *
     * @return the current session state.
     */
    SessionState getState();

    /**
     * Gets the id of the session's current user.
     *
     * @return the current user id
     */
    String getUserId();

    /**
     * @return whether the session has stopped: inactive, pending, ended or discarded.
     */
    boolean isFinished();

    /**
     * get the crash info
     *
     * @return the crash info
     */
    com.zennetec.analytics.internal.layers.detection.crash.CrashInfo getCrashInfo();

    /**
     * @return the lifecycle state this session is attached to
     */
    com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView getLifecycle();

    /**
     * @return the sdk settings of the lifecycle this session is attached to.
     */
    com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity getSdkSettings();
}
