/*
 * Declares what a start-location editing map screen's host must expose: a template model and a map
 * source, plus an initialize entry point. The state and event types come from the MapStateProvider
 * parameters.
 */
package app.indoormap.editlocation

import app.indoormap.api.IndoorMapSource
import app.sideeffect.MapStateProvider
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.EditStartLocationTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener
import kotlinx.coroutines.CoroutineScope

/**
 * Host for the edit-start-location map screen; it supplies the screen's
 * CustomMapItemClickListener.EditStartLocationState and takes EditStartLocationState change events.
 */
interface EditStartLocationHost : MapStateProvider<CustomMapItemClickListener.EditStartLocationState, EditStartLocationState> {
    val templateModel: EditStartLocationTemplateModel
    val mapController: IndoorMapSource
    /**
     * Takes the same types that templateModel and mapController expose, plus a CoroutineScope; how
     * the arguments relate to those properties is left to each implementer.
     */
    fun initialize(coroutineScope: CoroutineScope, mapController: IndoorMapSource, indoorMapTemplateModel: EditStartLocationTemplateModel)
}
