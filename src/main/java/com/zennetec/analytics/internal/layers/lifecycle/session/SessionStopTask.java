/*
 * A completion callback that keeps a session manager and a SessionChangeBroadcast.
 */
package com.zennetec.analytics.internal.layers.lifecycle.session;

import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionChangeBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.CompletionCallback;

final class SessionStopTask extends CompletionCallback {

    final SessionLifecycleManager owner;
    final SessionChangeBroadcast broadcast;

    SessionStopTask(SessionLifecycleManager owner, SessionChangeBroadcast broadcast) {
        this.owner = owner;
        this.broadcast = broadcast;
    }

    @Override
    public void onComplete() {
        // Reposts the same stored broadcast object once the callback completes.
        broadcast.postAgain();
    }
}
