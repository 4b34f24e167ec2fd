/*
 * Bus event holding a Session reference that can be replaced after construction, so a receiver
 * sees whatever session was last set when it reads it.
 */
package com.zennetec.analytics.valk.layers.network.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.valk.layers.lifecycle.session.Session;

public final class SessionBroadcast extends Event2 {
    private Session session;

    public SessionBroadcast(Session session) {
        this.session = session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }
}
