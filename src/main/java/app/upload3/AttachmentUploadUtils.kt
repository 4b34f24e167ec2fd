/*
 * Uploads an offline write-back action's attachment files one at a time and merges what the server
 * returns. buildUploadContents pairs each file with the upload URL the server issued for its
 * attachment key. collectUploads feeds each item through deferredUpload into runUpload, which
 * starts the REST upload and returns a SingleSubject. AttachmentUploadListener completes that
 * subject from upload callbacks. The results fold into one set of vault keys plus one alert list.
 */
@file:JvmName("AttachmentUploadUtils")

package app.upload3

import app.core2.AuthFlow
import app.core2.ServiceNowManager
import logging.AppLogger
import app.mobile.LogSink
import app.offline2.OfflineWriteBackAction
import timber.log.Timber as Logger
import app.storage.FileVault2
import com.google.gson.Gson
import com.zennetec.sdk.rest.UploadAttachmentResponse
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.getParameterData
import com.zennetec.sdk.rest.responces.AlertResponse.AttachmentResponse
import io.reactivex.rxjava3.subjects.SingleSubject
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiConsumer
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/**
 * Keeps the first alert for each body and preserves order. For example, alerts A(body x), B(body
 * y), C(body x) give [A, B].
 */
fun distinctAlertsByBody(alerts: List<AlertModel>): List<AlertModel> {
    val seenBodies = mutableSetOf<String>()
    val uniqueAlerts = mutableListOf<AlertModel>()

    for (alert in alerts) {
        if (seenBodies.add(alert.body)) {
            uniqueAlerts.add(alert)
        }
    }
    return uniqueAlerts
}

fun buildUploadContents(
    entity: OfflineWriteBackAction?,
    attachments: Map<String, AttachmentResponse>
): List<UploadContent> {
    // A null entity, document or parameter data yields an empty list. Attachment keys without a
    // matching response, or without an upload URL, contribute no files. A null content type
    // becomes an empty string.
    return entity?.getFullDocument()
        ?.getParameterData()
        ?.attachments
        ?.flatMap { (attachmentKey, uploadFiles) ->
            val uploadUrl = attachments[attachmentKey]?.attachmentUploadUrl ?: return@flatMap emptyList()
            uploadFiles.map { UploadContent(it.fileKey, it.contentType ?: "", uploadUrl) }
        }
        .orEmpty()
}

/**
 * Defers runUpload until subscription, so under concatMapSingle each upload starts only after the
 * previous one has finished.
 */
fun deferredUpload(content: UploadContent, restClient: AuthFlow, fileVault: FileVault2, gson: Gson, serviceNow: ServiceNowManager): Single<UploadResult> = Single.defer{
    runUpload(fileVault,content,gson,restClient, serviceNow)
}

// Uploads one file from the vault; the returned source emits the alerts the server sent back for that file.
private fun runUpload(fileVault: FileVault2, content: UploadContent, gson: Gson, restClient: AuthFlow,serviceNow: ServiceNowManager): SingleSource<UploadResult> {
    // The listener completes this subject with success or error once the REST client reports back.
    val subject = SingleSubject.create<UploadResult>()

    // A lookup failure is logged and leaves the file null, in which case no upload request is
    // made.
    val file = try {
        fileVault.getFile(content.fileKeyInVault)
    } catch (e: java.lang.Exception) {
        AppLogger.log("Parameter Screen attachment cannot find ${content.fileKeyInVault} ")
        null
    }

    val fileName = file?.name

    val uploadListener = AttachmentUploadListener(
        fileName = fileName,
        file = file,
        subject = subject,
        content = content,
        gson = gson
    )

    if (file != null) {
        // The emitted string is ignored and errors are only logged. The per-file outcome reaches
        // the caller through the listener and the subject.
        restClient.uploadAttachment(content.urlModel, file, fileName, content.contentType,null, uploadListener)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> { }, Consumer<Throwable> {
                Logger.e(it)
            })
    }

    // The listener is registered with the ServiceNowManager when the returned single is
    // subscribed, not when it is built.
    return subject.doOnSubscribe(Consumer<io.reactivex.rxjava3.disposables.Disposable> { serviceNow.addEventRecord(uploadListener) })
}

fun collectUploads(
    entity: OfflineWriteBackAction?,
    attachments: Map<String, AttachmentResponse>,
    restClient: AuthFlow,
    fileVault: FileVault2,
    gson: Gson, serviceNow: ServiceNowManager
): Single<Pair<MutableSet<String>, MutableList<AlertModel>>> {
    // The uploads run one after another, and the results are folded into one set of file keys
    // plus all alerts.
    return Single.fromCallable { buildContents(entity, attachments) }
        .flatMapObservable { list ->
            io.reactivex.rxjava3.core.Observable.fromIterable(list).concatMapSingle { content ->
                deferredUpload(content, restClient, fileVault,gson,serviceNow)
            }
        }
        .collect({ emptyCollector() }, UploadAccumulator)
}

private fun buildContents(
    entity: OfflineWriteBackAction?,
    attachments: Map<String, AttachmentResponse>
) = buildUploadContents(entity, attachments)

/**
 * Supplies fresh mutable containers for each subscription to the collect.
 */
private fun emptyCollector(): Pair<MutableSet<String>, MutableList<AlertModel>> = Pair(mutableSetOf(), mutableListOf())

private object UploadAccumulator : BiConsumer<Pair<MutableSet<String>, MutableList<AlertModel>>, UploadResult> {
    override fun accept(
        state: Pair<MutableSet<String>, MutableList<AlertModel>>,
        result: UploadResult
    ) {

        // The set drops repeated vault keys. Alerts are appended in full here, without removing
        // duplicates.
        state.first.add(result.uploadedFileName)
        state.second.addAll(result.alerts)
    }
}

class AttachmentUploadListener(
    private val fileName: String?,
    private val file: File?,
    private val subject: SingleSubject<UploadResult>,
    private val content: UploadContent,
    private val gson: Gson
) : LogSink {
    /**
     * Deletes the local file and fails the subject. The error then ends the concatenated stream,
     * so collectUploads fails.
     */
    override fun reportError(
        absolutePath: String,
        uploadId: String,
        serverResponse: String?,
        exception: Exception?
    ) {
        AppLogger.log("Parameter Screen attachment $fileName upload failed.")
        file?.delete()
        subject.onError(Exception("Parameter Screen attachment $fileName upload failed."))
    }

    override fun reportStatus(
        percent: Int,
        uploadId: String
    ) {
        AppLogger.log("Parameter Screen attachment $fileName upload in progress $percent%")
    }

    override fun reportEvent(
        fileName: String?,
        serverResponse: String?,
        uploadId: String?
    ) {
        var completeAlertList = mutableListOf<AlertModel>()

        // A null response gives no alerts. Otherwise the body is parsed as an
        // UploadAttachmentResponse, and a null alerts field also gives an empty list.
        val alerts = if (serverResponse == null) {
            null
        } else gson.fromJson(serverResponse, UploadAttachmentResponse::class.java).alerts
        if (alerts != null && alerts.isNotEmpty()) {
            completeAlertList.addAll(alerts)
        }

        // The local copy is removed after a successful upload as well as after a failed one.
        file?.delete()

        // Reports the vault key from the content, not the fileName parameter.
        subject.onSuccess(UploadResult(content.fileKeyInVault, completeAlertList))
    }

    /**
     * Logs only; completion is signalled per file through reportEvent and reportError.
     */
    override fun flush() {
        AppLogger.log("Parameter Screen onAllTaskCompleted")
    }

    override fun reportBatch(uploadIds: List<String>?) {
        AppLogger.log("Parameter Screen getOnGoingTasks")
    }

}
