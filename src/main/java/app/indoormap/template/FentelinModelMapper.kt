package app.indoormap.template

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import app.privadex.StartLocation

/**
 * Maps a fentelin template plus the user's current building, floor and start location into the
 * model used to edit the start location.
 */
interface FentelinModelMapper {
    fun toBuildingModel(
        model: IndoorMapTemplateModel.FentelinTemplateModel,
        currentBuilding: MapLocation.Building?,
        currentFloor: MapLocation.Floor?,
        startLocation: StartLocation?
    ): Result<IndoorMapTemplateModel.EditStartLocationTemplateModel>
}
