/*
 * Handles a campus click by moving the SDK camera, setting the campus as current and clearing the
 * current building.
 */
package indoormap.servicenow

import app.indoormap.model.MapCamera
import app.indoormap.model.MapItem

private suspend fun IndoorMapControllerDelegate.MutableReadyState.campusClickLambda(
    delegate: IndoorMapControllerDelegate,
    camera: MapCamera,
    campus: MapItem.Campus
) {
  delegate.sdkMapController.moveCamera(camera)
  this@campusClickLambda.currentCampus = campus
  this@campusClickLambda.currentBuilding = null
}
