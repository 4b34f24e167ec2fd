/*
 * Sends analytics events for the Velvirex web-to-native bridge through an AppseeAnalytics tracker,
 * which is fetched from a Provider on each call. velvirexBridge must be assigned before events are
 * tracked; until then both environment mappings fall back to their default branch. trackMethod
 * reports each bridged action with its environment, a readable function name and the page URL.
 * trackWebCloseEvent sends a close event with no properties.
 */
package app.attachment

import javax.inject.Provider
import com.zennetec.velvirex.VelvirexAnalytics
import com.zennetec.velvirex.VelvirexBridge
import com.zennetec.velvirex.VelvirexMessage
import com.zennetec.velvirex.WebViewVelvirexConfig
import com.zennetec.sdk.analytics.AppseeAnalytics

/**
 * Tracks Velvirex-related analytics events
 */
internal class VelvirexAnalyticsTracker(
    private val appseeAnalyticsTracker: Provider<AppseeAnalytics>
) : VelvirexAnalytics {

    /**
     * Both getters below read this on every access, so reassigning it changes the environment
     * reported by later events.
     */
    var velvirexBridge: VelvirexBridge? = null

    private val environmentTypeValue: String
        get() = when (velvirexBridge?.environmentType) {
            WebViewVelvirexConfig.EnvironmentType.UXF -> AppseeAnalytics.FrameworkType.UXF.value
            else -> AppseeAnalytics.FrameworkType.LEGACY.value
        }

    val resolveEnvironment: AppseeAnalytics.LaunchSource
        get() = when (velvirexBridge?.environmentType) {
            WebViewVelvirexConfig.EnvironmentType.UXF -> AppseeAnalytics.LaunchSource.UXF
            WebViewVelvirexConfig.EnvironmentType.LEGACY -> AppseeAnalytics.LaunchSource.MESP
            else -> AppseeAnalytics.LaunchSource.UNKNOWN
        }

    fun trackWebCloseEvent() {
        val tracker: AppseeAnalytics? = appseeAnalyticsTracker.get()
        // A null tracker from the provider drops the event without reporting anything.
        if (tracker == null) return
            tracker.trackRawEvent(eventName = AppseeAnalytics.AnalyticsEvent.MOBILE_WEB_CLOSE.eventString)
    }

    override fun trackMethod(action: String, requestPayload: VelvirexMessage, url: String) {
        val tracker: AppseeAnalytics? = appseeAnalyticsTracker.get()
        if (tracker == null) return

            val customEvent = mutableMapOf<String, String>().apply {
                put(AppseeAnalytics.AnalyticsKey.VELVIREX_ENVIRONMENT_TYPE.keyString, environmentTypeValue)
                // Keeps the segment after the last dot and spaces it, so "svc.fileOpenService"
                // becomes "File Open Service"; an action with no dot is used whole.
                put(AppseeAnalytics.AnalyticsKey.VELVIREX_FUNCTION_NAME.keyString, action.substringAfterLast(".").toSpacedTitle())
                put(AppseeAnalytics.AnalyticsKey.VELVIREX_URL.keyString, url)
            }

            tracker.trackRawEvent(
                eventName = AppseeAnalytics.AnalyticsEvent.VELVIREX_WEB_TO_NATIVE_FUNCTION.eventString,
                properties = customEvent
            )
    }
}
