/*
 * Uploads pending offline attachments one after another. syncAll reads the item list from
 * OfflineDocumentStore and runs uploadItem for each item in order. Each upload finds the item's
 * file descriptor and cached path, opens the file through FileVault2, and hands it to
 * AuthFlow.uploadAttachment with an UploadListener that completes or fails that item's
 * Completable. handleUploadError turns failures into a SYNC_ERROR record and swallows them, so the
 * remaining items still run.
 */
package com.zennetec.sdk.offline;

import app.storage.FileVault2;
import app.storage.VaultNamespace;

import com.zennetec.sdk.offline.db.OfflineDocumentStore;

import java.io.File;

import app.core2.AuthFlow;
import app.core2.ServiceNowManager;

import app.offline2.Item;
import app.offline2.OfflineFileDescriptor;

import offline.AttachmentDownloader;
import offline.SyncStatus2;

import logging.Logger2;

public class PendingOfflineAttachmentSyncManager {
    private final OfflineDocumentStore dao;
    private final AuthFlow uploadClient;
    /**
     * Each upload's listener is registered here before the upload begins.
     */
    private final ServiceNowManager progressTracker;
    /**
     * Used only to look up the cached file path for a descriptor key.
     */
    private final AttachmentDownloader settings;
    private final String storageDirectory;
    /**
     * Used only to turn a vault key into a File.
     */
    private final FileVault2 threadScheduler;

    public PendingOfflineAttachmentSyncManager(OfflineDocumentStore settingsController,
                                               AuthFlow identityManager,
                                               AttachmentDownloader fileVault,
                                               FileVault2 schedulers,
                                               ServiceNowManager eventController,
                                               String storageDirectory) {
        this.dao = settingsController;
        this.uploadClient = identityManager;
        this.settings = fileVault;
        this.threadScheduler = schedulers;
        this.progressTracker = eventController;
        this.storageDirectory = storageDirectory;
    }
    
    public io.reactivex.rxjava3.core.Completable syncAll() {
        // concatMapCompletable subscribes to the next item only after the previous one terminates,
        // so uploads never overlap; an empty list completes at once.
        return dao.observeItems().doOnSuccess(itemList -> timber.log.Timber
                .d("About to upload %d offline attachments", itemList.size()))
                .flattenAsObservable(items -> items).concatMapCompletable(this::uploadItem);
    }

    io.reactivex.rxjava3.core.Completable handleUploadError(Throwable error) {
        // Only AttachmentUploadException carries an item to mark; any other error is dropped as
        // well, because the method always returns complete.
        if (error instanceof AttachmentUploadException) {
            timber.log.Timber.d("AttachmentUploadException, updating item in database to show error state");
            final AttachmentUploadException uploadException = (AttachmentUploadException) error;
            Item item = uploadException.item;
            // The message is always "Error uploading attachment", set by the exception
            // constructor.
            item.setSyncMessage(error.getMessage());
            item.setSyncStatus(SyncStatus2.SYNC_ERROR);
            dao.updateItem(uploadException.item);
        }
        return io.reactivex.rxjava3.core.Completable.complete();
    }

    private io.reactivex.rxjava3.core.Completable uploadItem(Item item) {
        return createUploadTask(item).
                doOnComplete(() -> removeEntity(item)).
                onErrorResumeNext(this::handleUploadError);
    }

    private void removeEntity(Item item) {
        dao.addItem(item);
    }
    public io.reactivex.rxjava3.core.Completable createUploadTask(final Item item) {
        // Nothing runs until subscription, and each subscription starts a new upload attempt.
        return io.reactivex.rxjava3.core.Completable.create(e -> this.performUpload(item, e));
    }

    private void performUpload(final Item item,
                               final io.reactivex.rxjava3.core.CompletableEmitter e)   {
        timber.log.Timber.d("About to upload to sync entity with id %s type %s", item.getId().id,
                item.getId().type.toString());
        // Each of the three lookups below can fail; each failure signals an
        // AttachmentUploadException and returns, so the emitter is signalled only once.
        OfflineFileDescriptor descriptor = dao.getFileDescriptor(item.getOfflineAttachmentEntityKey());
        if (descriptor == null) {
            timber.log.Timber.e("Attachment entity null for key %s", item.getOfflineAttachmentEntityKey());
            e.onError(new AttachmentUploadException(item));
            return;
        }

        String filePath = settings.findCachedFile(descriptor.getKey());
        if (filePath == null) {
            timber.log.Timber.e("File to upload doesn't exist for key %s", item.getOfflineAttachmentEntityKey());

            e.onError(new AttachmentUploadException(item));
            return;
        }
        timber.log.Timber.d("About to upload to %s", item.getUploadUrlModel().getRedirectURL());

        File file;
        try {
            // The vault key combines storageDirectory with the cached path found above.
            file = threadScheduler.getFile(VaultNamespace.buildKey(storageDirectory, filePath));
        } catch (java.io.FileNotFoundException notFound) {
            e.onError(new AttachmentUploadException(item));
            return;
        }

        PendingOfflineAttachmentSyncManager$UploadListener eventListener =
                new PendingOfflineAttachmentSyncManager$UploadListener(this, item, file, e);
        // The listener is registered before the upload call so it receives events from the start.
        progressTracker.addEventRecord(eventListener);

        // The emitter is not signalled here: completion or error arrives only through
        // eventListener, while the returned result is observed on the main thread and ignored, and
        // its errors go to Logger2.
        this.uploadClient.uploadAttachment(item.getUploadUrlModel(), file, item.getOriginalFilename(),
                descriptor.getMimeType(), null, eventListener).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
                .mainThread()).subscribe(result -> onUploadCompleted(result), Logger2::e);
    }

    private static void onUploadCompleted(String result) {

    }

    /**
     * A non-static inner class, so creating one needs an enclosing instance; the listener
     * therefore builds it with outer.new.
     */
    public class AttachmentUploadException extends Exception {
        public Item item;

        public AttachmentUploadException(Item item) {
            super("Error uploading attachment");
            this.item = item;

        }
    }

}
