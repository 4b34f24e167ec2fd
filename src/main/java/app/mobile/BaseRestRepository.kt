/*
 * Base for providers that build Retrofit with the environment's accountId as base URL, the
 * injected Gson for JSON, RxJava 3 call adapters and a client the subclass supplies.
 */
package app.mobile

import app.core2.AppComponent
import app.core2.TrackingEvents
import com.google.gson.Gson
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRestRepository<T>(
    private val environment: AppComponent,
    private val gson: Gson,
    protected val performanceTracker: TrackingEvents?
) : Provider<T> {

    fun buildRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder().baseUrl(environment.accountId)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).client(okHttpClient).build()

    /**
     * Returns true, so subclasses that check it take their traced branch.
     */
    fun isTracingEnabled(): Boolean {
        return true
    }
}
