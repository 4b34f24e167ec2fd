package app.upload

import app.mobile.FileType
import app.mobile.LogSink
import com.zennetec.sdk.analytics.AppseeAnalytics

/**
 * Callbacks for file-type errors, resets, logging updates and analytics events.
 */
interface AnalyticsListener {
    fun onError3(fileType: FileType)
    fun onReset()
    fun onUpdate(logSink: LogSink)
    fun onEvent(event: AppseeAnalytics)
}
