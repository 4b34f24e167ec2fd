/*
 * Reports impersonation start and end to analytics. The end event carries the milliseconds the
 * stopwatch has measured, so startImpersonation must run first.
 */
package app.impersonation2

import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.analytics.ElapsedTimer

class ImpersonationAnalytics(
    private val appseeAnalyticsTracker: AppseeAnalytics,
    private val stopwatch: ElapsedTimer
) {
    fun startImpersonation() {
        appseeAnalyticsTracker.trackEventName(AppseeAnalytics.AnalyticsEvent.START_IMPERSONATION.eventString)
        // The stopwatch starts only after the start event is tracked, so the reported duration
        // spans until endImpersonation reads it.
        stopwatch.start()
    }

    /**
     * Records the end of the impersonation together with its duration.
     */
    fun endImpersonation() {
        val duration = stopwatch.getElapsedMillis()
        appseeAnalyticsTracker.trackEventWithScreen(
            AppseeAnalytics.AnalyticsEvent.END_IMPERSONATION.eventString,
            mapOf(AppseeAnalytics.AnalyticsKey.DURATION.keyString to duration.toString())
        )
    }
}
