/*
 * Handles a building click on the ready state: it moves the SDK camera first, then records the
 * building as current.
 */
package indoormap.servicenow

import app.indoormap.model.MapCamera
import app.indoormap.model.MapItem

private suspend fun IndoorMapControllerDelegate.MutableReadyState.buildingClickLambda(
    delegate: IndoorMapControllerDelegate,
    camera: MapCamera,
    building: MapItem.Building
) {
  delegate.sdkMapController.moveCamera(camera)
  this@buildingClickLambda.currentBuilding = building
}
