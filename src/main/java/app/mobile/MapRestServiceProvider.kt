/*
 * Creates a MapRestService on each get. It builds a client from the shared OkHttp builder, sets
 * the shared Retrofit builder's base URL and client, creates the service and wraps it in
 * CustomMapRestServiceTracer when tracing is enabled.
 */
package app.mobile

import app.core2.TrackingEvents
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class MapRestServiceProvider(
    private val retrofitBuilder: Retrofit.Builder,
    private val okHttpClientBuilder: OkHttpClient.Builder,
    private val performanceTracker: TrackingEvents?
) : Provider<MapRestService?> {
    private fun isTracingEnabled(): Boolean {
        return true
    }

    override fun get(): MapRestService {
        // Each get builds a new client, but both builders are reused and changed in place.
        val okHttpClient = okHttpClientBuilder.build()
        // The base URL is only a placeholder; requests pass their full URL via @Url
        val mapRestService = retrofitBuilder
            .baseUrl("https://www.company.example/")
            .client(okHttpClient)
            .build()
            .create(MapRestService::class.java)
        // isTracingEnabled returns true, so callers receive the tracing wrapper.
        return if (isTracingEnabled()) {
            CustomMapRestServiceTracer(mapRestService, performanceTracker)
        } else {
            mapRestService
        }
    }
}
