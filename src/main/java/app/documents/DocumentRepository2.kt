package app.documents

import app.request.WriteBackBodyBuilder
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.bodies.OfflineDailyCountersRequestBody
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.bodies.QueryParameters
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.responces.DailyItemsCountsResponse
import com.zennetec.sdk.rest.responces.ListResponse
import com.zennetec.sdk.rest.responces.SGFilterResponse
import com.zennetec.sdk.scripts.ScriptExecutionException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

/**
 * The offline twin of the REST client: each call runs the mobile script of the same purpose
 * through OfflineScriptService and reads the script's data as the response the online call gives.
 */
class DocumentRepository2(
    private val scriptService: OfflineScriptService,
    private val gson: Gson,
    private val writeBackBodyBuilder: WriteBackBodyBuilder
) {

    fun getGroupItems(
        documentId: String,
        groupId: String,
        paginationContext: String?,
        documentContext: String?,
        offlineDataSourceDocumentCacheKey: String?,
        queryParameters: QueryParameters?,
        filterParams: List<ParamValue<out Any?>>?
    ): Single<JsonElement> =
        writeBackBodyBuilder.convertAllAsync(filterParams ?: emptyList()).flatMap { serverFilters ->
            data(
                "getGroupItems", gson.toJson(documentId), gson.toJson(groupId), gson.toJson(paginationContext),
                gson.toJson(documentContext), gson.toJson(offlineDataSourceDocumentCacheKey),
                gson.toJson(queryParameters), gson.toJson(serverFilters)
            )
        }

    /**
     * The document as the offline scripts build it from the stored data; the parameter values go
     * over in their server form.
     */
    fun getDocument(
        documentId: String,
        params: List<ParamValue<*>>?,
        queryParameters: QueryParameters?,
        requestContext: String?,
        screenId: String?
    ): Single<JsonElement> =
        writeBackBodyBuilder.convertAllAsync(params ?: emptyList()).flatMap { serverValues ->
            data(
                "getDocument", gson.toJson(documentId), gson.toJson(serverValues), gson.toJson(queryParameters),
                gson.toJson(requestContext), gson.toJson(screenId)
            )
        }

    fun refreshItem(documentId: String, itemId: String, requestContext: String?): Single<RefreshedItem> =
        data("refreshItem", gson.toJson(documentId), gson.toJson(itemId), gson.toJson(requestContext))
            .map { gson.fromJson(it, RefreshedItem::class.java) }

    fun postProcessDocument(documentJson: JsonElement): Single<JsonElement> =
        data("postProcessDocument", documentJson.toString())

    suspend fun fetchScriptResult(): MobileScriptResult = scriptService.call("fetchScriptResult").await()

    fun getSgFilter(documentId: String): Single<SGFilterResponse> =
        data("getSgFilter", gson.toJson(documentId)).map { gson.fromJson(it, SGFilterResponse::class.java) }

    fun searchList(
        reportId: String?,
        paramName: String?,
        paramValues: List<ParamValue<*>>?,
        query: String?,
        searchText: String?,
        limit: Int
    ): Single<ListResponse> =
        writeBackBodyBuilder.convertAllAsync(paramValues ?: emptyList()).flatMap { serverValues ->
            data(
                "searchList", gson.toJson(reportId), gson.toJson(paramName), gson.toJson(serverValues),
                gson.toJson(query), gson.toJson(searchText), limit.toString()
            )
        }.map { gson.fromJson(it, ListResponse::class.java) }

    fun fetchOfflineDailyCounts(body: OfflineDailyCountersRequestBody): Single<DailyItemsCountsResponse> =
        data("fetchOfflineDailyCounts", gson.toJson(body)).map { gson.fromJson(it, DailyItemsCountsResponse::class.java) }

    /**
     * Hands the server's answer to a write-back sync to the scripts, so they settle the offline
     * data of the synced actions.
     */
    fun writeBackOfflineActions(request: PostOfflineWriteBackActionsBody, jsonResponse: JsonElement): Completable =
        scriptService.call("writeBackOfflineActions", gson.toJson(request), jsonResponse.toString())
            .flatMapCompletable { result ->
                if (result.code == MobileScriptResultCode.Error) {
                    Completable.error(ScriptExecutionException(result.errors?.messages?.joinToString("\n")))
                } else {
                    Completable.complete()
                }
            }

    /** Hands a fetched activity stream to the scripts, which store it with the offline data. */
    fun saveActivityStream(activityStream: JsonElement): Completable = runScript("saveActivityStream", activityStream.toString())

    /** Hands fetched documents data to the scripts, which store it with the offline data. */
    fun saveDocumentsData(documentsData: JsonElement): Completable = runScript("saveDocumentsData", documentsData.toString())

    /** Completes when the script succeeds; an error result fails with the script's messages. */
    private fun runScript(function: String, vararg jsonArguments: String): Completable =
        scriptService.call(function, *jsonArguments).flatMapCompletable { result ->
            if (result.code == MobileScriptResultCode.Error) {
                Completable.error(ScriptExecutionException(result.errors?.messages?.joinToString("\n")))
            } else {
                Completable.complete()
            }
        }

    /**
     * The script's data; an error result, or a success without data, fails with the script's
     * messages.
     */
    private fun data(function: String, vararg jsonArguments: String): Single<JsonElement> =
        scriptService.call(function, *jsonArguments).flatMap { result ->
            val data = result.data
            if (result.code == MobileScriptResultCode.Error || data == null) {
                Single.error(ScriptExecutionException(result.errors?.messages?.joinToString("\n") ?: "$function returned no data"))
            } else {
                Single.just(data)
            }
        }
}
