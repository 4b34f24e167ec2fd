/*
 * Decides, for a stale list, whether one group can be reloaded in place or the user should be
 * offered a refresh pill, and runs the whole-screen refresh on request. fetchDetails first looks
 * the document up in the repository cache under the key built from its id, params, parameter data
 * and request context. It then compares the last selected position with the server's page size
 * before asking the repository to reload the group. Both methods return a RefreshStaleListResult
 * whose first argument is true only on the path that asks for the pill.
 */
package servicenow.bridge

import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.DocumentParamsFactory
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import io.reactivex.rxjava3.core.Single
import refresh.RefreshStaleListResult

class DocumentPaginatorImpl(
    private val documentRepository: DocumentRepository,
    private val documentKeyBuilder: DocumentParamsFactory,
    private val serverPaginationSettingsProvider: ServerPaginationSettingsProvider,
) : DocumentPaginator {

    override fun fetchDetails(
        groupId: String,
        documentId: String?,
        params: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        serverParams: List<ServerParamValue<*>>?,
        requestContext: String?,
        groupParams: List<ParamValue<*>>?,
        lastSelectedItemPosition: Int,
        refreshPillText: String,
    ): Single<RefreshStaleListResult> {
        // Nothing to refresh for a document that was never loaded.
        if (documentId == null ||
            documentRepository.getCachedDocument(
                documentKeyBuilder.create(documentId, params, parameterData, requestContext)
            ) == null
        ) {
            return Single.just(RefreshStaleListResult(false, refreshPillText))
        }

        // A window size of 0 means the server does not page, so every item is on the first page.
        val windowSize = serverPaginationSettingsProvider.getCount()
        // Example: with a page size of 20, position 19 lies on the first page and the group
        // reloads, while position 20 does not and the pill is asked for instead. A negative size
        // is treated like 0.
        val selectedItemInFirstPage = windowSize <= 0 || lastSelectedItemPosition < windowSize
        if (!selectedItemInFirstPage) {
            // Reloading from the first page would drop the user's place in the list.
            return Single.just(RefreshStaleListResult(true, refreshPillText))
        }

        // The Single emits the no-pill result only after the group refresh completes, and a failed
        // refresh reaches the subscriber as the Single's error.
        return documentRepository.refreshGroup(
            groupId, documentId, params, parameterData, serverParams, requestContext,
            groupParams, true, null
        ).toSingleDefault(RefreshStaleListResult(false, refreshPillText))
    }

    /**
     * The lambda runs only when the returned Single is subscribed, on the subscribing thread, and
     * an exception it throws becomes the Single's error.
     */
    override fun fetchAll(refresh: () -> Unit): Single<RefreshStaleListResult> =
        Single.fromCallable {
            refresh()
            RefreshStaleListResult(false, "")
        }
}
