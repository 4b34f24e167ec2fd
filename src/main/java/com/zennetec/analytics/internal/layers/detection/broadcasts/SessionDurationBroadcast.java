package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.constants.ConstantStrings;

import java.util.Objects;

/**
 * Event which broadcasts the remaining and consumed active duration of a session.
 */
public final class SessionDurationBroadcast extends SessionBroadcast {
    private final long startTime;
    private final Long endTime;
    private final long limit;

    public SessionDurationBroadcast(long startTime, Long endTime, long limit, SessionInfo info) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.limit = limit;
        session = info;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SessionDurationBroadcast that = (SessionDurationBroadcast) o;
        return startTime == that.startTime;
    }

    @Override
    public int hashCode() {
        return Objects.hash(startTime);
    }

    /**
     * Gets how much active time is left for this session to run, capped by the session's foreground time.
     */
    public long getRemainingTime() {
        long elapsed = session.toActiveTime(endTime != null ? endTime : Clock.now());
        long remainingSession = elapsed - getElapsedSinceStart();
        return Math.min(remainingSession, session.getForegroundTime());
    }

    @Override
    public String toString() {
        return CollectionUtils.decodeString("") + getRemainingTime() + ConstantStrings.unscramble("") + session;
    }


    /**
     * Gets the start time as active session time, never below zero.
     */
    public long getElapsedSinceStart() {
        long elapsed = session.toActiveTime(startTime);
        return Math.max(elapsed, 0);
    }
}
