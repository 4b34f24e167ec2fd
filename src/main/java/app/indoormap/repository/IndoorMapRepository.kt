/*
 * Declares the suspending indoor map data contract: loading floors from a reference list and
 * fetching a custom map template. Each call reports success or failure through a Result.
 */
package app.indoormap.repository

import app.floors.FloorListResponse
import app.floors.FloorsListRequest
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData

interface IndoorMapRepository {
    suspend fun getFloorsFromReferenceList(request: FloorsListRequest):Result<FloorListResponse>
    /**
     * Nullable input, parameter data, context and inputs let callers request a template without
     * them.
     */
    suspend fun getCustomMapTemplateModel(
        input: Input?,
        buttonId: String,
        parameterData: ParameterData?,
        contextAsJsonElement: JsonElement?,
        allInputs: List<Input>?
    ): Result<CustomMapTemplateModel>
}
