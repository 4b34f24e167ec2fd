/*
 * Keeps UploadManager's current session in step with session broadcasts. A sticky delivery clears
 * it to null, while a regular delivery stores the broadcast's session. UploadTask later reads that
 * session for its config id.
 */
package com.zennetec.analytics.internal.layers.network;

import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.StickyListener;

final class SessionListener implements StickyListener<SessionBroadcast> {
    final UploadManager manager;

    SessionListener(UploadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStickyEvent(SessionBroadcast broadcast) {
        this.manager.session = null;
    }

    @Override
    public void onEvent(SessionBroadcast broadcast) throws Exception {
        this.manager.session =  broadcast.getSession();
    }
}
