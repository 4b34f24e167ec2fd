package app.upload

import app.mobile.Callback
import app.mobile.LogSink
import com.zennetec.sdk.analytics.AppseeAnalytics

/**
 * Callbacks for the upload-completion listener, resets, logging updates and analytics events;
 * uiListener is the logging listener that onUpdate last set.
 */
interface AnalyticsListener {
    fun registerCompletionListener(listener: Callback?)
    fun onReset()
    fun onUpdate(logSink: LogSink?)
    val uiListener: LogSink?
    fun onEvent(event: AppseeAnalytics?)
}
