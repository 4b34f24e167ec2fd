/*
 * Implements ReferenceListRepository by forwarding each request to the nullable AuthFlow client,
 * unpacking the paging key into its pagination context and group id. When no client was supplied,
 * the call returns a failed Single instead of throwing, so callers see the error through their
 * subscriber.
 */
package app.core2

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import io.reactivex.rxjava3.core.Single

class RestReferenceListRepository(
    private val restClient: AuthFlow?
) : ReferenceListRepository {
    override fun fetchReferenceList(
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
    ): Single<ParameterReferenceListResponse> {
        // A null restClient makes the safe call yield null and the elvis returns Single.error;
        // with a key of (ctx, "g1") and selectedGroupId "g2" the client gets ctx and "g1", while a
        // null key sends a null context and "g2".
        return restClient?.fetchReferenceList(
            referencePagingKey?.paginationContext,
            attributes,
            dependentValue,
            searchQueryString,
            context,
            parameterScreenData,
            buttonId,
            currentValue,
            filterValues,
            previousDocumentId,
            // the paging key's group wins over the selected group
            referencePagingKey?.groupId ?: selectedGroupId
        ) ?: Single.error(Exception("Missing environment"))
    }
}
