package com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionState;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.internal.utils.broadcasts.Stickiness;

/**
 * The session that has started, kept for late subscribers until it is over.
 */
public final class CurrentSessionBroadcast extends Event2 {
    public static final Stickiness STICKINESS = Stickiness.SINGLE;
    public final SessionInfo session;
    public final SessionState state;

    public CurrentSessionBroadcast(SessionInfo session, SessionState state) {
        this.session = session;
        this.state = state;
    }
}
