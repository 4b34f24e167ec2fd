/*
 * OkHttp interceptor that times each call through the rest of the chain. It reports the encoded
 * path, the response's X-Transaction-ID and the elapsed milliseconds to an optional tracker.
 */
package app.mobile

import app.core2.PerformanceTracker
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class TransactionTimingInterceptor(private val debugDrawerTransactionHandler: PerformanceTracker?) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.encodedPath
        val startTime = System.currentTimeMillis()
        val response = chain.proceed(chain.request())
        val endTime = System.currentTimeMillis()

        val transactionId = response.header("X-Transaction-ID")
        // A missing ID is reported as an empty string; if proceed throws, nothing is reported.
        debugDrawerTransactionHandler?.reportTransaction(url, transactionId.orEmpty(), endTime - startTime)
        return response
    }
}
