/*
 * Holds the screen states as immutable values: Idle with no data, then destination overview, route
 * overview and navigation, each with more detail. Route overview and navigation share most of
 * their fields, but only route overview keeps a start location.
 */
package indoormap.fentelin.presentation

import android.graphics.Bitmap
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName
import fentelin.direction.DirectionUiModel
import app.privadex.StartLocation

/**
 * Screen states for fentelin. Each non-idle state carries the template model so the map can be
 * redrawn from the state alone.
 */
sealed class FentelinState {
    /**
     * A single shared instance with no map data, so nothing can be drawn from it.
     */
    object Idle : FentelinState()

    data class DestinationOverview(
        val destinationName: String,
        val indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
    ) : FentelinState()

    /**
     * fromStartingFloor and selectedStartLocation are nullable, while fromBuilding must always
     * hold text.
     */
    data class RouteOverview(
        val routePreferenceImage: Bitmap,
        val navigationTimeText: String,
        val destinationName: String,
        val remainingDistance: String,
        val estimatedTimeOfArrival:String,
        val fromName: LocationName,
        val fromStartingFloor: String?,
        val fromBuilding: String,
        val indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        val directions: List<DirectionUiModel>,
        val selectedStartLocation: StartLocation?,
    ) : FentelinState()

    /**
     * Has no start location field, and DefaultFentelinStateFactory always sets fromName to the
     * user's own location.
     */
    data class Navigation(
        val routePreferenceImage: Bitmap,
        val navigationTimeText: String,
        val destinationName: String,
        val directions: List<DirectionUiModel>,
        val remainingDistance: String,
        val estimatedTimeOfArrival:String,
        val fromName: LocationName,
        val fromStartingFloor: String?,
        val fromBuilding: String,
        val indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
    ) : FentelinState()
}
