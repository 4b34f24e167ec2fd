/*
 * Passes a fentelin template model, together with the current building, floor and start location,
 * straight to the mapper's toBuildingModel. It returns the mapper's result unchanged, adding no
 * logic of its own.
 */
package app.indoormap.usecase

import app.indoormap.template.FentelinModelMapper
import app.privadex.StartLocation
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation

/**
 * Thin wrapper that hands fentelin template building to the injected mapper.
 */
class FentelinTemplateProvider(
    private val editStartLocationTemplateModelFactory: FentelinModelMapper
) {
    /**
     * The building, floor and start location may each be null, and they are forwarded as they are.
     */
    fun createFentelinTemplate(
        templateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        currentBuilding: MapLocation.Building?,
        currentFloor: MapLocation.Floor?,
        startLocation: StartLocation?
    ) = editStartLocationTemplateModelFactory.toBuildingModel(templateModel, currentBuilding, currentFloor, startLocation)
}
