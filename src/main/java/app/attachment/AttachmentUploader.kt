/*
 * Sends picked files to the server when online or, while offline, hands them to the offline
 * attachment store for a later upload. uploadFileByName compresses JPEG images and MP4 videos on a
 * background thread and then calls uploadFile, which resolves the file and lets dispatchUpload
 * choose between the REST upload and enqueueUpload. uploadQueue stores a batch of already prepared
 * files offline and skips those carrying an error, while uploadSingle prepares one queued file.
 * pendingUploadId, the cancelled flag and compositeDisposable are shared by the upload paths and
 * the cancel methods, so cancelling affects work started by any of them.
 */
package app.attachment

import android.content.Context
import android.media.MediaMetadataRetriever
import app.core2.AuthFlow
import app.core2.ServiceNowManager
import app.document.AttachmentOptionsManager
import app.mobile.LogSink
import app.res.OfflineModeManager
import app.res.R
import app.storage.FileVault2
import app.upload2.UploadFile
import app.upload2.UploadStatus
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.ImageUtils
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.general.UrlModel
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Provider
import offline.OfflineAttachmentRequest
import offline.AttachmentDownloader
import logging.Logger2
import java.io.File
import java.util.Collections
import java.util.Queue
import java.util.UUID

/**
 * Uploads attachments to the server, or queues them for a later upload while offline.
 * Allows to cancel individual uploads, or all of them.
 */
class AttachmentUploader(
    private val fileChooserHelper: AttachmentOptionsManager,
    private val fileVault: FileVault2,
    private val offlineModeTracker: OfflineModeManager,
    private val offlineAttachmentsRepositoryProvider: Provider<AttachmentDownloader>,
    private val restClientProvider: Provider<AuthFlow>,
    private val context: Context,
    private val documentRepositoryProvider: Provider<DocumentRepository?>,
    private val serviceNowProvider: Provider<ServiceNowManager>
) {
    /**
     * Id emitted by the online upload; cancelPendingUpload uses it to cancel exactly that upload.
     * It is null when there is nothing to target.
     */
    private var pendingUploadId: String? = null
    /**
     * Set by cancelAll, and by cancelPendingUpload when it can't cancel a specific online upload;
     * cleared only at the start of uploadFileByName and read after compression finishes.
     */
    private var cancelled = false

    /**
     * Keeps track of asynchronous tasks
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Pass the file selected, the mime type determined and the server side upload Url retrieved
     * to this function, and it will upload the file to the server, or queue it while offline.
     */
    fun uploadFile(
        fileStr: String,
        contentType: String,
        uploadUrl: UrlModel?,
        addAttachmentActionId: String?,
        listener: LogSink,
        fromFileVault: Boolean = false,
        uploadId: String? = null,
        documentContext: String?,
        isOfflineAttachmentScriptSupported: Boolean
    ) {
        // A null upload URL ends the call silently, so the listener receives neither an event nor
        // an error.
        if (uploadUrl == null) {
            return
        }
        // With fromFileVault the string is a name the vault resolves; otherwise it is used
        // directly as a filesystem path.
        val file = if (fromFileVault) fileVault.getFile(fileStr) else File(fileStr)
        dispatchUpload(
            file,
            contentType,
            uploadUrl,
            addAttachmentActionId,
            listener,
            uploadId,
            documentContext,
            isOfflineAttachmentScriptSupported
        )
    }

    private fun dispatchUpload(
        file: File,
        contentType: String,
        uploadUrl: UrlModel,
        addAttachmentActionId: String?,
        listener: LogSink,
        uploadId: String?,
        documentContext: String?,
        isOfflineAttachmentScriptSupported: Boolean
    ) {
        // The offline state is read at dispatch time, which comes after any compression, not when
        // the upload was requested.
        if (offlineModeTracker.isOffline) {
            enqueueUpload(
                file,
                contentType,
                uploadUrl,
                addAttachmentActionId,
                documentContext,
                listener,
                isOfflineAttachmentScriptSupported
            )
        } else {
            val restClient = restClientProvider.get()
            // The listener is registered for event records before the upload starts, so it is in
            // place for the whole upload.
            serviceNowProvider.get().addEventRecord(listener)
            // This subscription is not added to compositeDisposable, so clearing it doesn't stop
            // the upload; cancelling goes through the REST client and the id saved by setPendingId
            // instead. Its error handler only logs.
            restClient.uploadAttachment(
                uploadUrl,
                file,
                file.name,
                contentType,
                uploadId,
                listener
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                { upId: String -> this.setPendingId(upId) },
                { e ->
                    Logger2.AppLogger.e(
                        e
                    )
                })
        }
    }

    /**
     * Asynchronously converts images and videos to a compressed version of themselves,
     * other files are passed on unchanged
     * @param inputFile The original, uncompressed file
     * @param contentType The mime type of the file
     */
    private fun prepareFileForUpload(
        inputFile: File,
        contentType: String?,
        context: Context
    ): Single<File> {
        // For compressing images
        if (contentType == "image/jpeg") {
            // The compression runs inside map, so it runs on whatever scheduler the caller
            // subscribes on: io in uploadFileByName, computation in uploadSingle.
            return Single.just<File>(inputFile)
                .map<File>({ file: File? ->
                    ImageUtils.compressImage(
                        file
                    )
                })
            // For compressing videos
        } else if (contentType == "video/mp4") {
            // The Single completes only when the compression task calls back, not when this block
            // returns.
            return Single.create<File>({ emitter: SingleEmitter<File> ->
                val outputFile = File.createTempFile("mini", "mp4", context.cacheDir)
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(inputFile.path)
                val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                retriever.release()

                // The duration is only null-checked below. A non-numeric value would throw
                // NumberFormatException inside create and fail the Single; "2500" becomes 2500000.
                val durationInt = duration?.toLong()?.times(1000L)

                // Any missing metadata fails the Single, and the caller marks the file as failed.
                if (width != null && height != null && rotation != null && durationInt != null) {
                    // The task hands the compressed file to the emitter; a null file from the task
                    // would throw at the !! operator.
                    val task = VideoCompressTask(
                        inputFile,
                        outputFile
                    ) { inputFile: File? -> emitter.onSuccess(inputFile!!) }
                    task.startCompression()
                } else {
                    emitter.onError(Throwable())
                }
            })
        } else {
            // Any other type passes through as the same File instance. uploadSingle relies on that
            // identity to decide whether to delete the original.
            return Single.just<File>(inputFile)
        }
    }

    private fun enqueueUpload(
        file: File,
        contentType: String,
        uploadUrl: UrlModel,
        addAttachmentActionId: String?,
        documentContext: String?,
        listener: LogSink,
        isOfflineAttachmentScriptSupported: Boolean
    ) {
        // The repository provider may return null, in which case the action metadata sent with the
        // offline request is null.
        val documentRepository = documentRepositoryProvider.get()
        val actionMetadata = documentRepository?.getActionMetadata(addAttachmentActionId)
        // Each request gets its own random local name, so repeated saves of the same file don't
        // share a name.
        val localName = generateLocalName()
        // Saves a single-item request on the io thread. On success the listener gets an event for
        // the file path; on failure it gets an error wrapping the throwable.
        val disposable = offlineAttachmentsRepositoryProvider.get()
            .saveAttachments(
                Collections.singletonList(
                    OfflineAttachmentRequest(
                        contentType,
                        file.absolutePath,
                        file.length(),
                        localName,
                        uploadUrl.redirectURL
                    )
                ), uploadUrl, actionMetadata, documentContext, null, isOfflineAttachmentScriptSupported
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    listener.reportEvent(
                        file.absolutePath,
                        null,
                        null
                    )
                },
                { e: Throwable? ->
                    listener.reportError(
                        file.absolutePath,
                        "",
                        null,
                        Exception(e)
                    )
                })
        // Tracked so that cancelAll and cancelPendingUpload can dispose of the save before its
        // result reaches the listener.
        this@AttachmentUploader.compositeDisposable.add(disposable)
    }

    /**
     * Simple setter for the pending id of a document upload.
     */
    fun setPendingId(uploadId: String?) {
        this.pendingUploadId = uploadId
    }

    /**
     * After this, cancelPendingUpload no longer has an id to cancel and falls through to setting
     * the cancelled flag.
     */
    fun resetPendingId() {
        pendingUploadId = null
    }

    /**
     * Cancels all incomplete uploads, and prevents queued uploads from executing.
     */
    fun cancelAll() {
        val restClient = restClientProvider.get()
        // Disposes the compression and offline-save subscriptions; online uploads are stopped
        // separately by cancelAllUploads on the next line.
        compositeDisposable.clear()
        restClient.cancelAllUploads()

        pendingUploadId = null
        // Stays true until the next uploadFileByName call resets it.
        cancelled = true
    }

    /**
     * Cancels the pending upload
     */
    fun cancelPendingUpload() {
        val restClient = restClientProvider.get()
        // This runs before the branch, so pending compressions and offline saves are dropped even
        // when a specific online upload is also cancelled.
        compositeDisposable.clear()
        if (!offlineModeTracker.isOffline) {
            // Online with a known id, only that upload is cancelled and the method returns without
            // setting the cancelled flag.
            if (restClient != null && pendingUploadId != null) {
                restClient.cancelFileUpload(pendingUploadId ?: "")
                pendingUploadId = null
                return
            }
        }
        // Reached when offline or when no id is pending.
        cancelled = true
    }

    /**
     * Unlike cancelPendingUpload, this leaves pendingUploadId, the disposables and the cancelled
     * flag alone; when offline or given a null id it does nothing.
     */
    fun cancelUpload(fileUploadId: String?) {
        Logger2.AppLogger.d("#cancelUpload#fileUploadId = %s", fileUploadId)
        val restClient = restClientProvider.get()
        if (!offlineModeTracker.isOffline) {
            if (restClient != null && fileUploadId != null) {
                restClient.cancelFileUpload(fileUploadId)
            }
        }
    }

    fun isUploadCancelled(): Boolean {
        return cancelled
    }

    private fun generateLocalName(): String {
        // The name is the fixed prefix followed by a random UUID.
        return "localOfflineAttachment-" + UUID.randomUUID()
    }

    fun uploadFileByName(
        name: String,
        contentType: String,
        urlModel: UrlModel,
        defaultUploadListener: LogSink,
        addAttachmentActionId: String?,
        documentContext: String?,
        isOfflineAttachmentScriptSupported: Boolean
    ) {
        // Cleared first so that an earlier cancellation doesn't drop this new upload.
        cancelled = false
        val file = File(name)
        // Compression runs on the io scheduler and the result is handled on the main thread, where
        // uploadFile then dispatches it.
        val sub = prepareFileForUpload(file, contentType, context)
            .map({ file: File -> file.absolutePath })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { absoluteFile: String? ->
                    if (!isUploadCancelled()) {
                        // Called without fromFileVault and without an upload id, so the compressed
                        // path is used as it stands and the server assigns the id.
                        uploadFile(
                            absoluteFile!!,
                            contentType,
                            urlModel,
                            addAttachmentActionId,
                            defaultUploadListener,
                            documentContext = documentContext,
                            isOfflineAttachmentScriptSupported = isOfflineAttachmentScriptSupported,
                        )
                    } else {
                        // A cancellation that lands during compression deletes the original input
                        // file, not the compressed copy, and logs a null throwable.
                        logErrorAndDelete(null, file)
                    }
                },
                { t: Throwable -> logErrorAndDelete(t, file) }
            )
        // Tracked so that cancelAll and cancelPendingUpload can stop compression that is still
        // running.
        compositeDisposable.add(sub)
    }

    /**
     * Simple error reporter to diagnose compression errors
     * @param t Throwable to handle
     * @param localUploadFile The original, uncompressed file to delete if upload not successful
     */
    private fun logErrorAndDelete(t: Throwable?, localUploadFile: File) {
        Logger2.AppLogger.e(t)
        // Always deletes the file, both after a compression error and after a cancellation.
        localUploadFile.delete()
    }

    fun uploadQueue(
        queue: Queue<UploadFile>,
        urlModel: UrlModel,
        listener: LogSink,
        addAttachmentActionId: String?,
        documentContext: String?,
        offlineDataSourceDocumentCacheKey: String?,
        isOfflineAttachmentScriptSupported: Boolean
    ) {
        // Files that already carry an error are only counted, for the summary message; they are
        // never saved.
        val invalidFiles: MutableList<UploadFile> = ArrayList()
        for (uploadFile in queue) {
            if (uploadFile.error != null) {
                invalidFiles.add(uploadFile)
            }
        }
        val invalidFilesCount = invalidFiles.size

        val items: MutableList<UploadFile> = ArrayList()
        for (uploadFile in queue) {
            if (uploadFile.error == null) {
                items.add(uploadFile)
            }
        }

        // With no valid files nothing is saved and the listener is not told, even when invalid
        // files exist.
        if (items.isNotEmpty()) {
            val uploadRequests: MutableList<OfflineAttachmentRequest> = ArrayList()
            val documentRepository = documentRepositoryProvider.get()
            val actionMetadata: ActionMetadataModel? = if (documentRepository != null) {
                documentRepository.getActionMetadata(addAttachmentActionId)
            } else null

            for (result in items) {
                if (result != null) {
                    // The file length is read now; a missing file yields 0.
                    val file = File(result.fileName)
                    val localName = generateLocalName()
                    uploadRequests.add(
                        OfflineAttachmentRequest(
                            result.contentType,
                            file.absolutePath,
                            file.length(),
                            localName,
                            urlModel.redirectURL,
                        )
                    )
                }
            }

            val disposable = offlineAttachmentsRepositoryProvider.get()
                .saveAttachments(
                    uploadRequests,
                    urlModel,
                    actionMetadata,
                    documentContext,
                    offlineDataSourceDocumentCacheKey,
                    isOfflineAttachmentScriptSupported
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // With any invalid files, a single mixed error is reported instead of per-file
                    // events. For example, a queue of 5 with 2 invalid gives 3 and "attachments"
                    // against 2 and "attachments".
                    if (invalidFilesCount > 0) {
                        val total = queue.size
                        val validFilesSize = total - invalidFilesCount
                        listener.reportError(
                            "outbox",
                            "",
                            context.getString(
                                R.string.notification_attachments_semicolon_format,
                                validFilesSize,
                                getFilesCountMessage(validFilesSize),
                                invalidFilesCount,
                                getFilesCountMessage(invalidFilesCount)
                            ),
                            Exception("out box save failed")
                        )
                    } else {
                        // Only when every file was valid does each file get a success event,
                        // followed by one flush.
                        for (result in items) {
                            listener.reportEvent(result.fileName, null, null)
                        }
                        listener.flush()
                    }
                }, { t: Throwable? ->
                    listener.reportError(
                        "outbox",
                        "",
                        null,
                        Exception(t)
                    )
                })

            compositeDisposable.add(disposable)
        }
    }

    /**
     * Only exactly 1 takes the singular string; 0 and every larger count take the plural.
     */
    private fun getFilesCountMessage(fileSize: Int): String {
        return if (fileSize == 1) {
            context.getString(R.string.notification_attachment)
        } else {
            context.getString(R.string.notification_attachments)
        }
    }

    fun uploadSingle(uploadFile: UploadFile, errorMessage: String): Single<UploadFile> {
        // Deferred so that reading the file and compressing it start only when the caller
        // subscribes.
        return Single.defer<UploadFile>(
            {
                val file = File(uploadFile.fileName)
                // A file in the FAILED state is returned unchanged, without compression and
                // without a new id.
                if (uploadFile.state != UploadStatus.FAILED) {
                    return@defer  prepareFileForUpload(file, uploadFile.contentType, context)
                        .subscribeOn(Schedulers.computation())
                        .map(
                            { file1: File ->
                                // The original goes once compression made the copy that is uploaded; a file sent
                                // as it is stays until its upload.
                                if (file1 != file) {
                                    Logger2.AppLogger.d("deleting file  " + uploadFile.fileName)
                                    // The original is removed only when compression produced a
                                    // different file.
                                    file.delete()
                                }
                                // Each successful preparation gets a fresh upload id and the size
                                // of the file that will actually be sent.
                                uploadFile.copy(file1.absolutePath, fileUploadId = UUID.randomUUID().toString(), fileSize = file1.length())
                            })
                        .onErrorReturnItem(
                            uploadFile.copy( error = errorMessage, fileUploadId = UUID.randomUUID().toString())
                        )
                } else {
                    Logger2.AppLogger.d("validation fail for file with reason:  " + uploadFile.error)
                    return@defer Single.just<UploadFile>(uploadFile)
                }
            })
    }
}
