/*
 * Listens to upload-service callbacks and passes them on to three optional receivers: a UI sink, a
 * one-shot completion callback and an analytics tracker, each set through the AnalyticsListener
 * setters. Progress and success go straight to the UI. Errors are sorted by exception type into
 * messages for the user, and a cancelled partial upload has its local file deleted. Each
 * onCompleted adds to a running byte total and file count; when no other task is left in the
 * service's list, the batch closes: analytics gets one summary event, the UI is flushed, the
 * completion callback fires once and the counters reset.
 */
package app.upload2

import android.content.Context
import logging.Logger
import app.mobile.Callback
import app.mobile.LogSink
import app.upload.AnalyticsListener
import com.google.gson.JsonSyntaxException
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.UploadAttachmentResponse
import core.R
import app.logging.Logger2
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import java.io.File
import java.io.FileNotFoundException
import java.net.UnknownHostException

class UploadObserver(
    private val context: Context,
    private val formatter: FileSizeFormatter) :
    RequestObserverDelegate,
    AnalyticsListener
{
    // Null until onEvent supplies one; both analytics helpers skip silently while it is null.
    var analyticsTracker: AppseeAnalytics? = null
        private set
    override var uiListener: LogSink? = null
        private set
    // Fires at most once per batch, because onCompleted clears it right after calling it.
    var completionListener: Callback? = null
        private set
    // Sum of totalBytes over every onCompleted call in the current batch; reset to 0 when the
    // batch ends.
    private var totalUploadedBytes: Long = 0
    // Net count of completed uploads in the batch: onCompleted adds one and onError takes one
    // away, so a failed upload counts as zero.
    private var completedFileCount = 0

    // region API
    override fun onEvent(analyticsTracker: AppseeAnalytics?) {
        this.analyticsTracker = analyticsTracker
    }

    override fun registerCompletionListener(listener: Callback?) {
        completionListener = listener
    }

    override fun onReset() {
        Logger.appLogger.log("#fetchOnGoingUploadTasks")
        // Pushes the ids of every upload the service currently lists to the UI as one batch.
        uiListener?.reportBatch(UploadService.taskList)
    }

    override fun onUpdate(listener: LogSink?) {
        uiListener = listener
    }

    override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
        Logger.appLogger.log("#onCompleted#uploadInfo = %s -----= %s", uploadInfo.uploadedBytes, uploadInfo.totalBytes)
        // Example: uploads A (2000 bytes) and B (3000 bytes) start together. When A finishes, B is
        // still in the copied list, so only the counters grow. When B finishes, the list is empty,
        // so one event goes out for 2 files and 5000 bytes.
        totalUploadedBytes += uploadInfo.totalBytes
        completedFileCount++

        // Work on a copy of the task list without the finished upload
        val tasks = ArrayList(UploadService.taskList)
        // The service's list may still hold the id of the upload that is finishing now; removing
        // it from the copy lets the last completion see an empty list instead of counting itself
        // as still running.
        val removed = tasks.remove(uploadInfo.uploadId)

        if (removed) {
            Logger2.log("Manually removing upload task from upload task list has helped avoid a concurrency bug.")
        }

        if (tasks.isEmpty()) {
            Logger.appLogger.log("All the files are completed")
            // A batch made only of failures nets a count of 0, so no summary event is sent; the
            // count is reset only inside this branch.
            if (completedFileCount > 0) {
                sendUploadCompleteEvent(completedFileCount, totalUploadedBytes)
                completedFileCount = 0
            }
            uiListener?.flush()
            completionListener?.execute()
            registerCompletionListener(null)
            totalUploadedBytes = 0
        }
    }

    override fun onCompletedWhileNotObserving() {
        Logger.appLogger.log("#onCompletedWhileNotObserving")
    }

    override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
        Logger.appLogger.log("#onError#uploadInfo = %s", uploadInfo.uploadId)
        // The library also calls onCompleted after an error, and that increment cancels this
        // decrement.
        completedFileCount--
        val filesList: String = if (uploadInfo.files.isNotEmpty()) {
            // Only the first file's path is kept; an upload with no files gives an empty string
            // here.
            uploadInfo.files[0].path
        } else {
            ""
        }
        if (exception is UserCancelledUploadException) {
            Logger.appLogger.warn("File upload canceled for %s", uploadInfo.uploadId)
            if (uiListener != null) {
                // A cancel reported at or above 100 percent goes to the UI as a failure; any other
                // cancel deletes the local file.
                if (uploadInfo.progressPercent >= 100) {
                    uiListener!!.reportError(filesList, uploadInfo.uploadId, this.context.getString(R.string.upload_failed), Exception("$filesList failed to upload"))
                } else {
                    deleteFileQuietly(File(filesList))
                }
            } else {
                // Without a UI listener, a cancel always deletes the local file, whatever the
                // progress.
                deleteFileQuietly(File(filesList))
            }
        }
        else if (exception is UploadError) {
            Logger.appLogger.log("File upload error for %s", uploadInfo.uploadId)
            if (uiListener != null) {
                var serverResponse = exception.serverResponse.bodyString
                val responseCode = exception.serverResponse.code
                try {
                    // If the body is not valid JSON, parsing throws, the catch logs it, and the
                    // raw body is reported unchanged.
                    val uploadAttachment = UploadAttachmentResponse.parse(serverResponse)
                    serverResponse = uploadRefusalReason(this.context, uploadAttachment, serverResponse)
                } catch (e: JsonSyntaxException) {
                    Logger2.logException(e, "handleAlertMessages: Unable to parse attachment api response.")
                }
                uiListener!!.reportError(filesList, uploadInfo.uploadId, serverResponse, Exception("$filesList failed to upload"))
                // Server-error analytics are sent only here, inside the UI-listener check, so with
                // no UI listener nothing is tracked; the extension is an empty string for a path
                // without one.
                sendUploadFailedEvent(this.context, uploadInfo, responseCode.toString(), serverResponse, File(filesList).extension)
            }
        }
        else if (exception is UnknownHostException) {
            uiListener?.reportError(filesList, uploadInfo.uploadId, this.context.resources.getString(R.string.network_unavailable), Exception("$filesList failed to upload"))
        }
        else if (exception is FileNotFoundException) {
            uiListener?.reportError(
                filesList,
                uploadInfo.uploadId,
                this.context.resources.getString(R.string.file_not_found),
                Exception("$filesList failed to upload")
            )
        }
        else {
            uiListener?.reportError(filesList, uploadInfo.uploadId, this.context.getString(R.string.upload_failed), Exception("$filesList failed to upload"))
        }
    }

    override fun onProgress(context: Context, uploadInfo: UploadInfo) {
        Logger.appLogger.log("#onProgress#uploadInfo = %s", uploadInfo.uploadId)
        uiListener?.reportStatus(uploadInfo.progressPercent, uploadInfo.uploadId)
    }

    override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
        Logger.appLogger.log("#onSuccess#uploadInfo = %s", uploadInfo.uploadId)
        // Assumes the upload has at least one file, since files[0] throws on an empty list; only
        // that first path and the raw response body reach the UI.
        uiListener?.reportEvent(uploadInfo.files[0].path, serverResponse.bodyString, uploadInfo.uploadId)
    }
    // endregion

    // region Helpers
    private fun deleteFileQuietly(file: File) {
        // Catches exceptions such as SecurityException and logs them; the boolean from delete,
        // which is false when the file is missing, is ignored.
        try {
            file.delete();
        } catch (e: Exception) {
            Logger.appLogger.error(e)
        }
    }

    private fun sendUploadCompleteEvent(numberOfFilesUploaded: Int, totalFileSizeBytes: Long) {
        Logger.appLogger.log("#sendUploadCompleteAppseeEvent")
        if (analyticsTracker != null) {
            val hashMap: MutableMap<String, Any> = HashMap()
            // A current screen name that contains "Mobile Web" marks the upload as coming from the
            // web view; this choice sets both the screen-name value and the tracking call used
            // below.
            val isWebViewUpload = analyticsTracker!!.getCurrentScreen()?.contains("Mobile Web") ?: false
            hashMap[AppseeAnalytics.AnalyticsKey.FILES_UPLOADED.keyString] = numberOfFilesUploaded
            hashMap[AppseeAnalytics.AnalyticsKey.FILES_TOTAL_SIZE_UPLOADED.keyString] = formatter.formatFileSize2(context, totalFileSizeBytes)
            hashMap[AppseeAnalytics.AnalyticsKey.SCREEN_TYPE.keyString] = analyticsTracker!!.getCurrentScreen() ?: ""
            if (!isWebViewUpload) {
                hashMap[AppseeAnalytics.AnalyticsKey.SCREEN_NAME.keyString] = analyticsTracker!!.getInstanceId() ?: ""
            } else {
                hashMap[AppseeAnalytics.AnalyticsKey.SCREEN_NAME.keyString] = AppseeAnalytics.ScreenSource.MOBILE_WEB_SCREEN.screenString
            }
            if (isWebViewUpload) {
                analyticsTracker!!.trackCustomEvent(AppseeAnalytics.AnalyticsEvent.FILE_UPLOAD_COMPLETE.eventString, hashMap)
            } else {
                analyticsTracker!!.trackEventWithScreen(AppseeAnalytics.AnalyticsEvent.FILE_UPLOAD_COMPLETE.eventString, hashMap)
            }
        }
    }

    private fun sendUploadFailedEvent(context: Context, uploadInfo: UploadInfo, errorCode: String, bodyAsString: String, fileTYpe: String) {
        Logger.appLogger.log("#sendUploadFailedAppseeEvent")
        if (analyticsTracker != null) {
            val hashMap: MutableMap<String, Any> = HashMap()
            val isWebViewUpload = analyticsTracker!!.getCurrentScreen()?.contains("Mobile Web") ?: false
            hashMap[AppseeAnalytics.AnalyticsKey.FILE_TYPE.keyString] = fileTYpe
            // Uses uploadedBytes, the amount sent before the failure, rather than the file's total
            // size.
            hashMap[AppseeAnalytics.AnalyticsKey.FILE_SIZE.keyString] = formatter.formatFileSize2(context, uploadInfo.uploadedBytes)
            hashMap[AppseeAnalytics.AnalyticsKey.FILE_ERROR_REASON.keyString] = bodyAsString
            hashMap[AppseeAnalytics.AnalyticsKey.FILE_ERROR_CODE.keyString] = errorCode
            if (!isWebViewUpload) {
                hashMap[AppseeAnalytics.AnalyticsKey.SCREEN_NAME.keyString] = analyticsTracker!!.getInstanceId() ?: ""
            } else {
                hashMap[AppseeAnalytics.AnalyticsKey.SCREEN_NAME.keyString] = AppseeAnalytics.ScreenSource.MOBILE_WEB_SCREEN.screenString
            }
            hashMap[AppseeAnalytics.AnalyticsKey.SCREEN_TYPE.keyString] = analyticsTracker!!.getCurrentScreen() ?: ""
            if (isWebViewUpload) {
                analyticsTracker!!.trackCustomEvent(AppseeAnalytics.AnalyticsEvent.FILE_UPLOAD_ERROR.eventString, hashMap)
            } else {
                analyticsTracker!!.trackEventWithScreen(AppseeAnalytics.AnalyticsEvent.FILE_UPLOAD_ERROR.eventString, hashMap)
            }
        }
    }
    // endregion
}

/**
 * The reason a refused upload is shown with: prefers the server's error message, falls back to a
 * generic string when the result has no notifications, and otherwise keeps the raw body.
 */
internal fun uploadRefusalReason(context: Context, uploadAttachment: UploadAttachmentResponse, body: String): String =
    uploadAttachment.error?.message
        ?: if (uploadAttachment.session?.notifications.isNullOrEmpty()) context.getString(R.string.upload_failed) else body
