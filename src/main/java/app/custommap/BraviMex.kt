package app.custommap

import javax.inject.Provider
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Encapsulates analytics tracking for map-related user interactions,
 * sending structured event data to the analytics provider.
 */
class BraviMex constructor(
        private val appseeAnalyticsTracker: Provider<AppseeAnalytics>
): Any() {

    /**
     * Input-based events report the input's label and type as the screen, with functionName as the
     * function name.
     */
    fun trackMapForReservationOpen(
        input: Input?,
        functionName: String
    ) {
        // Each track method returns without sending anything when the provider yields no tracker.
        val tracker = appseeAnalyticsTracker.get()?:return
        tracker.trackEventWithScreen(
            AppseeAnalytics.AnalyticsEvent.OPEN_MAP_FOR_RESERVATION.eventString,
            properties = buildInputParams(input, functionName)
        )
    }

    fun trackRouteOverviewOpen(
        customMapTemplateModel: CustomMapTemplateModel?
    ) {
        val tracker = appseeAnalyticsTracker.get()?:return
        // Map events read the screen and applet context from the tracker at send time rather than
        // from the caller.
        tracker.trackEventWithScreen(
            AppseeAnalytics.AnalyticsEvent.OPEN_ROUTE_OVERVIEW.eventString,
            properties = buildMapParams(tracker, customMapTemplateModel)
        )
    }

     fun trackStepDirectionsOpen(
        customMapTemplateModel: CustomMapTemplateModel?
    ) {
        val tracker = appseeAnalyticsTracker.get()?:return
        tracker.trackEventWithScreen(
            AppseeAnalytics.AnalyticsEvent.OPEN_STEP_DIRECTIONS.eventString,
            properties = buildMapParams(tracker, customMapTemplateModel)
        )
    }

    fun trackIndoorMapOpen(
        customMapTemplateModel: CustomMapTemplateModel?
    ) {
        val tracker = appseeAnalyticsTracker.get()?:return
        tracker.trackEventWithScreen(
            AppseeAnalytics.AnalyticsEvent.OPEN_INDOOR_MAP.eventString,
            properties = buildMapParams(tracker, customMapTemplateModel)
        )
    }

    fun trackIndoorMapsClose(
        customMapTemplateModel: CustomMapTemplateModel?
    ) {
        val tracker = appseeAnalyticsTracker.get()?:return
        tracker.trackEventWithScreen(
            AppseeAnalytics.AnalyticsEvent.CLOSE_INDOOR_MAPS.eventString,
            properties = buildMapParams(tracker, customMapTemplateModel)
        )
    }

    fun trackReservableSpaceClick(
        input: Input?,
        functionName: String
    ) {
        val tracker = appseeAnalyticsTracker.get()?:return
        tracker.trackEventWithScreen(
            AppseeAnalytics.AnalyticsEvent.CLICK_RESERVABLE_SPACE.eventString,
            properties = buildInputParams(input, functionName)
        )
    }

    fun trackReservableSpaceSelect(
        input: Input?,
        functionName: String
    ) {
        val tracker = appseeAnalyticsTracker.get()?:return
        tracker.trackEventWithScreen(
            AppseeAnalytics.AnalyticsEvent.SELECT_RESERVABLE_SPACE.eventString,
            properties = buildInputParams(input, functionName)
        )
    }

    fun trackSpaceDeselect(
        input: Input?,
        functionName: String
    ) {
        val tracker = appseeAnalyticsTracker.get()?:return
        tracker.trackEventWithScreen(
            AppseeAnalytics.AnalyticsEvent.DESELECT_SPACE.eventString,
            properties = buildInputParams(input, functionName)
        )
    }

    fun trackViewSelectedSpaces(
        input: Input?,
        functionName: String
    ) {
        val tracker = appseeAnalyticsTracker.get()?:return
        tracker.trackEventWithScreen(
            AppseeAnalytics.AnalyticsEvent.VIEW_SELECTED_SPACES.eventString,
            properties = buildInputParams(input, functionName)
        )
    }

    fun trackReservationMapClose(
        input: Input?,
        functionName: String
    ) {
        val tracker = appseeAnalyticsTracker.get()?:return
        tracker.trackEventWithScreen(
            AppseeAnalytics.AnalyticsEvent.CLOSE_RESERVATION_MAP.eventString,
            properties = buildInputParams(input, functionName)
        )
    }

    fun trackFloorSwitch(
        input: Input?,
        functionName: String
    ) {
        val tracker = appseeAnalyticsTracker.get()?:return
        tracker.trackEventWithScreen(
            AppseeAnalytics.AnalyticsEvent.SWITCH_FLOOR.eventString,
            properties = buildInputParams(input, functionName)
        )
    }


    /**
     * Builds event parameters for input-based analytics,
     * derived from an [Input] object and an associated group title.
     *
     * The parameters include:
     * - Screen name (from input label or empty string)
     * - Screen type (from input type or empty string)
     * - Function name (the group title)
     *
     * @param input The input whose label and type are reported
     * @param groupTitle Value reported as the function name
     * @return Map of analytics parameters
     */
    private fun buildInputParams(input: Input?, groupTitle: String): Map<String, Any> {
        // Null input or null label and type become empty strings, so the map never holds null
        // values and always has these three keys.
        return mapOf(
            AppseeAnalytics.AnalyticsKey.SCREEN_NAME.keyString to (input?.label?:""),
            AppseeAnalytics.AnalyticsKey.SCREEN_TYPE.keyString to (input?.type?.name?:""),
            AppseeAnalytics.AnalyticsKey.FUNCTION_NAME.keyString to groupTitle
        )
    }

    /**
     * Constructs custom map-specific analytics parameters including screen info,
     * applet metadata, and optional title.
     *
     * Parameters format:
     * - Screen name/type from current analytics tracker
     * - Applet name from the tracker, applet type from the tracker's screen type
     * - Function name from the template's title (or empty string)
     *
     * @param appseeTracker Analytics tracker instance providing current screen context
     * @param customMapTemplateModel Optional custom map template whose title is reported
     * @return Complete parameter map for map-related events
     */
    private fun buildMapParams(
        appseeTracker: AppseeAnalytics,
        customMapTemplateModel: CustomMapTemplateModel?
    ):Map<String ,Any> {
        // SCREEN_TYPE and APPLET_TYPE both come from getCurrentScreen(), so the two keys always carry
        // the same value.
        return mapOf(
            AppseeAnalytics.AnalyticsKey.SCREEN_NAME.keyString to (appseeTracker.getSessionId()?:""),
            AppseeAnalytics.AnalyticsKey.SCREEN_TYPE.keyString to (appseeTracker.getCurrentScreen()?:""),
            AppseeAnalytics.AnalyticsKey.APPLET_NAME.keyString to (appseeTracker.getCurrentAppName()?:""),
            AppseeAnalytics.AnalyticsKey.APPLET_TYPE.keyString to (appseeTracker.getCurrentScreen()?:""),
            AppseeAnalytics.AnalyticsKey.FUNCTION_NAME.keyString to (customMapTemplateModel?.title?:""),
        )
    }

}
