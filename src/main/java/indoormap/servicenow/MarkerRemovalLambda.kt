/*
 * Removes a location type's marker from the SDK map when one is stored, then drops its entry from
 * the state.
 */
package indoormap.servicenow

import app.indoormap.model.MapMarker as Marker
import app.privadex.StartLocationType

private suspend fun IndoorMapControllerDelegate.MutableReadyState.markerRemovalLambda(
    delegate: IndoorMapControllerDelegate,
    locationType: StartLocationType
) {
  val marker: Marker? = this.markers[locationType]
  if (marker != null) delegate.sdkMapController.removeMarker(marker)
  this.markers.remove(locationType)
}
