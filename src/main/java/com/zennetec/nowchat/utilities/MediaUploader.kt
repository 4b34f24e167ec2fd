/*
 * Uploads a content URI to the host's media endpoint as a multipart form, and separately polls a
 * status endpoint until the stored file is reported available. Both operations are RxJava Singles
 * that run blocking OkHttp calls inside Single.create and parse the JSON body with Moshi into
 * MediaUploadResponse, emitting its Result. The client and host URL are read from their providers
 * each time a request is built. Upload tracing and deletion of the source URI are tied to the
 * Single's termination, so they run after success, error or disposal alike.
 */
package com.zennetec.nowchat.utilities

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import com.zennetec.nowchat.FirebaseTrace
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.source
import java.net.URL

/**
 * Handles media upload
 */
class MediaUploader(
    val clientProvider: Provider<OkHttpClient>,
    private val contentResolver: ContentResolver,
    private val moshi: Moshi,
    private val hostUrlProvider: Provider<String>,
    private val nowChat: NowChat,
) {
    /**
     * Uploads the content at the given URI as a multipart "file" part and emits the parsed result.
     * The trace is started before the request is sent, while the finally-block always stops it
     * and always tries to delete the source URI, whether the call succeeded or failed.
     */
    fun upload(
        sourceUriString: String,
        fileName: String,
        sysId: String,
        csrfToken: String?,
    ): Single<Result> =
        Single.create { single ->
            val client = clientProvider.get()

            // The parsed URI feeds both the MIME lookup and the body stream; doFinally parses the
            // string again for deletion.
            val uri = Uri.parse(sourceUriString)

            // Null only if the resolved MIME string is malformed; OkHttp then writes the part
            // without a Content-Type header.
            val mediaType = getMediaTypeFromFile(uri)

            val fileRequestBody =
                object : RequestBody() {
                    override fun contentType() = mediaType

                    // The stream is opened only when OkHttp writes the body during execute, not
                    // when the body is built; if the resolver returns no stream, nothing is
                    // written and the part is empty.
                    override fun writeTo(sink: BufferedSink) {
                        contentResolver.openInputStream(uri)?.use { source ->
                            val fileSource = source.source()
                            sink.writeAll(fileSource.buffer())
                            sink.flush()
                            fileSource.close()
                        }
                    }
                }

            // Build multipart request body with file
            val multiPartRequestBody =
                MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", fileName, fileRequestBody)
                    .build()

            val attachmentRequest =
                Request.Builder()
                    .url("${hostUrlProvider.get()}/api/now/v2/cs/media/$sysId?sysparm_ck=$csrfToken")
                    .post(multiPartRequestBody)
                    .build()

            // Started inside the subscription on the io scheduler, so each subscription opens a
            // trace that the doFinally below closes.
            nowChat.nowChatCallback.startFirebaseTracing(
                FirebaseTrace.MediaApi.traceName,
                emptyMap(),
                FirebaseTrace.MediaApi.isApi,
            )

            // execute blocks the io thread, and an IOException from it reaches onError through
            // Single.create; the cancellable that closes the response is registered only once a
            // response has arrived.
            val attachmentResponse =
                client.newCall(attachmentRequest).execute().also { response ->
                    single.setCancellable { response.close() }
                    if (!response.isSuccessful) {
                        single.onError(
                            Throwable(
                                "Error uploading! Response ${response.code}: " +
                                    "${response.message}",
                            ),
                        )
                        // Leaving the create lambda here keeps any later step from emitting a
                        // second terminal event.
                        return@create
                    }
                }

            val resultBody =
                attachmentResponse.body?.source()
                    ?: run {
                        single.onError(Throwable("Error uploading! Something is likely null"))
                        return@create
                    }

            // A JSON null body yields null and the same error as a missing body, while malformed
            // JSON throws and reaches onError through Single.create.
            val attachmentResult =
                moshi.adapter(MediaUploadResponse::class.java).fromJson(resultBody)
                    ?: run {
                        single.onError(Throwable("Error uploading! Something is likely null"))
                        return@create
                    }

            // Skips emission if the subscriber disposed while the request was in flight.
            if (!single.isDisposed) {
                single.onSuccess(attachmentResult.result)
            }
        }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .doFinally {
                // doFinally runs once however the Single ends, so the trace is stopped and the
                // source deleted after success, error or disposal.
                nowChat.nowChatCallback.stopFirebaseTracing(
                    FirebaseTrace.MediaApi.traceName,
                    FirebaseTrace.MediaApi.isApi,
                )
                // Delete uploaded media
                val rowsDeleted =
                    try {
                        // Returns the number of rows the provider removed; both catch branches use
                        // 0 so the log line below always has a count.
                        contentResolver.delete(Uri.parse(sourceUriString), null, null)
                    } catch (e: SecurityException) {
                        // Permission failures are logged only as warnings, while any other
                        // exception is logged as an error with its stack trace.
                        NowChatLog.w(
                            "$TAG: Unable to delete file $sourceUriString due to " +
                                "security exception - this is sometimes expected",
                        )
                        0
                    } catch (e: Exception) {
                        NowChatLog.e(
                            "$TAG: Unable to delete file $sourceUriString due to " +
                                "exception",
                            e,
                        )
                        0
                    }
                NowChatLog.d("$TAG: After upload, deleting $rowsDeleted row(s) from Uri")
            }

    private fun getMediaTypeFromFile(fileUri: Uri): MediaType? {
        return getMimeTypeFromFile(fileUri).toMediaTypeOrNull()
    }

    /**
     * Tries the resolver's type, then the path's extension, then application/octet-stream; a file
     * path ending in photo.jpg with no resolver type gives jpg and so image/jpeg, and a path with
     * no extension falls through to octet-stream.
     */
    private fun getMimeTypeFromFile(fileUri: Uri): String {
        return contentResolver.getType(fileUri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(
                    fileUri.path,
                ),
            )
            ?: "application/octet-stream"
    }

    /**
     * Call status api to check scan status of an attachment and return status.
     * A status shows the progress of the virus scan and availability of file for download.
     *
     * @param mediaUrl the url of the media asset to verify
     * @param timeout the number of seconds to wait for the response from the endpoint
     */
    fun verifyAttachmentUpload(mediaUrl: String, timeout: Long): Single<Result> {
        // No scheduler is applied here, so the sleeps and synchronous calls below block whichever
        // thread subscribes.
        return Single.create { single ->
            val timeStartInMillis = System.currentTimeMillis()
            // timeout is in seconds: with 30 the deadline is start + 30000 ms, and a timeout of 0
            // or less skips the loop and goes straight to the timeout error.
            val timeEndInMillis = (timeout * 1000).let { timeStartInMillis + it }

            val slashString = "/"
            // The media sys id is the last path segment, so a URL ending in /cs/media/abc123
            // yields abc123; URL throws for a malformed mediaUrl, which becomes an onError.
            val sysIdForMedia: String? =
                URL(mediaUrl).path?.substringAfterLast(slashString)

            val attachmentStatusRequest =
                Request.Builder()
                    .url("${hostUrlProvider.get()}/api/now/v2/cs/media/status/$sysIdForMedia")
                    .build()

            var isAttachmentUploaded = false
            // The deadline is checked only before each poll, and every poll first sleeps 2 s, so a
            // 30 s timeout allows about 15 polls and the last may end past the deadline.
            while (!isAttachmentUploaded && System.currentTimeMillis() < timeEndInMillis) {
                Thread.sleep(2000)

                val attachmentStatusResponse = clientProvider.get().newCall(attachmentStatusRequest).execute()
                // Each poll replaces the cancellable, so disposal closes only the latest response.
                single.setCancellable { attachmentStatusResponse.close() }
                if (!attachmentStatusResponse.isSuccessful) {
                    // Failed, empty or unparsable responses don't stop polling; the loop waits and
                    // retries until the deadline.
                    continue
                }

                val attachmentStatusResultBody =
                    attachmentStatusResponse.body?.source() ?: continue

                val attachmentStatusResult =
                    moshi.adapter(MediaUploadResponse::class.java)
                        .fromJson(attachmentStatusResultBody)
                        ?.result ?: continue

                // Only the exact state "available" ends the loop; any other state keeps polling.
                isAttachmentUploaded = attachmentStatusResult.state == "available"
                if (isAttachmentUploaded && !single.isDisposed) {
                    single.onSuccess(attachmentStatusResult)
                }
            }
            // Reached when the deadline passed without an available state.
            if (!isAttachmentUploaded) {
                single.onError(Throwable("File virus scan timed out"))
            }
        }
    }
}
