/*
 * Tracks screen performance traces on top of AnalyticsManager. beginRequestTrace starts a trace
 * through the wrapper and stores it in activeTraces under a key built from the request's traceId
 * and screenType. recordTrace rebuilds that key, then ends and removes the stored trace. Both
 * methods do nothing unless isEnabled and isServerEnabled() are true, and both ignore requests
 * that are not ScreenTrace. A trace is ended only if begin was called earlier with a request
 * giving the same key; startTrace and startCustomTrace have empty bodies.
 */
package com.zennetec.sdk.analytics

import app.core2.ServiceNowManager
import app.trace.metadata.ScreenTrace
import app.trace.metadata.TelemetryClient
import app.trace.metadata.Trace2
import app.trace.metadata.TraceHolder
import com.zennetec.analytics.PerformanceTrace
import com.zennetec.sdk.properties.AnalyticsPropertiesRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.properties.UserRepository
import app.upload2.Hashes
import app.upload2.UrlHostParser

class AppseePerformanceTracker(
        localeRepository: LocaleNameProvider,
        appseePropertiesRepo: AnalyticsConfig,
        evroTixRepository: AnalyticsRepository,
        wrapper: SNAnalyticsFacade,
        appseePreferences: AppseePreferences,
        consentHelper: EvroTixManager,
        userRepository: UserRepository,
        serviceNow: ServiceNowManager,
        authService: ServiceNowAuthTokenProvider,
        urlUtils: UrlHostParser,
        analyticsPropertiesRepo: AnalyticsPropertiesRepo,
        hashUtils: Hashes,
        appScopeInfoProvider: javax.inject.Provider<AppScopeInfoResolver>,
        serverPropertiesRepo: ServerPropertiesPreferences,
        ioScheduler: io.reactivex.rxjava3.core.Scheduler,
        launchAnalyticsEventStaging: AnalyticsEventStaging
): AnalyticsManager(localeRepository, appseePropertiesRepo, evroTixRepository, wrapper, appseePreferences, consentHelper, userRepository, serviceNow, authService, urlUtils, analyticsPropertiesRepo, hashUtils, appScopeInfoProvider, serverPropertiesRepo, ioScheduler, launchAnalyticsEventStaging), TelemetryClient {

    /**
     * Holds the traces started but not yet recorded. A second begin with the same key overwrites
     * the earlier entry.
     */
    private var activeTraces = HashMap<String, PerformanceTrace>()

    /**
     * Builds the lookup key shared by begin and record. For example, traceId "42" with screenType
     * "Home" gives "42|Home", and a null traceId gives just "Home". Requests without a traceId on
     * the same screen therefore share one key.
     */
    private fun traceKey(appseePerformanceTraceRequest: ScreenTrace): String {
        return if(appseePerformanceTraceRequest.traceId != null) appseePerformanceTraceRequest.traceId + "|" + appseePerformanceTraceRequest.screenType
        else appseePerformanceTraceRequest.screenType
    }

    override fun startTrace(name: String) {
    }

    override fun startCustomTrace(name: String, attributes: Map<String, String>) {
    }

    /**
     * Returns null when tracking is disabled or the request is not a ScreenTrace. Otherwise it
     * returns the started trace wrapped in a TraceHolder.
     */
    override fun beginRequestTrace(traceRequest: Trace2, attributes: Map<String, String>): TraceHolder<Any>? {
        if(!isEnabled || !isServerEnabled()) return null
        val request = traceRequest as? ScreenTrace ?: return null
        timber.log.Timber.Forest.d("Start Appsee performance trace: [${request.traceName}][${request.screenType}][${request.traceId}] $attributes")
        val trace = getWrapper().startPerformanceTrace2(request.traceName, request.screenType)
        // Properties are applied only when a trace was actually created and there is at least one
        // attribute.
        if (trace != null && attributes.isNotEmpty()) trace.setProperties(attributes)
        activeTraces[traceKey(request)] = trace
        return TraceHolder(trace)
    }

    override fun recordTrace(trace: Trace2) {
        if(!isEnabled || !isServerEnabled()) return
        val request = trace as? ScreenTrace ?: return
        val key = traceKey(request)
        // An unknown key, for example one that was never begun or was already recorded, is skipped
        // silently.
        if (activeTraces.containsKey(key)) {
            timber.log.Timber.Forest.d("End Appsee performance trace: [${request.traceName}][${request.screenType}][${request.traceId}]")
            activeTraces[key]?.end()
            activeTraces.remove(key)
        }
    }
}
