package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.utils.TimestampFormatter;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;

abstract public class SessionBroadcast extends Event2 {
    protected SessionInfo session;

    public boolean isActive() {
        return true;
    }

    /**
     * Returns the timestamp converted by the session, or the raw timestamp without a session
     */
    public long getElapsedTime() {
        return session == null ? getTimestamp() : session.toRelativeTime(getTimestamp());
    }

    public void setSession(SessionInfo sessionInfo) {
        this.session = sessionInfo;
    }

    public SessionInfo getSession() {
        return session;
    }

    public Object[] getArgs() {
        return new String[]{
                TimestampFormatter.formatTimestamp(getTimestamp())
        };
    }

    /**
     * Returns the timestamp as active session time, or the raw timestamp without a session
     */
    public long getAdjustedTime() {
        return session == null ? getTimestamp() : session.toActiveTime(getTimestamp());
    }
}
