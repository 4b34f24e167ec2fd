package app.indoormap.editlocation

import app.indoormap.api.IndoorMapSource
import app.sideeffect.MapStateProvider
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.EditStartLocationTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Host for the edit-start-location map screen; it supplies map state of type
 * EditStartLocationState and emits EditStartLocationViewEffect side effects.
 */
interface EditStartLocationHost : MapStateProvider<EditStartLocationViewModel.EditStartLocationViewEffect, EditStartLocationState> {
    fun getTemplateModel(): EditStartLocationTemplateModel
    fun getMapController(): IndoorMapSource
    /**
     * Takes the scope, map source and template model needed to set up the screen.
     */
    fun initialize(coroutineScope: CoroutineScope, mapController: IndoorMapSource, indoorMapTemplateModel: EditStartLocationTemplateModel)
}
