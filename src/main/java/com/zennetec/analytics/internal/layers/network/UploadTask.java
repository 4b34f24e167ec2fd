/*
 * Uploads one queued session through the manager's Networker once posted to the handler.
 */
package com.zennetec.analytics.internal.layers.network;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionView;

final class UploadTask implements Runnable {
    final UploadManager manager;
    final SdkSessionView session;
    final boolean forceUpload;

    UploadTask(UploadManager manager, SdkSessionView session, boolean forceUpload) {
        this.manager = manager;
        this.session = session;
        this.forceUpload = forceUpload;
    }

    @Override
    public void run() {
        this.manager.pendingTasks.remove(this);
        // Passes the current session's config id only when that session exists and is finished,
        // otherwise null. Before any SessionBroadcast arrives, manager.session is null, so null is
        // passed.
        this.manager.networker.upload(this.session, this.forceUpload, this.manager.session != null && this.manager.session.isFinished()?this.manager.session.getConfigId():null);
    }
}
