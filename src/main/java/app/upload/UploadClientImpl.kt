package app.upload

import android.content.Context
import app.upload2.uploadRefusalReason
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.UploadAttachmentResponse
import com.zennetec.sdk.rest.models.general.UrlModel
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.function.IntConsumer

/**
 * Posts each attachment as a multipart form to its target URL on the session's client. A running
 * upload is kept under its id until it ends, so it can be cancelled.
 */
class UploadClientImpl(private val context: Context, private val client: OkHttpClient) : UploadClient {

    private val uploads = ConcurrentHashMap<String, Call>()

    /**
     * Blocks until the server answers and returns its reply (the body); a non-2xx answer throws [UploadRefused] with
     * the reason the instance gives.
     */
    @Throws(Exception::class)
    override fun uploadFile(urlModel: UrlModel, file: File, filename: String, contentType: String, fileUploadId: String, progress: IntConsumer): String {
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", filename, CountedFileBody(file, contentType.toMediaTypeOrNull(), progress))
            .build()
        val request = Request.Builder()
            .url(urlModel.fullUrl)
            .header("X-WantSessionNotificationMessages", "true")
            .post(body)
            .build()
        val call = client.newCall(request)
        uploads[fileUploadId] = call
        try {
            return call.execute().use { response ->
                if (!response.isSuccessful) {
                    throw UploadRefused(refusalReason(response.body?.string().orEmpty()))
                }
                response.body?.string().orEmpty()
            }
        } finally {
            uploads.remove(fileUploadId)
        }
    }

    /** The reason the upload service's observer gives for a refusal; "Upload failed" for an answer it can't read. */
    private fun refusalReason(answer: String): String =
        runCatching { UploadAttachmentResponse.parse(answer) }.getOrNull()?.let { uploadRefusalReason(context, it, answer) }
            ?: context.getString(R.string.upload_failed)

    override fun cancelUpload(uploadID: String?) {
        uploadID?.let { uploads.remove(it)?.cancel() }
    }

    override fun clearUploads() {
        uploads.values.forEach { it.cancel() }
        uploads.clear()
    }
}

/** The file's bytes, written in parts of 8 KiB; after each part [progress] hears the percent of the file written. */
private class CountedFileBody(private val file: File, private val type: MediaType?, private val progress: IntConsumer) : RequestBody() {
    override fun contentType(): MediaType? = type

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        var written = 0L
        file.source().use { source ->
            while (true) {
                val read = source.read(sink.buffer, 8192)
                if (read == -1L) break
                sink.flush()
                written += read
                progress.accept((written * 100 / contentLength()).toInt())
            }
        }
    }
}

/** An upload the instance answered with an error status; its message is the reason the user is shown. */
class UploadRefused(reason: String) : IOException(reason)
