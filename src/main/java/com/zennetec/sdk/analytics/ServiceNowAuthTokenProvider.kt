/*
 * Supplies the analytics library's token by blocking on ServiceNow's valid access token; a missing
 * environment, a missing manager or an error yields null.
 */
package com.zennetec.sdk.analytics

import com.zennetec.analytics.valk.ISNAnalyticsAuthTokenProvider
import app.core2.ServiceNowManager

class ServiceNowAuthTokenProvider(private val serviceNow: ServiceNowManager) : ISNAnalyticsAuthTokenProvider {
    override fun getAuthToken(): String? {
        return serviceNow.environment?.authenticationManager?.validAccessToken?.onErrorComplete()?.blockingGet()
    }
}
