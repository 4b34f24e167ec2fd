/*
 * Turns submitted search terms into debounced query events and holds the UI state of the search
 * screen. submitQuery stamps each query with the next value of requestCounter and pushes it into
 * the relay. After 200 ms of quiet, a query is posted to searchSuggestionsResult only if no newer
 * request has been created since. The remaining LiveData fields are plain holders, each written
 * through its own post or set method.
 */
package app.globalsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.BooleanLiveData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.BiPredicate as PairPredicate
import logging.Logger2
import io.reactivex.rxjava3.subjects.PublishSubject as EventRelay
import java.util.concurrent.TimeUnit

class SearchViewModel : ViewModel() {
    /**
     * Starts at 0, so the first query gets count 1. It increments on the calling thread and is
     * read again inside the debounced subscriber.
     */
    private var requestCounter = 0

    private val queryRelay = EventRelay.create<GlobalSearchSuggestionsQueryWrapper>()
    /**
     * The screen starts in the suggestions state. Focus starts true, while the enabled and
     * secondary flags start false.
     */
    private val searchFragmentState = MutableLiveData(GlobalSearchFragment.VisibleSearchFragmentState.SearchSuggestions)
    private val clearButtonVisible = BooleanLiveData()
    private val focusState = BooleanLiveData(true)
    private val enabledState = BooleanLiveData(false)
    private val secondaryEnabled = BooleanLiveData(false)
    private val searchSuggestionsResult = MutableLiveData<GlobalSearchSuggestionsQueryWrapper>()
    private var disposables = CompositeDisposable()
    /**
     * Only stored and returned here. submitQuery does not read it.
     */
    private var queryEnabled = true

    /**
     * Treats equal queries as duplicates so that a repeated query
     * is not performed again.
     */
    private object SearchQueryEqualityPredicate : PairPredicate<GlobalSearchSuggestionsQueryWrapper, GlobalSearchSuggestionsQueryWrapper> {
        private fun isSameQuery(q1: GlobalSearchSuggestionsQueryWrapper, q2: GlobalSearchSuggestionsQueryWrapper) = q1 == q2

        override fun test(o1: GlobalSearchSuggestionsQueryWrapper, o2: GlobalSearchSuggestionsQueryWrapper) =
                isSameQuery(o1, o2)
    }

    /**
     * Logs an error on the query stream. After this, the stream has terminated and submitted
     * queries are no longer posted.
     */
    private object SuggestionErrorHandler : Consumer<Throwable> {
        private fun logError(e: Throwable) {
            Logger2.e(e)
        }

        override fun accept(t: Throwable) = logError(t)
    }

    init {
        subscribeToQueries()
    }

    /**
     * Creates a global search query containing a unique request count, so that
     * outdated queries can be skipped once the delay has passed.
     */
    private fun createQuery(
            globalSearchTerm: String?,
            globalSearchConfigId: String?
    ) = GlobalSearchSuggestionsQueryWrapper(
            GlobalSearchSuggestionsQuery(globalSearchTerm, null, globalSearchConfigId),
            ++requestCounter
    )

    private fun subscribeToQueries() {
        disposables.add(
                queryRelay
                        .debounce(200L, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged(SearchQueryEqualityPredicate)
                        .subscribe(Consumer<GlobalSearchSuggestionsQueryWrapper> { query ->
                            if (query.requestCount < requestCounter) {
                                Logger2.AppLogger.info("Not performing global search suggestion query. More recent request created. %s < %s", query.requestCount, requestCounter)
                            } else {
                                // postValue is used because the debounced value arrives off the
                                // main thread. Several rapid posts may reach observers as only the
                                // last one.
                                searchSuggestionsResult.postValue(query)
                            }
                        },
                                SuggestionErrorHandler)
        )
    }

    //    Representation of current visual states for the layout and views

    //    Currently visible state of GlobalSearchFragment
    fun getSearchFragmentState(): LiveData<GlobalSearchFragment.VisibleSearchFragmentState> = searchFragmentState
    /**
     * postValue applies asynchronously, so reading the LiveData right after this call can still
     * return the old state.
     */
    fun setSearchFragmentState(visibleSearchFragmentState: GlobalSearchFragment.VisibleSearchFragmentState) = searchFragmentState.postValue(visibleSearchFragmentState)

    //    Gets if the search view is focused
    fun getSearchFocused(): LiveData<Boolean> = focusState
    fun setSearchFocused(isFocused: Boolean) = focusState.postValue(isFocused)
    /**
     * Unlike setSearchFocused, this uses setValue, which updates observers immediately and must
     * run on the main thread.
     */
    fun setFocusedNow(isFocused: Boolean) = focusState.setValue(isFocused)

    //    Gets if the Clear Search Button is visible
    fun getClearButtonVisible(): LiveData<Boolean> = clearButtonVisible
    fun setClearButtonVisible(shouldShowX: Boolean) = clearButtonVisible.postValue(shouldShowX)

    fun getEnabledState(): LiveData<Boolean> = enabledState
    fun setEnabledState(isEnabled: Boolean) = enabledState.postValue(isEnabled)

    fun getSecondaryEnabled(): LiveData<Boolean> = secondaryEnabled
    fun setSecondaryEnabled(isEnabled: Boolean) = secondaryEnabled.postValue(isEnabled)

    //    Gets if queries are enabled, defaults to true
    fun isQueryEnabled() = queryEnabled
    fun setQueryEnabled(enabled: Boolean) {
        queryEnabled = enabled
    }

    fun getSearchResults(): LiveData<GlobalSearchSuggestionsQueryWrapper> = searchSuggestionsResult

    fun submitQuery(
            globalSearchTerm: String?,
            globalSearchConfigId: String?
    ) {
        // The counter is incremented before the emission, so by the time the debounce releases
        // this query, the counter already counts it.
        val query = createQuery(globalSearchTerm, globalSearchConfigId)
        queryRelay.onNext(query)
    }
}
