/*
 * OkHttp interceptor that adds a Date-Format-Type header set to Epoch to every outgoing request.
 */
package app.mobile

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response


class DateFormatTypeInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so an existing header of that name is kept.
        val request = chain.request().newBuilder()
            .addHeader("Date-Format-Type", "Epoch")
            .build()
        return chain.proceed(request)
    }
}
