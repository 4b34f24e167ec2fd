/*
 * OkHttp interceptor that tells the server whether offline caching is available, using the offline
 * sync manager's isFeatureEnabled flag.
 */
package app.mobile

import app.core2.AppComponent
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

private typealias Chain = Interceptor.Chain

class OfflineCacheHeaderInterceptor(private val environment: AppComponent) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Chain): Response {
        // The flag is read on every request, so a change applies to the next call; it is sent as
        // true or false.
        val request = chain.request().newBuilder()
            .addHeader("Offline-Cache-Available", environment.offlineSyncManager.isFeatureEnabled.toString())
            .build()
        return chain.proceed(request)
    }
}
