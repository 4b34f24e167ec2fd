/*
 * Event announcing a session's start or end. equals and hashCode delegate to the wrapped session,
 * so two broadcasts for the same session compare equal whatever end reason was set when each was
 * posted.
 */
package com.zennetec.analytics.valk.layers.lifecycle.session.broadcasts;

import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.valk.layers.lifecycle.session.Session;

import java.util.Objects;

public final class SessionBroadcast extends Event2 {

    public final Session session;

    public SessionBroadcast(Session session) {
        this.session = session;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        SessionBroadcast instance = (SessionBroadcast) other;
        return session.equals(instance.session);
    }

    @Override
    public int hashCode() {
        return Objects.hash(session);
    }

    @Override
    public String toString() {
        // getEndReason is read when toString runs, so the text shows the session's current reason
        // rather than the one it had when posted.
        return com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("") + session +
                CollectionUtils.decodeString("") + session.getEndReason();
    }
}
