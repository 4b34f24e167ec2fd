/*
 * Stores a marker in the ready state's markers, keyed by its location type, with no SDK controller
 * call.
 */
package indoormap.servicenow

import app.indoormap.model.MapMarker as Marker
import app.privadex.StartLocationType

private suspend fun IndoorMapControllerDelegate.MutableReadyState.markerPlacementLambda(
    locationType: StartLocationType,
    marker: Marker
) {
  this@markerPlacementLambda.markers.put(locationType, marker)
}
