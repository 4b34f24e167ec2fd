/*
 * Turns indoor-map log events into calls on a MultiLogger. handle matches the event's type and
 * takes one of two private paths. logMessage handles events that carry only text or report a
 * missing value. logError handles events that carry an exception, paired with a fixed description
 * of the failed step. Both paths forward straight to the MultiLogger passed to the constructor,
 * which is the only state the class holds.
 */
package map.logging

/**
 * Implements MapEventHandler so callers can pass events through the interface; multiLoggerWrapper
 * is set once at construction and never replaced.
 */
class MapEventLogger(private val multiLoggerWrapper: MultiLogger) : MapEventHandler {

    /**
     * Each branch makes exactly one log call, and the event is neither stored nor changed. For
     * example, a FloorSwitchFailure carrying exception e becomes logError(e, "Failed to switch
     * floors").
     */
    override fun handle(event: IndoorMapLogEvent) {
        // MapMessageEvent, InfoMessageEvent, PlaceMessageEvent and CarouselMessageEvent log their
        // msg unchanged. MapViewUnavailable and TemplateItemsUnavailable log a fixed text without
        // a throwable. Every other branch sends event.exception with its own fixed text, so the
        // text names the failed step while the throwable carries the cause.
        when (event) {
            is IndoorMapLogEvent.MapViewUnavailable -> logMessage("Failed to get map view")
            is IndoorMapLogEvent.MapProviderTypeFailure -> logError(event.exception, "Failed to get MapProviderType")
            is IndoorMapLogEvent.MapMessageEvent -> logMessage(event.msg)
            is IndoorMapLogEvent.CameraClickFailure -> logError(event.exception, "Failed to get Camera for Click Event")
            is IndoorMapLogEvent.InfoMessageEvent -> logMessage(event.msg)
            is IndoorMapLogEvent.CarouselFocusFailure -> logError(
                event.exception,
                "Missing Id to focus on place from carousel scroll"
            )
            is IndoorMapLogEvent.PlaceSelectionFailure -> logError(
                event.exception,
                "Failed to select or unselect a place"
            )
            is IndoorMapLogEvent.PlaceMessageEvent -> logMessage(event.msg)
            is IndoorMapLogEvent.LoadingActionFailure -> logError(
                event.exception,
                "Failed to execute action in Loading State"
            )
            is IndoorMapLogEvent.ErrorActionFailure -> logError(
                event.exception,
                "Failed to execute action in Error State"
            )
            is IndoorMapLogEvent.CarouselMessageEvent -> logMessage(event.msg)
            is IndoorMapLogEvent.FentelinConversionFailure -> logError(
                event.exception,
                "Failed to convert FentelinTemplateModel to EditStartLocationModel"
            )
            is IndoorMapLogEvent.MobileViewFailure -> logError(
                event.exception,
                "Failed to generate Mobile View"
            )
            is IndoorMapLogEvent.FloorSwitchFailure -> logError(
                event.exception,
                "Failed to switch floors"
            )
            is IndoorMapLogEvent.ReservationDataFailure -> logError(
                event.exception,
                "Failed to create reservation data"
            )
            is IndoorMapLogEvent.AttributionFailure -> logError(
                event.exception,
                "Failed to create attribution models"
            )
            is IndoorMapLogEvent.StartingSegmentFailure -> logError(event.exception, "Failed to focus on starting segment")
            is IndoorMapLogEvent.FloorSelectorReadyFailure -> logError(
                event.exception,
                "Failed to update ready state when open floor selector button clicked"
            )
            is IndoorMapLogEvent.NavigateAwayReadyFailure -> logError(
                event.exception,
                "Failed to update ready state when navigating away from indoor map screen"
            )
            is IndoorMapLogEvent.CustomMapCacheFailure -> logError(
                event.exception,
                "Failed to delete custom map cache"
            )
            is IndoorMapLogEvent.AlriRexCacheFailure -> logError(
                event.exception,
                "Failed to delete indoor atlas cache"
            )
            is IndoorMapLogEvent.FileVaultRemoveFailure -> logError(
                event.exception,
                "Failed to remove from file vault"
            )
            is IndoorMapLogEvent.CachedFileSizeFailure -> logError(
                event.exception,
                "Failed to get cached file size"
            )
            is IndoorMapLogEvent.TemplateItemsUnavailable -> logMessage(
                "Failed to get template items"
            )
            is IndoorMapLogEvent.LocationErrorLogEvent -> logError(
                event.exception,
                "Failed to get cached indoor atlas map"
            )
            is IndoorMapLogEvent.StorageErrorLogEvent -> logError(
                event.exception,
                "Failed to set cached indoor atlas map"
            )
        }
    }

    /**
     * Passes the text through unchanged; no level, tag or throwable is added here.
     */
    private fun logMessage(message: String) {
        multiLoggerWrapper.logMessage(message)
    }

    /**
     * Keeps the throwable first and the description second, matching the MultiLogger call it
     * forwards to.
     */
    private fun logError(throwable: Throwable, message: String) {
        multiLoggerWrapper.logError(throwable, message)
    }
}
