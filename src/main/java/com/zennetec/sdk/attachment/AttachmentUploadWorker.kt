/*
 * Runs a single attachment upload as a WorkManager coroutine worker. It loads the upload
 * registered under this worker's id, builds its file part, marks it started and sends it through
 * UploadApi. On success it sets uploadProgress to 100 and returns the upload id and progress as
 * output data. A CancellationException is logged and turns into Result.failure(), while any other
 * exception propagates out of doWork.
 */
package com.zennetec.sdk.attachment

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import progress.ProgressReporter
import app.upload.UploadApi
import app.upload.UploadHelper

class AttachmentUploadWorker(appContext: Context, workParams: WorkerParameters, private val networkService: UploadApi, private val attachmentUploadRegister: UploadHelper): CoroutineWorker(appContext, workParams), ProgressReporter {

    /**
     * Starts at 0 and is set only once, to 100, after a successful upload.
     */
    override val uploadProgress = kotlinx.coroutines.flow.MutableStateFlow(0L)

    override suspend fun doWork(): Result = coroutineScope {
        val upload = attachmentUploadRegister.getUpload(id.toString())
        val filePart = attachmentUploadRegister.createFilePart(upload)
        // The upload is marked started before the network call, so it stays marked even if the
        // call fails.
        attachmentUploadRegister.markUploadStarted(upload)
        try {
            networkService.uploadAttachment(upload.uploadUrl, upload.fileName, filePart)
            uploadProgress.value = 100L
            val data = workDataOf(
                "Upload Id" to upload.uploadId,
                "current_upload_progress" to 100L
            )
            return@coroutineScope Result.success(data)
        } catch (e: CancellationException) {
            // A cancelled upload is logged and reported as a failure
            timber.log.Timber.Forest.e(e)
        }
        // Reached only when the catch block ran.
        Result.failure()
    }

    companion object
}
