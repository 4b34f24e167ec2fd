/*
 * Pairs a session with a running count that callers raise one step at a time through increment and
 * read with getCount.
 */
package com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionLifecycleManager;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;

public final class SessionCounterBroadcast extends Event2 {
    private SessionInfo session;
    /**
     * Starts at zero and each increment call adds one, so after three calls getCount returns 3.
     */
    private int count;

    public SessionCounterBroadcast(SessionLifecycleManager lifecycleManager, SessionInfo session) {
        this.session = session;
    }

    public int getCount() {
        return this.count;
    }

    public void increment() {
        ++this.count;
    }

    @Override
    public String toString() {
        // Shows only the session after a decoded label; the count is not printed.
        return com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("") + this.session;
    }

    public SessionInfo getSession() {
        return this.session;
    }
}
