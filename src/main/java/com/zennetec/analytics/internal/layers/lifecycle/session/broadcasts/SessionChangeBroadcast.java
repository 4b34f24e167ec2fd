/*
 * Wraps a session and its state as a bus event with no stickiness. Identity rests on the session
 * alone, so equals and hashCode ignore the state and treat two changes for the same session as the
 * same event.
 */
package com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionLifecycleManager;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionState;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.internal.utils.broadcasts.Stickiness;
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe;
import com.zennetec.analytics.internal.utils.JsonUtils;

import java.util.Objects;

@Subscribe
public final class SessionChangeBroadcast extends Event2 {
    public static final Stickiness STICKINESS = Stickiness.NONE;
    
    public final SessionInfo session;
    public final SessionState info;
    private SessionLifecycleManager config;

    public SessionChangeBroadcast(SessionLifecycleManager lifecycleManager, SessionInfo session, SessionState info) {
        this.session = session;
        this.info = info;
    }

    @Override
    public boolean equals(Object other) {
        // The same-class test rejects null and keeps equality symmetric; broadcasts with equal
        // sessions but different info compare equal.
        if(this == other) {
            return true;
        } else if(other != null && SessionChangeBroadcast.class == other.getClass()) {
            SessionChangeBroadcast broadcast = (SessionChangeBroadcast)other;
            return this.session.equals(broadcast.session);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes only the session, so equal broadcasts, which share a session, also get equal hash
        // codes.
        return Objects.hash(this.session);
    }

    @Override
    public String toString() {
        // Joins two decoded labels with the session and the state, so both parts appear here,
        // unlike in SessionBroadcast.
        return JsonUtils.decodeString("") + this.session + SdkIdentity.unscramble("") + this.info;
    }
}
