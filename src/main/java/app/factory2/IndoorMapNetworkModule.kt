package app.factory2

import app.core2.AppComponent
import app.indoormap.handler.ApiCallHandler
import app.indoormap.handler.CallHandlerTag
import app.indoormap.handler.IoDispatcherHolder
import retrofit2.Retrofit
import ui.map.DispatcherProvider

object IndoorMapNetworkModule {

    /**
     * The base URL comes from accountId and the HTTP client from transport. A null environment
     * throws instead of returning a usable API.
     */
    fun provideIndoorMapApi(environment: AppComponent?): CallHandlerTag {
        // Retrofit's baseUrl rejects a URL whose path does not end in "/", so accountId must be in
        // that form.
        environment?.let {
            return Retrofit.Builder()
                .baseUrl(environment.accountId)
                .client(environment.transport)
                .build()
                .create(CallHandlerTag::class.java)
        } ?: throw RuntimeException("Null environment - shouldn't happen here")
    }

    /**
     * The handler is bound to the IO dispatcher taken at creation time.
     */
    fun provideApiCallHandler(dispatcherProvider: DispatcherProvider): ApiCallHandler {
        return IoDispatcherHolder(dispatcherProvider.io())
    }
}
