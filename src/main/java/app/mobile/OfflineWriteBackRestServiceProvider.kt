/*
 * Supplies the offline write-back service. It makes a client with longer timeouts from the
 * injected OkHttpClient, builds Retrofit through the base class and wraps the service in
 * TracedOfflineWriteBackRestService when isTracingEnabled allows it.
 */
package app.mobile

import app.core2.AppComponent
import app.core2.TrackingEvents
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class OfflineWriteBackRestServiceProvider(environment : AppComponent,
                                          gson: Gson,
                                          performanceTracker: TrackingEvents?,
                                          okHttpClient: OkHttpClient)
    : BaseRestRepository<OfflineWriteBackRestService>(environment,gson, performanceTracker) {

    /**
     * Made once at construction from the injected client's configuration, with a 120-second read
     * timeout and a 1200-second write timeout.
     */
    private val okHttpClient : OkHttpClient = okHttpClient.newBuilder()
            .readTimeout(120L, TimeUnit.SECONDS)
            .writeTimeout(1200L, TimeUnit.SECONDS)
            .build()

    /**
     * Each call builds a new Retrofit and service over the same client.
     */
    override fun get(): OfflineWriteBackRestService {
        val retrofit = buildRetrofit(okHttpClient)
        val apiService = retrofit.create(OfflineWriteBackRestService::class.java)
        return if (isTracingEnabled()) {
            TracedOfflineWriteBackRestService(apiService, performanceTracker)
        } else {
            apiService
        }
    }
}
