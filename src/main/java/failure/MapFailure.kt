package failure

import map.logging.IndoorMapLogEvent

/**
 * Failures of the fentelin more-actions items, logged and shown as a general failure banner.
 */
sealed class MapFailure(exception: Throwable) : IndoorMapLogEvent.ExceptionEvent(exception) {
    class DrareVelFailure(exception: Throwable) : MapFailure(exception)
    class MapLegendFailure(exception: Throwable) : MapFailure(exception)
    class RoutePreferenceFailure(exception: Throwable) : MapFailure(exception)
}
