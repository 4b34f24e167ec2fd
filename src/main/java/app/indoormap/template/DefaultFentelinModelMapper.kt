/*
 * Copies the identity, provider, view, map, pin color and location-provider fields of a fentelin
 * template into an edit-start-location model, adding the caller's current floor and start
 * location, and always returns success.
 */
package app.indoormap.template

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import app.privadex.StartLocation

class DefaultFentelinModelMapper : FentelinModelMapper {
    override fun toBuildingModel(
        model: IndoorMapTemplateModel.FentelinTemplateModel,
        currentBuilding: MapLocation.Building?,
        currentFloor: MapLocation.Floor?,
        startLocation: StartLocation?
    ): Result<IndoorMapTemplateModel.EditStartLocationTemplateModel> {
        val editModel = IndoorMapTemplateModel.EditStartLocationTemplateModel(
            id = model.id,
            mapProvider = model.mapProvider,
            viewTypeId = model.viewTypeId,
            customMapId = model.customMapId,
            pinColor = model.pinColor,
            centerOnId = currentBuilding?.sysId,
            currentFloor = currentFloor,
            startLocation = startLocation,
            locationProviderInfo = model.locationProviderInfo
        )
        return Result.success(editModel)
    }
}
