/*
 * Selection hooks for the points of interest and floors chosen for a parameter input, each
 * reporting a Result.
 */
package app.parameter2

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.floors.FloorItem
import indoormap.reservation.carousel.PointOfInterestItem

interface ParameterSelectionCallbacks {
    fun onPointOfInterestsSelected(input: Input, pointOfInterestItems: List<PointOfInterestItem>): Result<Unit>
    fun onFloorSelected(floorInput: Input, floorItem: FloorItem): Result<Unit>
}
