/*
 * Builds a reference list by sending the request parameters to a mobile script service and
 * converting its result through a document data adapter. The work runs as a coroutine on the IO
 * dispatcher and is exposed as an RxJava Single, so any exception thrown inside reaches
 * subscribers as an error.
 */
package offline

import app.core2.DocumentDataAdapter
import app.core2.ReferenceListRepository
import app.core2.ReferencePagingKey
import app.documents.MobileScriptResultCode
import app.documents.OfflineScriptService
import com.google.gson.JsonElement
import com.zennetec.sdk.offline.ReferenceListGenerationException
import com.zennetec.sdk.rest.bodies.ParameterReferenceListBody
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.rx3.asSingle
import kotlinx.coroutines.rx3.await

class OfflineReferenceListFactory(
    private val mobileScriptApi: OfflineScriptService?,
    private val dataAdapter: DocumentDataAdapter?
): ReferenceListRepository {

    /**
     * async starts the work right away in a new IO scope, so the request begins when this method
     * is called, not on subscription.
     */
    override fun fetchReferenceList(
        referenceListKey: ReferencePagingKey?,
        filter: Attributes?,
        tableName: String?,
        fieldName: String?,
        filterType: JsonElement?, // TODO: Parse and send as attribute
        data: ParameterData?,
        sysId: String?,
        filterReference: String?,
        filterValues: List<ParamValue<*>>?, // TODO: Where does this go?
        previousDocumentId: String?, // TODO: WHere does this go?
        selectedGroupId: String? // TODO: Where does this go?
    ): Single<ParameterReferenceListResponse> = CoroutineScope(Dispatchers.IO).async {
        // These checks run inside the coroutine, so a missing dependency becomes a Single error
        // and lets later uses skip null handling.
        if (mobileScriptApi == null) {
            throw ReferenceListGenerationException(listOf("No mobile script api available"))
        }

        if (dataAdapter == null) {
            throw ReferenceListGenerationException(listOf("No mobile script api available"))
        }

        // fieldName goes out as the search query and filterType as the context; with no paging
        // key, paginationContext is null.
        val body = ParameterReferenceListBody(
            paginationContext = referenceListKey?.paginationContext,
            filter,
            tableName,
            searchQueryString = fieldName,
            context = filterType,
            data,
            sysId,
            filterReference
        )

        val response = mobileScriptApi.getReferenceList2(body)
        // Only an Error code is rejected; its messages, which may be null, go into the exception.
        if (response.code == MobileScriptResultCode.Error) {
            throw ReferenceListGenerationException(response.errors?.messages)
        }

        // The adapter's converted list becomes the value emitted by the returned Single.
        dataAdapter.convertReferenceList(response.data).await()
    }.asSingle(Dispatchers.IO)
}
