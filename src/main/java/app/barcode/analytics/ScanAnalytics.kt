/*
 * Sends barcode analytics events through the AppseeAnalytics tracker it is given, as companion
 * functions that need no instance. Each function tracks one event with a single field. That
 * field's key is the event string itself, and its value is the enum constant's name.
 */
package app.barcode.analytics

import app.barcode2.BarcodeScanMode
import app.barcode2.BarcodeScanSource
import com.zennetec.sdk.analytics.AppseeAnalytics

class ScanAnalytics {
    companion object Reporter {
        fun reportScanSource(
            appseeAnalyticsTracker: AppseeAnalytics,
            scanSource: BarcodeScanSource
        ) {
            val event = AppseeAnalytics.AnalyticsEvent.BARCODE_INPUT_TYPE.eventString
            // The event name and the field key are the same string, so only the enum name differs
            // between calls.
            val eventFields =
                mapOf(AppseeAnalytics.AnalyticsEvent.BARCODE_INPUT_TYPE.eventString to scanSource.name)

            appseeAnalyticsTracker.trackEventWithScreen(event, eventFields)
        }

        fun reportScanType(appseeAnalyticsTracker: AppseeAnalytics, scanType: BarcodeScanMode) {
            val event = AppseeAnalytics.AnalyticsEvent.BARCODE_TYPE.eventString
            val eventFields =
                mapOf(AppseeAnalytics.AnalyticsEvent.BARCODE_TYPE.eventString to scanType.name)

            appseeAnalyticsTracker.trackEventWithScreen(event, eventFields)

        }
    }
}
