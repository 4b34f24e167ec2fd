/*
 * Carries a session and its state as a bus event with SINGLE stickiness. Consumers read the
 * session through getSession or the public fields, and UploadManager's SessionListener receives
 * these events.
 */
package com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionState;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.internal.utils.broadcasts.Stickiness;
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe;

@Subscribe
public final class SessionBroadcast extends Event2 {
    public static final Stickiness STICKINESS = Stickiness.SINGLE;
    public final SessionInfo session;
    public final SessionState info;

    public SessionBroadcast(SessionInfo session, SessionState info) {
        this.session = session;
        this.info = info;
    }

    @Override
    public String toString() {
        // Prints a label from SdkIdentity.unscramble followed by the session; the state held in
        // info is left out.
        return SdkIdentity.unscramble("") + this.session;
    }

    public SessionInfo getSession() {
        return this.session;
    }
}
