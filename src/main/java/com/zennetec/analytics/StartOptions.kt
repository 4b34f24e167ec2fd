package com.zennetec.analytics

import com.zennetec.analytics.valk.ISNAnalyticsAuthTokenProvider

/**
 * Options the app passes to [SNAnalytics.start]: where and how the SDK records and uploads.
 * [sendTo] picks the pipeline ("Legacy", "Valk" or "Both"); [appseeEnvironment] is the
 * endpoint URL the pipelines talk to.
 */
class StartOptions(
    val appseeEnvironment: String? = null,
    val appToken: String? = null,
    val fingerPrint: String? = null,
    val userPinData: String? = null,
    val domainIdLineage: String? = null,
    val domainName: String? = null,
    val authService: ISNAnalyticsAuthTokenProvider? = null,
    val instanceId: String? = null,
    val instanceName: String? = null,
    val sendTo: String? = null,
    val applicationSysId: String? = null,
    val asNumber: String? = null,
    val appseeInstanceId: String? = null,
    val sessionCookie: String? = null,
    val configurations: Map<String, Any>? = null,
    val trackingConsent: SNAnalyticsTrackingLevel? = null,
    val userId: String? = null
)
