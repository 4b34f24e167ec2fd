/*
 * Contract for loading one page of a parameter's reference list, delivered as a Single of
 * ParameterReferenceListResponse.
 */
package app.core2

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import io.reactivex.rxjava3.core.Single

interface ReferenceListRepository {
    /**
     * Every argument is nullable; referencePagingKey carries the pagination context and optional
     * group for the next page, while the others pass the parameter's attributes and screen data,
     * search text, current and dependent values, filters and previous document id.
     */
    fun fetchReferenceList(
        referencePagingKey: ReferencePagingKey?,
        attributes: Attributes?,
        dependentValue: String?,
        searchQueryString: String?,
        context: JsonElement?,
        parameterScreenData: ParameterData?,
        buttonId: String?,
        currentValue: String?,
        filterValues: List<ParamValue<*>>?,
        previousDocumentId: String?,
        selectedGroupId: String?
    ): Single<ParameterReferenceListResponse>
}
