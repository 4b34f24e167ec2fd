/*
 * Fetches one group's items of a document as JSON, choosing the source by server version. Only the
 * newer path forwards the cache key, query parameters and filters. The older path passes just the
 * document, group and paging context.
 */
package offline

import app.core2.ServerVersion
import app.documents.DocumentRepository2
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.bodies.QueryParameters
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider

class DocumentDataSource(
    private val apiVersionProvider: Provider<ServerVersion>,
    private val offlineRepositoryProvider: Provider<OfflineSyncManager>,
    private val mobileScriptClient: DocumentRepository2
) {

    fun fetchDocument(
        documentId: String,
        groupId: String,
        paginationContext: String?,
        documentContext: String?,
        offlineDataSourceDocumentCacheKey: String?,
        queryParameters: QueryParameters?,
        filterParams: List<ParamValue<out Any?>>?,
    ): Single<JsonElement> {
        // Both providers are resolved on each call, and the sync manager only for older servers,
        // so the version check picks the source on every fetch.
        if (apiVersionProvider.get().isUtahOrLater()) {
            return mobileScriptClient.getGroupItems(
                documentId, groupId, paginationContext, documentContext,
                offlineDataSourceDocumentCacheKey, queryParameters, filterParams
            )
        } else {
            return offlineRepositoryProvider.get().fetchCustomJson(documentId, groupId, paginationContext)
        }
    }
}
