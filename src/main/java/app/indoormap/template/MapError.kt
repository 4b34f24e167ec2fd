/*
 * Failure reasons that the template mappers pass through Result.failure. Each case is a singleton
 * object, so callers can match them in a when.
 */
package app.indoormap.template

sealed class MapError : Throwable() {
    object MissingCoordinateId : MapError()
    object MissingCustomMapId : MapError()
    object MissingDefaultProviderId : MapError()
    object MissingPinText : MapError()
    object MissingCoordinateIdOfItem : MapError()
    object MissingMapProvider : MapError()
    object MissingPinColor : MapError()
    object MissingBuildingId : MapError()
    object MissingViewTypeId : MapError()
    // A place whose details carry no center coordinate.
    object CoordinateNotFound : MapError()
}
