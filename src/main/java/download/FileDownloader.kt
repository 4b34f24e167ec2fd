/*
 * Streams the body of an HTTP GET into an output stream that the vault opens for the given
 * namespace, and reports progress, saved headers or an error to a listener. downloadFile builds a
 * client for each call, optionally with cookies off, whose interceptor wraps the response body so
 * that every read posts a percentage. Each call is tracked in calls under its URL until it ends.
 * OkHttp's callbacks run off the main thread, so every removal from calls, every addition to
 * completedUrls and every listener notification is posted to mainScope. When a callback finds its
 * call already cancelled, it closes the stream and returns without telling the listener.
 */
package download

import app.storage.FileVault2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import okio.sink
import logging.Logger2
import java.io.IOException

class FileDownloader(
    private val fileVault: FileVault2,
    private val okHttpClient: OkHttpClient
) {
    /**
     * SupervisorJob keeps one failing posted block from cancelling the scope and blocking later
     * posts; Main.immediate runs a block at once when it is launched from the main thread already.
     */
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Keyed by URL, so starting the same URL again replaces the earlier entry; the two-argument
     * remove below drops an entry only if it still maps to that exact call.
     */
    private val calls = HashMap<String, Call>()
    /**
     * Grows with each successful download and is never cleared; a URL downloaded twice appears
     * twice.
     */
    private val completedUrls = mutableListOf<String>()

    /**
     * Has no effect on a URL that is not tracked, including one that has already finished.
     */
    fun cancelDownload(url: String) {
        val call = calls.remove(url)
        if (call != null) {
            call.cancel()
            Logger2.AppLogger.log("download cancelled")
        }
    }

    fun isDownloading(url: String): Boolean {
        return calls.contains(url)
    }

    fun isDownloaded(url: String): Boolean {
        return completedUrls.contains(url)
    }

    fun downloadFile(
        url: String,
        listener: Callback<Map<String, String>>,
        clearCookies: Boolean,
        vararg namespace: String
    ) {
        // Opened before the request is sent; each branch of the callback closes it, either
        // directly or through the sink's use block.
        val outputStream = fileVault.openOutputStream(*namespace)
        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        // newBuilder shares the base client's connection pool and dispatcher; NO_COOKIES stops
        // this call from sending or storing cookies without changing the base client.
        val builder = if (clearCookies) {
            okHttpClient.newBuilder().cookieJar(CookieJar.NO_COOKIES)
        } else {
            okHttpClient.newBuilder()
        }
        // The interceptor is added per call so that progress reaches this download's listener
        // only.
        val call = builder
            .addInterceptor { chain -> wrapWithProgress(listener, this, chain) }
            .build()
            .newCall(request)

        // Registered before enqueue, so isDownloading is true as soon as this method returns.
        calls[url] = call
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                outputStream.close()
                // A call cancelled through cancelDownload was already removed from calls, so it
                // returns without notifying the listener.
                if (call.isCanceled()) {
                    return
                }
                Logger2.AppLogger.log("download failed")
                mainScope.launch {
                    calls.remove(url, call)
                    listener.onError(e)
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                if (call.isCanceled()) {
                    response.close()
                    outputStream.close()
                    return
                }
                val responseBody = response.body
                if (responseBody == null) {
                    Logger2.AppLogger.log("download body missing")
                    outputStream.close()
                    mainScope.launch {
                        calls.remove(url, call)
                        listener.onError(IOException("Null response!"))
                    }
                    return
                }
                // Only 404 and 499 are turned into errors here; any other status code falls
                // through and its body is saved.
                if (response.code == 404) {
                    response.close()
                    outputStream.close()
                    mainScope.launch {
                        val message = java.lang.String.format(
                            "File download returned 404 error. Resource was not found for %s", url)
                        calls.remove(url, call)
                        listener.onError(IOException(message))
                    }
                    return
                }
                if (response.code == 499) {
                    response.close()
                    outputStream.close()
                    mainScope.launch {
                        val message = java.lang.String.format("Unable to download file in offline mode: %s", url)
                        calls.remove(url, call)
                        listener.onError(IOException(message))
                    }
                    return
                }
                try {
                    // readAll pulls through the progress-wrapping source until it is exhausted;
                    // both use blocks close their streams even when an exception is thrown.
                    outputStream.sink().buffer().use { sink ->
                        responseBody.source().use { source -> source.readAll(sink) }
                    }
                    Logger2.AppLogger.log("download succeeded")
                    val headers = HashMap<String, String>()
                    // A missing header is stored as an empty string, so the listener always gets
                    // both keys.
                    headers["Content-type"] = response.header(HEADER_CONTENT_TYPE) ?: ""
                    headers["Content-Disposition"] = response.header(HEADER_CONTENT_DISPOSITION) ?: ""
                    mainScope.launch {
                        calls.remove(url, call)
                        completedUrls.add(url)
                        listener.onSuccess(headers)
                    }
                } catch (e: Exception) {
                    Logger2.AppLogger.log("downloaded file could not be saved")
                    Logger2.AppLogger.e(e)
                    mainScope.launch {
                        calls.remove(url, call)
                        listener.onError(e)
                    }
                }
            }
        })
        Logger2.AppLogger.log("download started")
    }

    // Wraps the response body so the listener is told about download progress.
    private fun wrapWithProgress(listener: Callback<*>, fileDownloader: FileDownloader, chain: Interceptor.Chain) : Response {
        val originalResponse = chain.proceed(chain.request())
        val responseBody = originalResponse.body
        // A response without a body is passed on unwrapped, so no progress is reported for it.
        return if (responseBody == null) originalResponse else originalResponse.newBuilder()
                .body(ProgressResponseBody(responseBody, listener, fileDownloader.mainScope))
                .build()
    }

    private class ProgressResponseBody(
        val responseBody: ResponseBody,
        val progressListener: Callback<*>,
        val mainScope: CoroutineScope
    ) : ResponseBody() {
        private var bufferedSource: BufferedSource? = null

        override fun contentLength(): Long {
            return responseBody.contentLength()
        }

        override fun contentType(): MediaType? {
            return responseBody.contentType()
        }

        override fun source(): BufferedSource {
            return bufferedSource ?: wrapSource(responseBody.source()).buffer()
        }

        private fun wrapSource(source: Source): Source {
            return object : ForwardingSource(source) {
                var totalBytesRead = 0L

                @Throws(IOException::class)
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val bytesRead = super.read(sink, byteCount)
                    totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                    // With a length of 2000 and 500 bytes read, the result is 25; an unknown
                    // length of -1 gives a negative value, which the check below skips. At end of
                    // stream, -1 adds nothing, so the last percentage is posted again.
                    val percentRead = (100f * totalBytesRead / responseBody.contentLength()).toInt()
                    if (percentRead >= 0) {
                        mainScope.launch {
                            progressListener.onProgress(percentRead)
                        }
                    }
                    return bytesRead
                }
            }
        }
    }

    companion object {
        /**
         * Names used to look up the response headers that are passed to the listener on success.
         */
        private const val HEADER_CONTENT_TYPE = "Content-type"
        private const val HEADER_CONTENT_DISPOSITION = "Content-Disposition"
    }
}
