/*
 * Removes a location type's entry from the state's markers without calling the SDK controller.
 */
package indoormap.servicenow

import app.privadex.StartLocationType

private suspend fun IndoorMapControllerDelegate.MutableReadyState.markerDeleteLambda(
    locationType: StartLocationType
) {
  this@markerDeleteLambda.markers.remove(locationType)
}
