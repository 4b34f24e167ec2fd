/*
 * Wraps the static SNAnalytics entry points in an instance class, and most methods pass their
 * arguments through unchanged. A few methods add logging or check their input: a null listener and
 * a null user-property value are dropped rather than forwarded, and the tracking level is
 * converted from OptLevel before it is applied. No state is kept here, so every call acts on
 * SNAnalytics directly.
 */
package com.zennetec.sdk.analytics

import android.webkit.WebView
import com.zennetec.analytics.PerformanceTrace
import com.zennetec.analytics.SNAnalytics
import com.zennetec.analytics.SNAnalyticsListener
import com.zennetec.analytics.SNAnalyticsLogLevel
import com.zennetec.analytics.SNAnalyticsTrackingLevel
import com.zennetec.analytics.StartOptions
import logging.AppLogger

class SNAnalyticsFacade {
    fun setListener(listener: SNAnalyticsListener?) {
        // A null listener is ignored and any current listener stays in place, so clearListener is
        // the only way to remove one.
        listener?.let {
            SNAnalytics.setListener(it)
        }
    }

    fun setLogLevel(logLevel: SNAnalyticsLogLevel) {
        SNAnalytics.setLogLevel(logLevel)
    }

    fun setTrackingLevel(trackingLevel: OptLevel) {
        // NO_OPT maps to Disabled, and every other level is looked up by its type string; valueOf
        // throws IllegalArgumentException if no constant has exactly that name.
        val appseeOptLevel: SNAnalyticsTrackingLevel = if (trackingLevel == OptLevel.NO_OPT) {
            SNAnalyticsTrackingLevel.Disabled
        } else {
            SNAnalyticsTrackingLevel.valueOf(trackingLevel.type)
        }

        AppLogger.log("Setting analytics tracking level: $appseeOptLevel")
        SNAnalytics.setTrackingConsent(appseeOptLevel)
    }

    fun addEventWithProperties(eventName: String, propertyMap: Map<String, Any?>) {
        AppLogger.log("Adding Appsee event: $eventName with propertyMap: $propertyMap")
        SNAnalytics.addEvent(eventName, propertyMap)
    }

    fun addEvent(eventName: String) {
        SNAnalytics.addEvent(eventName)
    }

    fun stop() {
        SNAnalytics.stop()
    }

    fun start(appseeKey: String?, authToken: String?, startOptions: StartOptions) {
        SNAnalytics.start(appseeKey, authToken, startOptions)
    }

    fun startPerformanceTrace2(name: String, category: String): PerformanceTrace {
        return SNAnalytics.startPerformanceTrace(name, category)
    }

    fun setUserProperty(propName: String, propValue: Any?) {
        // Returns early with a warning, so SNAnalytics never receives a null property value.
        if (propValue == null) {
            AppLogger.warn("Attempting to set null user property $propName in AppseeFacade")
            return
        }
        SNAnalytics.setUserProperty(propName, propValue)
    }

    fun clearListener() {
        SNAnalytics.setListener(null)
    }

    fun incrementUserProperty(propName: String, value: Double) {
        SNAnalytics.incUserProperty(propName, value)
    }

    fun addScreenAction(name: String) {
        SNAnalytics.addScreenAction(name)
    }

    fun startScreen(screenName: String) {
        AppLogger.log("Starting Appsee screen: $screenName")
        SNAnalytics.startScreen(screenName)
    }

    fun reset() {
        SNAnalytics.reset()
    }

    fun setLegacyPipelineEnabled(enabled: Boolean) {
        SNAnalytics.setlegacyPipelineEnabled(enabled)
    }

    fun installJavascriptInterface(webView: WebView) {
        SNAnalytics.installJavascriptInterface(webView)
    }
}
