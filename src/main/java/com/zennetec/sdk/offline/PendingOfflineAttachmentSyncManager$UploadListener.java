/*
 * LogSink callback tied to one attachment upload: reportEvent counts as success and reportError as
 * failure. Both delete the local file and finish the CompletableEmitter created in
 * PendingOfflineAttachmentSyncManager.performUpload. The other callbacks only log. Finishing that
 * emitter is what lets the concatMapCompletable chain in syncAll move on to the next item.
 */
package com.zennetec.sdk.offline;

import java.io.File;
import java.util.List;

import app.offline2.Item;

import app.mobile.LogSink;

class PendingOfflineAttachmentSyncManager$UploadListener implements LogSink
{
    final PendingOfflineAttachmentSyncManager outer;
    final Item item;
    final File file;
    final io.reactivex.rxjava3.core.CompletableEmitter callback;

    PendingOfflineAttachmentSyncManager$UploadListener(PendingOfflineAttachmentSyncManager manager, Item item, File file, io.reactivex.rxjava3.core.CompletableEmitter callback)
    {
        outer = manager;
        this.item = item;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void reportEvent(String event, String key, String value)
    {
        timber.log.Timber
                .d("Uploading %s, complete", item.getUploadUrlModel().getRedirectURL());
        // The local copy is removed before the emitter is signalled, on success and on error
        // alike; the result of delete is not checked.
        file.delete();
        callback.onComplete();
    }

    @Override
    public void reportError(String event, String key, String value, Exception exception)
    {
        timber.log.Timber
                .d(exception, "Uploading %s, error thrown!", item.getUploadUrlModel().getRedirectURL());

        file.delete();
        // The error carries the item so handleUploadError can mark it SYNC_ERROR; outer is needed
        // because AttachmentUploadException is an inner class.
        callback.onError(outer.new AttachmentUploadException(item));
    }

    @Override
    public void reportBatch(List<String> tasks)
    {
        timber.log.Timber
                .d("Parameter Screen getOnGoingTasks");
    }

    @Override
    public void flush()
    {
        timber.log.Timber
                .d("Parameter Screen onAllTaskCompleted");
    }

    @Override
    public void reportStatus(int percent, String message)
    {
        // Percent is formatted with %d%%, so 40 logs as "40% complete".
        timber.log.Timber
                .d("Uploading to %s, %d%% complete", item.getUploadUrlModel().getRedirectURL(), percent);
    }
}
