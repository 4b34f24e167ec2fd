/*
 * Keeps local copies of attachment files for offline use: the document store maps each
 * attachment's full url to a local file name and content type, and the file vault holds the bytes
 * under keys built from the base url and that name. downloadAllWithProgress skips urls outside the
 * base url or already stored at a matching size, then starts one download per remaining attachment
 * and emits (index, total) pairs. removeOldAttachments and removeUnreferencedAttachments prune
 * store rows and vault files that no longer match, and openAttachmentStream reads a stored file
 * back with its mime type.
 */
package offline;

import androidx.core.util.Pair;

import com.zennetec.sdk.offline.db.OfflineDocumentStore;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

import app.core2.AuthFlow;
import app.offline2.Item;
import app.offline2.OfflineFileDescriptor;
import app.storage.FileVault2;
import app.storage.VaultNamespace;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import app.upload2.AttachmentSettings;

import download.Callback;
import logging.Logger2;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;


import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AttachmentDownloader {
    /**
     * Maps an attachment's full url, or a locally saved file's name, to its local file name and
     * content type; its document ids are what the two pruning methods compare against.
     */
    final OfflineDocumentStore database;
    private final AuthFlow downloader;
    private final AttachmentSettings settings;
    final FileVault2 fileStore;
    /**
     * Scopes every vault key and listing made here, and only attachment urls that start with it
     * are downloaded.
     */
    final String baseUrl;
    /**
     * Receives the subscription of each download started by downloadPair, so whoever disposes this
     * composite also disposes those subscriptions.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable resolver;

    public AttachmentDownloader(OfflineDocumentStore offlineDatabase, AuthFlow downloadHelper, AttachmentSettings attachmentSettings, FileVault2 fileVault2, String str, io.reactivex.rxjava3.disposables.CompositeDisposable disposableManager) {
        this.database = offlineDatabase;
        this.downloader = downloadHelper;
        this.settings = attachmentSettings;
        this.fileStore = fileVault2;
        this.baseUrl = str;
        this.resolver = disposableManager;
    }

    /**
     * Maps each zipped element of downloadAllWithProgress to its (index, total) pair, starting
     * that attachment's download as a side effect.
     */
    private Pair<Integer, Integer> downloadPair(Pair<AttachmentActivityModel, Pair<Integer, Integer>> pair) throws Throwable {
        // Each download is started as its own fire and forget subscription, tracked by the
        // CompositeDisposable; the returned progress pair does not wait for it to finish.
        downloadAttachment(pair.first).toObservable().doOnSubscribe(this.resolver::add).subscribe();
        return pair.second;
    }

    /**
     * Key for distinct in filterNeedingDownload, so models sharing a full url download once; the
     * first in list order is kept.
     */
    private static String getFullUrlOf(AttachmentActivityModel model) throws Throwable {
        return model.getUrl().getFullUrl();
    }

    /**
     * getDocumentText yields the local name recorded for this url, which alreadyDownloaded checks
     * against the vault; that check runs before the base url test, so it also happens for urls the
     * test rejects.
     */
    private boolean needsDownload(AttachmentActivityModel model) throws Throwable {
        return !alreadyDownloaded(model, this.database.getDocumentText(model.getUrl().getFullUrl())) && isFromBaseUrl(model);
    }

    /**
     * Vault files are named by encryptFileName, so each document id goes through it before being
     * compared with File.getName. Example: ids a and b map to names A and B; with files A and C in
     * this base url's Offline listing, only C is deleted.
     */
    private void deleteUnreferencedFiles() throws Throwable {
        Logger2.info("Removing unreferenced attachments");
        List<String> documentIds = this.database.getDocumentIds();
        HashSet hashSet = new HashSet();
        for (String str : documentIds) {
            hashSet.add(this.fileStore.encryptFileName(str));
        }
        File[] files = this.fileStore.listFiles2(VaultNamespace.Offline.toString(), this.baseUrl);
        if (files.length == 0) {
            return;
        }
        for (File file : files) {
            if (!hashSet.contains(file.getName())) {
                Logger2.info("Removing unreferenced attachment %s", file.getName());
                file.delete();
            }
        }
    }

    /**
     * Key for distinct in removeOldAttachments; urlToKeep then maps each remaining model to the
     * same full url, which is the string kept.
     */
    private static String urlToRemove(AttachmentActivityModel model) throws Throwable {
        return model.getUrl().getFullUrl();
    }

    private static String urlToKeep(AttachmentActivityModel model) throws Throwable {
        return model.getUrl().getFullUrl();
    }

    /**
     * Returns a copy of list2 with every element equal to one in list1 removed, so argument order
     * decides the result. Example: list1 [u1] and list2 [u1, u2, x] give [u2, x]; duplicates left
     * in list2 stay.
     */
    private static List subtractList(List list, List list2) throws Throwable {
        ArrayList arrayList = new ArrayList(list2);
        arrayList.removeAll(list);
        return arrayList;
    }

    /**
     * Returns the same list untyped so flattenAsObservable can emit the ids one at a time.
     */
    private static Iterable asIterable(List list) throws Throwable {
        return list;
    }

    /**
     * The row is removed when flatMapCompletable maps the id, before the returned, already
     * complete Completable is subscribed.
     */
    private Completable removeOldAttachment(String str) throws Throwable {
        Logger2.info("Removing old attachment %s", str);
        this.database.removeDocument(str);
        return Completable.complete();
    }

    /**
     * Runs on the calling thread through blockingGet, before the subscribeOn in
     * downloadAllWithProgress applies, so every store lookup and vault check happens on the thread
     * that calls downloadAllWithProgress.
     */
    private List<AttachmentActivityModel> filterNeedingDownload(List<AttachmentActivityModel> list) {
        AttachmentDownloader self = this;
        return Observable.fromIterable(list).distinct(AttachmentDownloader::getFullUrlOf).filter(self::needsDownload).toList().blockingGet();
    }

    /**
     * True only when a name is recorded, the vault holds that key, its size is above zero and
     * settings.sizeMatches accepts it against the model's file size; a FileNotFoundException from
     * the vault is logged and answered false, so the file is fetched again.
     */
    private boolean alreadyDownloaded(AttachmentActivityModel model, String str) {
        try {
            if (str == null || !this.fileStore.hasFile(VaultNamespace.buildKey(this.baseUrl, str))) {
                return false;
            }
            long size = this.fileStore.getSize(VaultNamespace.buildKey(this.baseUrl, str));
            if (size > 0 && this.settings.sizeMatches(model.getFileSize(), size)) {
                Logger2.info("Already have %s, not downloading again", model.getUrl().getFullUrl());
                return true;
            }
            return false;
        } catch (FileNotFoundException e) {
            Logger2.error(e);
            return false;
        }
    }

    private boolean isFromBaseUrl(AttachmentActivityModel model) {
        return model.getUrl().getFullUrl().startsWith(this.baseUrl);
    }

    /**
     * Fetches the model's url into the vault key built from the base url and name; only the
     * callback ends the emitter, so the Completable completes or fails when the download does.
     */
    private void downloadTo(final AttachmentActivityModel model, final String str, final CompletableEmitter completableEmitter) throws Throwable {
        this.downloader.download(false, model.getUrl(), new Callback<Map<String, String>>() {
            @Override
            public void onProgress(int i) {
            }

            @Override
            public void onSuccess(Map<String, String> map) {
                // A missing map or "Content-type" entry takes the error path, so the written file
                // is deleted and no descriptor row is saved.
                if (map == null || map.get("Content-type") == null) {
                    onError(new Exception("Null content type; unsure how to handle"));
                    return;
                }
                String str2 = map.get("Content-type");
                // Stores url to (local name, content type); needsDownload, findCachedFile and
                // openAttachmentStream read this row later.
                AttachmentDownloader.this.database.updateRecord(new OfflineFileDescriptor(model.getUrl().getFullUrl(), str, str2));
                Logger2.info("Finished downloading %s, Content type %s, storing as %s", model.getUrl().getFullUrl(), map, str);
                completableEmitter.onComplete();
            }

            @Override
            public void onError(Exception exc) {
                // Drop whatever part of the file was written
                try {
                    // An IOException here is dropped so the download's own error still reaches the
                    // subscriber.
                    AttachmentDownloader.this.fileStore.delete(VaultNamespace.buildKey(AttachmentDownloader.this.baseUrl, str));
                } catch (IOException ignored) {
                }
                // After disposal, calling onError would hand the error to the global RxJava error
                // handler instead, so it is skipped.
                if (!completableEmitter.isDisposed()) {
                    completableEmitter.onError(exc);
                }
            }
        }, VaultNamespace.buildKey(this.baseUrl, str));
    }

    /**
     * Builds (index, total) from the zero-based index and the filtered list size. Example: three
     * attachments give (0, 3), (1, 3), (2, 3), so the last pair has index total minus one.
     */
    private static Pair<Integer, Integer> pairWithSize(List<AttachmentActivityModel> list, Integer num) throws Throwable {
        return new Pair<>(num, list.size());
    }

    /**
     * Nothing is deleted until subscription; an exception from the store or vault becomes this
     * Completable's error.
     */
    public Completable removeUnreferencedAttachments() {
        final AttachmentDownloader self = this;
        return Completable.fromAction(() -> self.deleteUnreferencedFiles());
    }

    /**
     * An empty list keeps no url, so every stored id is removed.
     */
    public Completable removeOldAttachments(List<AttachmentActivityModel> list) {
        Logger2.info("Removing old attachments");
        final AttachmentDownloader self = this;
        // Removes stored documents whose urls are not in the given list
        return Observable.fromIterable(list).distinct(AttachmentDownloader::urlToRemove).map(AttachmentDownloader::urlToKeep).toList().zipWith(this.database.observeDocumentIds(), (list1, list2) -> subtractList(list1, list2)).flattenAsObservable(ids -> (Iterable<String>) asIterable(ids)).flatMapCompletable(self::removeOldAttachment);
    }

    /**
     * Only the vault is cleared; store rows, including descriptors, stay.
     */
    public void clearFiles() {
        this.fileStore.clearAll();
    }

    /**
     * A null model fails at once. The local name is fixed when this is called, while the download
     * runs only on subscription, so each subscription downloads again to that same name.
     */
    public Completable downloadAttachment(final AttachmentActivityModel model) {
        if (model == null) {
            return Completable.error(new OfflineSyncManager.OfflineException());
        }
        final String str = getAttachmentPrefix();
        final AttachmentDownloader self = this;
        return Completable.create(completableEmitter -> self.downloadTo(model, str, completableEmitter));
    }

    /**
     * The range has the same length as the filtered list, so zip pairs every attachment and ends
     * with it; an empty filtered list completes with no items. Pairs are emitted on the io
     * scheduler.
     */
    public Observable<Pair<Integer, Integer>> downloadAllWithProgress(List<AttachmentActivityModel> list) {
        List<AttachmentActivityModel> filterNeedingDownload = filterNeedingDownload(list);
        Observable<Pair<Integer, Integer>> range = Observable.range(0, filterNeedingDownload.size()).map(num -> pairWithSize(filterNeedingDownload, num));
        final AttachmentDownloader self = this;
        return Observable.fromIterable(filterNeedingDownload).zipWith(range, Pair::new).map(self::downloadPair).subscribeOn(Schedulers.io());
    }

    /**
     * downloadAttachment uses this whole value as the local file name and the name part of the
     * vault key.
     */
    public String getAttachmentPrefix() {
        return this.settings.prefixFor("offline_attachments_");
    }

    /**
     * Returns the recorded local name only when the vault holds it, with no size check unlike
     * alreadyDownloaded; null when no name is recorded, the file is missing or the vault throws
     * FileNotFoundException.
     */
    public String findCachedFile(String str) {
        String documentText = this.database.getDocumentText(str);
        try {
            if (documentText == null || !this.fileStore.hasFile(VaultNamespace.buildKey(this.baseUrl, documentText))) {
                return null;
            }
        } catch (FileNotFoundException e) {
            return null;
        }
        return documentText;
    }

    /**
     * Keeps files picked while offline: each is copied into the vault under its local name, gets an
     * attachment row keyed by that name and a pending row that PendingOfflineAttachmentSyncManager
     * uploads once online. The picked file itself is left where it is.
     */
    public Completable saveAttachments(List<OfflineAttachmentRequest> requests, UrlModel uploadUrl,
                                       ActionMetadataModel actionMetadata, String documentContext,
                                       String cacheKey, boolean scriptSupported) {
        return Completable.fromAction(() -> {
            // Every pending item from this call carries the action's name, or null when no
            // metadata is given.
            String label = actionMetadata != null ? actionMetadata.getName() : null;
            for (OfflineAttachmentRequest request : requests) {
                File source = new File(request.getFilePath());
                // The copy in the temp dir takes the local name, so the file handed to importFile
                // is named as the store rows expect.
                File staged = new File(System.getProperty("java.io.tmpdir"), request.getLocalName());
                com.google.common.io.Files.copy(source, staged);
                // blockingAwait waits on the thread running this action; a failure ends the loop,
                // with rows for earlier requests already written.
                this.fileStore.importFile(staged, VaultNamespace.Offline.toString(), this.baseUrl).blockingAwait();
                // The local name is both document id and local file name, so
                // openAttachmentStream(localName) finds the file.
                this.database.updateRecord(new OfflineFileDescriptor(request.getLocalName(), request.getLocalName(), request.getContentType()));
                // Each item gets id 0, the time of saving, the picked file's own name and status
                // NOT_SYNCED.
                this.database.updateItem(new Item(0, request.getLocalName(), uploadUrl, new Date(), label,
                        source.getName(), SyncStatus2.NOT_SYNCED, null));
            }
        });
    }

    /**
     * Sums only the Offline namespace under this base url.
     */
    public long getTotalSize() {
        return this.fileStore.getTotalSize(VaultNamespace.Offline.toString(), this.baseUrl);
    }

    /**
     * Takes an attachment url or a locally saved name, opens the vault file and pairs it with the
     * recorded mime type; the caller must close the stream. No descriptor, no file or any
     * exception gives null.
     */
    public MimeStreamInfo openAttachmentStream(String str) {
        try {
            OfflineFileDescriptor documentEntryDao = this.database.getDocumentEntryDao(str);
            if (documentEntryDao != null) {
                String localFilename = documentEntryDao.getLocalFilename();
                if (this.fileStore.hasFile(VaultNamespace.buildKey(this.baseUrl, localFilename))) {
                    return new MimeStreamInfo(new FileInputStream(this.fileStore.getFile(VaultNamespace.buildKey(this.baseUrl, localFilename))), documentEntryDao.getMimeType());
                }
                return null;
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }
}
