/*
 * OkHttp interceptor that adds the X-Transaction-Source header to each request. It takes the
 * helper's stored value and, when the resolver finds app scope info for the request URL, appends
 * that scope's name and scope ID pairs. onApiVersionChanged hands non-null versions to the helper
 * so the stored base value can be rebuilt.
 */
package app.mobile

import android.content.Context
import app.core2.ServerVersion
import com.zennetec.sdk.analytics.AppScopeInfoResolver
import com.zennetec.sdk.rest.responces.AppScopeInfo
import java.io.IOException
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Response

class TransactionSourceInterceptor(private val transactionSourceHelper: TransactionSourceHelper,
                                   private val appScopeInfoProvider: Provider<AppScopeInfoResolver>
) : Interceptor {

    private fun appendScopeInfo(headerValue: String, appScopeInfo: AppScopeInfo): String {
        // Example: a base of Interface=Mobile, OS=Android with scope name x and scope y becomes
        // Interface=Mobile, OS=Android, Interface-Name=x, Interface-ScopeID=y.
        return headerValue + ", " +
                transactionSourceHelper.buildScopeAttributes(appScopeInfo).joinToString(", ")
    }

    private fun buildHeaderValue(url: String, headerValue: String) : String {
        // The resolver is fetched from the Provider on every request; with no match the base value
        // is sent unchanged.
        val appScopeInfo = appScopeInfoProvider.get().getAppScopeInfoForUrl(url)
        return appScopeInfo?.let {
            appendScopeInfo(headerValue, it)
        } ?: headerValue
    }

    fun onApiVersionChanged(apiVersion: ServerVersion?, context: Context) {
        // A null version is ignored, so the helper keeps its current settings and value.
        apiVersion?.let {
            transactionSourceHelper.updateApiVersion(it, context)
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toString()

        val request = chain.request().newBuilder()
            .addHeader(transactionSourceHelper.sourceHeaderName,
                buildHeaderValue(url, transactionSourceHelper.headerValue))
            .build()
        return chain.proceed(request)
    }
}
