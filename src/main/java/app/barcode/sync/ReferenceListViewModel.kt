package app.barcode.sync

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import app.core2.ReferenceListRepository
import app.core2.ReferencePagingKey
import app.core2.ServerVersion
import app.misalio.MisaLioDocumentLoader
import com.google.gson.JsonElement
import com.zennetec.mobilesky.utils.SgvItemMapper
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.AppLogger
import javax.inject.Provider

/**
 * Pages the items of a reference input from the server, for the parameter screen's reference
 * lists. Each page asks with the paging key of the page before it; a page whose group is the last
 * one ends the list.
 */
class ReferenceListViewModel(
    private val documentLoader: Provider<MisaLioDocumentLoader>,
    private val serverVersion: ServerVersion,
    private val referenceListRepository: Provider<ReferenceListRepository>,
    private val sgvItemMapper: SgvItemMapper,
) {
    private val disposables = CompositeDisposable()

    /** The last list built per input name, handed back again while a rotation restores state. */
    private val lists = HashMap<String?, LiveData<PagedList<ReferenceListItem>>>()

    /**
     * @param useCached true while restoring after a rotation: the list already built for the
     * input is returned instead of asking the server again
     * @param currentValue the values already selected, comma separated, sent so the server
     * returns them
     */
    fun loadReferenceList(
        input: Input,
        query: String?,
        useCached: Boolean,
        currentValue: String?,
        context: JsonElement?,
        parameterData: ParameterData?,
        buttonId: String?,
        filterValues: List<ParamValue<*>>?,
        previousDocumentId: String?,
        selectedGroupId: String?,
    ): LiveData<PagedList<ReferenceListItem>>? {
        if (useCached) lists[input.name]?.let { return it }
        val request = Request(
            input, query, currentValue, context, parameterData, buttonId, filterValues, previousDocumentId, selectedGroupId,
        )
        val factory = object : DataSource.Factory<ReferencePagingKey, ReferenceListItem>() {
            override fun create(): DataSource<ReferencePagingKey, ReferenceListItem> = ReferenceListDataSource(request)
        }
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(PAGE_SIZE)
            .build()
        return LivePagedListBuilder(factory, config).build().also { lists[input.name] = it }
    }

    /** Cancels the requests still running. */
    fun clear() {
        disposables.clear()
    }

    private class Request(
        val input: Input,
        val query: String?,
        val currentValue: String?,
        val context: JsonElement?,
        val parameterData: ParameterData?,
        val buttonId: String?,
        val filterValues: List<ParamValue<*>>?,
        val previousDocumentId: String?,
        val selectedGroupId: String?,
    )

    private inner class ReferenceListDataSource(
        private val request: Request,
    ) : PageKeyedDataSource<ReferencePagingKey, ReferenceListItem>() {

        override fun loadInitial(
            params: LoadInitialParams<ReferencePagingKey>,
            callback: LoadInitialCallback<ReferencePagingKey, ReferenceListItem>,
        ) {
            // Loaded before the list is handed out (Paging 2 builds it here, off the main thread), so a list comes
            // with its first page and its size tells whether anything was found.
            fetch(null).blockingSubscribe(
                { response -> callback.onResult(sgvItemMapper.buildItems(response), null, nextKey(response)) },
                { error -> AppLogger.error(error, "Reference list failed to load") },
            )
        }

        /** Pages only run forward from the first one. */
        override fun loadBefore(
            params: LoadParams<ReferencePagingKey>,
            callback: LoadCallback<ReferencePagingKey, ReferenceListItem>,
        ) {
        }

        override fun loadAfter(
            params: LoadParams<ReferencePagingKey>,
            callback: LoadCallback<ReferencePagingKey, ReferenceListItem>,
        ) {
            disposables.add(
                fetch(params.key).subscribe(
                    { response -> callback.onResult(sgvItemMapper.buildItems(response), nextKey(response)) },
                    { error -> AppLogger.error(error, "Reference list page failed to load") },
                ),
            )
        }

        private fun fetch(key: ReferencePagingKey?) = referenceListRepository.get().fetchReferenceList(
            key,
            request.input.attributes,
            null,
            request.query,
            request.context,
            request.parameterData,
            request.buttonId,
            request.currentValue,
            request.filterValues,
            request.previousDocumentId,
            request.selectedGroupId,
        )

        /** No key once the first group says it is the last page. */
        private fun nextKey(response: ParameterReferenceListResponse): ReferencePagingKey? {
            val group = response.document?.content?.template?.groups?.firstOrNull() ?: return null
            return if (group.isLast) null else ReferencePagingKey(group.paginationContext, group.id)
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
