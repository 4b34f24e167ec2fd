/*
 * Adapts an OkHttp client to the HttpURLConnection API. Bytes written to getOutputStream collect
 * in an in-memory buffer. The first connect call builds the request from the method, URL and
 * request properties, and executes it synchronously with that buffer as the body; getResponseCode,
 * getInputStream and getErrorStream each trigger it. The response is kept until disconnect closes
 * it. Callers must finish writing the body before anything calls connect, because later writes are
 * never sent.
 */
package app.auth

import android.net.Uri
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [HttpURLConnection] implementation that sends its request through an OkHttp client.
 */
class OkHttpUrlConnection(
    originalOkHttpClient: okhttp3.OkHttpClient,
    url: Uri,
) : HttpURLConnection(
    URL(url.toString())
) {
    /**
     * Copies the passed client's settings with redirects followed; the passed client is not
     * changed.
     */
    private val client = originalOkHttpClient.newBuilder()
        .followRedirects(true)
        .build()

    private var response: okhttp3.Response? = null

    init {
        timber.log.Timber.d("URL: ${getURL()}")
    }

    private val outputBuffer = okio.Buffer()
    private val responseLatch = CountDownLatch(1)

    private val connectStarted = AtomicBoolean(false)
    override fun connect() {
        // Runs the request at most once; later calls return at once, even if the first one threw.
        if (connectStarted.getAndSet(true)) {
            return
        }
        timber.log.Timber.d("Connect")
        val body = object : okhttp3.RequestBody() {
            override fun contentType(): okhttp3.MediaType? {
                return null
            }

            override fun contentLength(): Long {
                return outputBuffer.size
            }

            override fun writeTo(sink: okio.BufferedSink) {
                sink.writeAll(outputBuffer)
                responseLatch.countDown()
            }
        }

        // GET and HEAD send no body, so the latch is released at once; any other method, even a
        // POST with 0 bytes, sends the buffer.
        val sendsBody = requestMethod != "GET" && requestMethod != "HEAD"
        if (!sendsBody) {
            responseLatch.countDown()
        }
        val requestBuilder = okhttp3.Request.Builder()
            .method(requestMethod, if (sendsBody) body else null)

        requestBuilder.url(this.url)
        requestProperties.forEach { (k, v) ->
            // Multiple values of one header are joined with a comma
            requestBuilder.addHeader(k, v.joinToString(","))
        }

        // Keep-alive is turned off for these requests
        requestBuilder.addHeader("Connection", "close")

        response = client.newCall(requestBuilder.build())
            .execute()
        // Waits up to the connect timeout plus 100 ms only if writeTo never released the latch.
        responseLatch.await(client.connectTimeoutMillis.toLong() + 100, TimeUnit.MILLISECONDS)
    }

    override fun disconnect() {
        timber.log.Timber.d("Disconnect")
        response?.close()
    }

    override fun usingProxy(): Boolean {
        return false
    }

    override fun getErrorStream(): InputStream {
        timber.log.Timber.d("getErrorStream")
        connect()
        return response?.body?.byteStream() ?: throw Exception("No response body")
    }

    override fun getInputStream(): InputStream {
        timber.log.Timber.d("getInputStream")
        connect()
        return response?.body?.byteStream() ?: throw Exception("No response body")
    }

    override fun getOutputStream(): OutputStream {
        timber.log.Timber.d("getOutputStream")
        return outputBuffer.outputStream()
    }

    override fun getResponseCode(): Int {
        connect()
        // -1 when there is no response, such as after a first connect that threw.
        val code = response?.code ?: -1
        timber.log.Timber.d("ResponseCode $code")
        return code
    }
}
