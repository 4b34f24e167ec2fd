/*
 * Loads search suggestions for queries passed through a private relay. Each query is debounced for
 * 200 ms and dropped if its inner query equals the previous one. It then needs a non-empty term
 * and a config id before the service is called on the IO scheduler. Results reach
 * suggestionsLiveData as a pair of the models and the term, and loadingState follows each request.
 * All subscriptions share one CompositeDisposable, which onCleared disposes.
 */
package app.globalsearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.barcode.sync.GlobalSearchService
import app.livedata.BooleanLiveData
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.BiPredicate as PairPredicate
import logging.Logger2
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject as EventRelay
import kotlin.Pair
import java.util.concurrent.TimeUnit

class SearchSuggestionsViewModel(
        private val globalSearchSuggestionsRepository: GlobalSearchService,
        private val searchPerformanceTracker: SearchPerformanceTracker
) : ViewModel() {

    /**
     * Compares only the inner query and ignores requestCount. Wrappers with the same query but
     * counts 3 and 4 count as duplicates, so the second is dropped.
     */
    private object QueryTermComparator : PairPredicate<GlobalSearchSuggestionsQueryWrapper, GlobalSearchSuggestionsQueryWrapper> {
        private fun isSameQueryTerm(newQuery: GlobalSearchSuggestionsQueryWrapper, previousQuery: GlobalSearchSuggestionsQueryWrapper): Boolean {
            return newQuery.globalSearchSuggestionsQuery == previousQuery.globalSearchSuggestionsQuery
        }

        override fun test(new: GlobalSearchSuggestionsQueryWrapper, previous: GlobalSearchSuggestionsQueryWrapper) =
                isSameQueryTerm(new, previous)
    }

    /**
     * Error consumer for a single suggestions request. It ends only that request, and the query
     * stream keeps running.
     */
    private object QueryErrorHandler : Consumer<Throwable> {
        private fun logError(it: Throwable) {
            Logger2.e(it)
        }

        override fun accept(t: Throwable) = logError(t)
    }

    /**
     * Error consumer for the query stream itself. Once it runs, the relay subscription has
     * terminated, so later queries are no longer searched.
     */
    private object SearchErrorHandler : Consumer<Throwable> {
        private fun logError(e: Throwable) {
            Logger2.e(e)
        }

        override fun accept(t: Throwable) = logError(t)
    }

    /**
     * Keeps the query that started the request, so each result is paired with the term that
     * produced it rather than the latest typed one.
     */
    private class SuggestionsSubscriber(
            private val query: GlobalSearchSuggestionsQuery,
            private val viewModel: SearchSuggestionsViewModel
    ) : Consumer<List<GlobalSearchSuggestionModel>> {
        private fun onSuggestionsLoaded(globalSearchSuggestionsModels: List<GlobalSearchSuggestionModel>) {
            Logger2.AppLogger.info("Global search suggestion query success. Query: %s", query)
            // The !! holds because performSearch only subscribes this consumer after checking that
            // the term is neither null nor empty.
            viewModel.getSuggestionsLiveData().postValue(Pair(globalSearchSuggestionsModels, query.globalSearchTerm!!))
        }

        override fun accept(t: List<GlobalSearchSuggestionModel>) {
            onSuggestionsLoaded(t)
        }
    }

    /**
     * A PublishSubject does not replay, so any value emitted before the init subscription would be
     * lost.
     */
    private val queryRelay = EventRelay.create<GlobalSearchSuggestionsQueryWrapper>()

    private val suggestionsLiveData = MutableLiveData<Pair<List<GlobalSearchSuggestionModel>, String>>()

    private val loadingState = BooleanLiveData()

    private var disposables = CompositeDisposable()

    init {
        subscribeToQueries()
    }
    private fun performSearch(wrapper: GlobalSearchSuggestionsQueryWrapper) {
        val query = wrapper.globalSearchSuggestionsQuery
        val searchTerm = query.globalSearchTerm

        // An empty or null term clears the results by posting an empty list with an empty term,
        // and sends no request.
        if (searchTerm.isNullOrEmpty()) {
            Logger2.AppLogger.info("Not performing global search suggestion query. Empty or null search query.")
            suggestionsLiveData.postValue(Pair(emptyList(), ""))
            loadingState.postValue(false)
        } else{
            // With no config id, only the loading flag is reset, and the previous suggestions stay
            // posted.
            if (query.globalSearchConfigId == null) {
                Logger2.AppLogger.info("Not performing global search suggestion query. Null search app id.")
                loadingState.postValue(false)
            } else {
                // Called before the request is built, so the trace marks the moment the query is
                // sent.
                searchPerformanceTracker.endQueryTrace(searchTerm)
                val disposable = globalSearchSuggestionsRepository.getSuggestions(searchTerm, query.globalSearchConfigId!!, query.globalGlobalSearchSource)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(Consumer<Disposable> { loadingState.postValue(true) })
                        .doFinally(Action { loadingState.postValue(false) })
                        .subscribe(SuggestionsSubscriber(query, this), QueryErrorHandler)
                // Each request adds one disposable here, so onCleared also cancels requests still
                // in flight.
                disposables.add(disposable)
            }
        }
    }
    private fun subscribeToQueries() {
        // With typing of "a", "ab", "abc" less than 200 ms apart, only "abc" passes the debounce.
        disposables.add(
                queryRelay
                        .debounce(200L, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged(QueryTermComparator)
                        .subscribe(Consumer<GlobalSearchSuggestionsQueryWrapper> { performSearch(it) },
                                SearchErrorHandler)
        )
    }

    fun getSuggestionsLiveData(): MutableLiveData<Pair<List<GlobalSearchSuggestionModel>, String>> = suggestionsLiveData

    fun getLoadingState() = loadingState

    override fun onCleared() {
        disposables.dispose()
    }
}
