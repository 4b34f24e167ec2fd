// Stand-in for Android Upload Service's MultipartUploadRequest: builds a multipart/form-data body from files and parameters and sends it through OkHttp on a background thread, reporting progress and the outcome to the registered observers.
package net.gotev.uploadservice.protocols.multipart

import android.content.Context
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.data.UploadFile
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.GlobalRequestObserver
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Collects the method, headers, form parameters and files, then on a two-thread pool builds a
 * multipart body, sends it with OkHttp and reports progress, outcome and completion through
 * GlobalRequestObserver, without starting the library's upload service.
 */
class MultipartUploadRequest(private val context: Context, private val serverUrl: String) {
    private var method = "POST"
    private var uploadId = UUID.randomUUID().toString()
    private val headers = LinkedHashMap<String, String>()
    private val parameters = ArrayList<Pair<String, String>>()
    private val files = ArrayList<Triple<String, File, String?>>()
    private val fileNames = HashMap<File, String>()
    /**
     * This stub stores the notification config but never reads it, so no notification is shown,
     * unlike the library, which shows one while the upload runs.
     */
    private var notificationConfig: ((Context, String) -> UploadNotificationConfig)? = null

    fun setMethod(method: String) = apply { this.method = method.uppercase() }

    fun setUploadID(uploadId: String) = apply { this.uploadId = uploadId }

    fun addHeader(name: String, value: String) = apply { headers[name] = value }

    fun addParameter(name: String, value: String) = apply { parameters.add(name to value) }

    @JvmOverloads
    fun addFileToUpload(
        filePath: String,
        parameterName: String,
        fileName: String? = null,
        contentType: String? = null
    ) = apply {
        val file = File(filePath)
        files.add(Triple(parameterName, file, contentType))
        fileNames[file] = fileName ?: file.name
    }

    fun setNotificationConfig(config: (Context, String) -> UploadNotificationConfig) =
        apply { notificationConfig = config }

    /** Starts the upload and returns its id. */
    fun startUpload(): String {
        val id = uploadId
        // The upload runs on this class's own thread pool rather than in the library's foreground
        // service.
        val future = executor.submit { run(id) }
        UploadService.add(id, future)
        return id
    }

    private fun run(id: String) {
        val startTime = System.currentTimeMillis()
        val uploadFiles = files.map { UploadFile(it.second.absolutePath) }
        var info = UploadInfo(id, startTime, 0, 0, 0, uploadFiles)
        try {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            parameters.forEach { (name, value) -> builder.addFormDataPart(name, value) }
            files.forEach { (name, file, type) ->
                if (!file.exists()) throw java.io.FileNotFoundException(file.absolutePath)
                builder.addFormDataPart(name, fileNames[file], file.asRequestBody(type?.toMediaTypeOrNull()))
            }
            val body = builder.build()
            val total = body.contentLength()
            info = info.copy(totalBytes = total)
            var lastReported = -1
            val counted = CountingBody(body) { written ->
                if (!UploadService.isRunning(id)) throw UserCancelledUploadException().asIo()
                info = info.copy(uploadedBytes = written)
                if (info.progressPercent != lastReported) {
                    lastReported = info.progressPercent
                    GlobalRequestObserver.progress(info)
                }
            }
            val request = Request.Builder().url(serverUrl).method(method, counted)
            headers.forEach { (name, value) -> request.header(name, value) }
            UploadServiceConfig.httpClient.newCall(request.build()).execute().use { response ->
                val serverResponse = ServerResponse(
                    response.code,
                    response.body?.bytes() ?: ByteArray(0),
                    response.headers.toMap()
                )
                if (serverResponse.isSuccessful) {
                    GlobalRequestObserver.success(info, serverResponse)
                } else {
                    GlobalRequestObserver.error(info, UploadError(serverResponse))
                }
            }
        } catch (e: Throwable) {
            val cause = if (!UploadService.isRunning(id) || e.cause is UserCancelledUploadException) {
                UserCancelledUploadException()
            } else {
                e
            }
            GlobalRequestObserver.error(info, cause)
        } finally {
            UploadService.remove(id)
            GlobalRequestObserver.completed(info)
        }
    }

    private fun Throwable.asIo() = java.io.IOException(message, this)

    /** Wraps a body and tells how many bytes have been written so far. */
    private class CountingBody(
        private val delegate: RequestBody,
        private val onWritten: (Long) -> Unit
    ) : RequestBody() {
        override fun contentType(): MediaType? = delegate.contentType()

        override fun contentLength(): Long = delegate.contentLength()

        override fun writeTo(sink: BufferedSink) {
            var written = 0L
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    onWritten(written)
                }
            }.buffer()
            delegate.writeTo(counting)
            counting.flush()
        }
    }

    private companion object {
        val executor = Executors.newFixedThreadPool(2)
    }
}
