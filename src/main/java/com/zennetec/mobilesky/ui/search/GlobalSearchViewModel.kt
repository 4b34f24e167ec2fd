/*
 * Runs a global search and publishes its results, loading state, filter sources and typo hints to
 * the UI through LiveData. startSearch builds the first query and may run only once. search,
 * selectSource and searchWithSpellCheck then replace the query and clear the cached template
 * before loadSearchResults fetches again through an RxJava chain. A later page is merged into the
 * cached template, and a small page automatically asks for the next one. Result groups that carry
 * poll data are queued and handed to a poller, whose callbacks add "genius" results and, when
 * polling ends, decide whether to show the empty state. initActionManager and initPopupsManager
 * must be called before actionController is read.
 */
package com.zennetec.mobilesky.ui.search

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zennetec.mobilesky.utils.ActionHandlingComposition
import com.zennetec.mobilesky.utils.ActionExecutor
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.analytics.ElapsedTimer
import com.zennetec.sdk.rest.bodies.PollData
import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.GlobalSearchResultsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SearchGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.TypoHandler
import com.zennetec.sdk.rest.models.sgv.ItemView

import app.core2.ServiceNowManager

import app.actions.ButtonEventResolver

import app.globalsearch.GeniusResultsListener
import app.globalsearch.GeniusResultsPoller

import java.util.LinkedList
import java.util.Queue

import app.res.OfflineModeManager

import app.di.factories3.PerformanceTraceRouter

import app.di5.PopupManager

import app.barcode.sync.GlobalSearchService

import app.trace.metadata.TraceBundleFactory
import app.trace.metadata.Trace2

import app.misalio.MisaLioDocumentLoader

/**
 * Implements ActionExecutor by building an action controller from its own dependencies, and
 * GeniusResultsListener so the poller can report back into this instance.
 */
class GlobalSearchViewModel(
        private val globalSearchRepository: GlobalSearchService,
        private val appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalytics>,
        private val stopwatchProvider: javax.inject.Provider<ElapsedTimer>,
        private val performanceTraceRepository: PerformanceTraceRouter,
        private val analyticsTrackingHelper: AnalyticsTracker?,
        private val misaLioRepository: MisaLioDocumentLoader?,
        private val offlineModeTracker: OfflineModeManager,
        private val eventsRepository: ButtonEventResolver,
        private val ioScheduler: io.reactivex.rxjava3.core.Scheduler,
        private val mainScheduler: io.reactivex.rxjava3.core.Scheduler,
        private val serviceNow: ServiceNowManager,
        private val geniusResultsPoller: GeniusResultsPoller
) : ViewModel(), ActionExecutor, GeniusResultsListener {
    companion object {
        /**
         * When more than one group has items, each group shows at most this many; for example, a
         * group of 7 items shows 3.
         */
        private const val MAX_ITEMS_PER_GROUP = 3
        /**
         * Compared with ClickedSignal.signalEvent in trackSearchResultClick to choose which click
         * event is sent; any other value sends nothing.
         */
        private const val GLOBAL_SOURCE_SIGNAL_EVENT_ID = "SEARCH_RESULT_EVENT"
        private const val GENIUS_SIGNAL_EVENT_ID = "GENIUS_RESULT_EVENT"
    }

    /**
     * Holds the last built results. It is null while a new search loads and after showNoResults.
     */
    private val searchResults = MutableLiveData<GlobalSearchResults?>()
    /**
     * Starts in LOADING, so an observer sees the loading state before the first response arrives.
     */
    private val searchState = MutableLiveData<SearchState?>(SearchState.LOADING)
    /**
     * Server template for the current query. Later pages are merged into it, and search() resets
     * it to null.
     */
    private var searchResultsTemplate: GlobalSearchResultsTemplateModel? = null
    /**
     * Replaced whole, through loadSearchResultsQuery. It stays null until startSearch, and copy on
     * a null query gives null.
     */
    private var currentQuery: GlobalSearchResultsQuery? = null
    private val searchStateLive: LiveData<SearchState?> = searchState
    private val globalSearchSources = MutableLiveData<List<GlobalSearchSource>?>()
    private val showFilters = MutableLiveData<Boolean?>(true)
    private val typoHandler = MutableLiveData<TypoHandler?>()
    private var analyticsComponents: SearchAnalyticsComponents? = null
    /**
     * Makes startSearch run only once for this ViewModel.
     */
    private var searchInitiated = false
    /**
     * When true, updateFiltersVisibility leaves the filter and source LiveData untouched.
     */
    private var shouldHideFilters = false
    /**
     * Holds every search subscription so that disposeSearch can cancel requests in flight. After
     * it is disposed, RxJava disposes anything added to it at once.
     */
    override val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private val emptyState = MutableLiveData<EmptyStateModel?>()
    /**
     * Both lateinit fields must be set through their init methods before actionController is read,
     * or reading them throws UninitializedPropertyAccessException.
     */
    lateinit var actionManager: ActionManager
    lateinit var popupsManager: PopupManager
    /**
     * True when the caller passed a source list. When false, the filters of the server template
     * become the source list of the query.
     */
    private var hasExplicitSources = false
    private var geniusResultsLiveData = MutableLiveData<GeniusResultsTemplateModel?>()
    private var geniusLoading = MutableLiveData<Boolean?>()
    /**
     * Filled by updateResults from the poll data of genius groups, given to the poller by
     * startGeniusPolling, and emptied by search().
     */
    private val pendingPollData: Queue<PollData> = LinkedList()
    /**
     * Stops updateResults from starting a second poll while one is running. Only stopGeniusPolling
     * sets it back to false.
     */
    private var geniusPollingActive = false
    private var contextApplicationId: String? = null
    private var configAppId: String? = null
    private var serverSearchType: String? = null

    fun getCurrentQuery(): GlobalSearchResultsQuery? {
        return currentQuery
    }

    fun getEmptyState(): LiveData<EmptyStateModel?> {
        return emptyState
    }

    fun getGeniusResults(): MutableLiveData<GeniusResultsTemplateModel?> {
        return geniusResultsLiveData
    }

    fun getGeniusLoading(): MutableLiveData<Boolean?> {
        return geniusLoading
    }

    fun getSearchResults(): LiveData<GlobalSearchResults?> {
        return searchResults
    }

    fun getSearchStateLive(): LiveData<SearchState?> {
        return searchStateLive
    }

    /**
     * Returns the same LiveData object as getSearchStateLive.
     */
    fun getSearchStateValue(): LiveData<SearchState?> {
        return searchState
    }

    fun getGlobalSearchSources(): LiveData<List<GlobalSearchSource>?> {
        return globalSearchSources
    }

    fun getShowFilters(): LiveData<Boolean?> {
        return showFilters
    }

    fun getTypoHandler(): LiveData<TypoHandler?> {
        return typoHandler
    }

    fun getOfflineModeTracker(): OfflineModeManager {
        return offlineModeTracker
    }

    fun getAnalyticsComponents(): SearchAnalyticsComponents? {
        return analyticsComponents
    }

    /**
     * A null result means no single source is selected, so loadSearchResults searches all sources.
     */
    fun getSelectedSourceId(): String? {
        return currentQuery?.selectedGlobalSearchSource
    }

    fun getServerSearchType(): String? {
        return serverSearchType
    }

    /**
     * Stores the token on the first existing group only. An empty list is left unchanged.
     */
    private fun applyNextPageToken(
        existingGroups: List<SearchGroup<ListTemplateItem>>,
        nextPageToken: String
    ) {
        val firstGroup = existingGroups.firstOrNull()
        if (firstGroup != null) {
            firstGroup.setNextPageToken(nextPageToken)
        }
    }

    /**
     * Merges a later page into the cached template. It copies the token of the first new group
     * onto the first existing group, then calls mergeItems. It does nothing when the new template
     * has no groups or no template is cached.
     */
    private fun appendGroupsToModel(newSearchResultsTemplate: GlobalSearchResultsTemplateModel?) {
        val newGroups = newSearchResultsTemplate?.groups ?: return

        searchResultsTemplate?.let {
            val firstNewGroup = newGroups.firstOrNull()
            if (firstNewGroup != null) {
                val nextPageToken = firstNewGroup.nextPageToken
                if (nextPageToken != null) {
                    applyNextPageToken(it.groups, nextPageToken)
                }
            }

            it.mergeItems(newGroups)
        }
    }

    /**
     * Compares the first group of the new template with the first group of the cached one. For
     * example, a first page of 5 items gives new = 5 and existing = 5, so the next page loads. A
     * page of 12 items, or 20 items already cached, stops the auto-load. An empty page never
     * triggers it.
     */
    private fun checkForAutoLoadMore(newSearchResultsTemplate: GlobalSearchResultsTemplateModel?) {
        val newTotalItems = newSearchResultsTemplate?.groups?.firstOrNull()?.items?.size ?: 0

        val existingTotalItems = searchResultsTemplate?.groups?.firstOrNull()?.items?.size ?: 0

        if (
            newTotalItems in 1..10 &&
                    existingTotalItems < 20
        ) {
            loadNextPage()
        }
    }

    /**
     * Without a loader, the template passes through unchanged. Otherwise the item views come from
     * the new template, or from the cached template when the new one has none, or from an empty
     * list. The loader's groups then replace the groups of that same template object, which is
     * returned.
     */
    private fun applyRulesToResults(newSearchResultsTemplate: GlobalSearchResultsTemplateModel): io.reactivex.rxjava3.core.Single<GlobalSearchResultsTemplateModel> {
        if (misaLioRepository == null) {
            return io.reactivex.rxjava3.core.Single.just(newSearchResultsTemplate)
        }

        var renderingViews: List<ItemView>? = null
        if (!newSearchResultsTemplate.itemViews.isNullOrEmpty()) {
            renderingViews = newSearchResultsTemplate.itemViews
        } else {
            renderingViews = searchResultsTemplate?.let {
                it.itemViews
            } ?: emptyList()
        }

        // renderingViews is never null here, because both branches above assign a list.
        return misaLioRepository
            .loadSearchGroups(renderingViews!!, newSearchResultsTemplate.groups)
            .map { groupsWithRulesApplied: List<SearchGroup<ListTemplateItem>> ->
                newSearchResultsTemplate.groups = groupsWithRulesApplied
                newSearchResultsTemplate
            }
    }

    /**
     * Resets everything for a new query: the state goes to LOADING, and the results, the cached
     * template and the genius results are cleared. The query is copied with the new term and
     * source and no paging token. No request is made here; callers call loadSearchResults
     * afterward.
     */
    fun search(globalSearchTerm: String?, globalSearchSourceId: String?, disableSpellCheck: Boolean) {
        searchState.value = SearchState.LOADING
        searchResults.value = null
        searchResultsTemplate = null
        geniusResults = null
        geniusResultsLiveData.value = null
        loadSearchResultsQuery(
            currentQuery?.copy(
                globalSearchTerm = globalSearchTerm,
                selectedGlobalSearchSource = globalSearchSourceId,
                pagingToken = null,
                disableSpellCheck = disableSpellCheck
            )
        )
        // Polling is stopped and the queue cleared, so poll data from the previous query is not
        // replayed.
        stopGeniusPolling()
        pendingPollData.clear()
    }

    /**
     * Leaves pendingPollData untouched, unlike search().
     */
    fun clearGeniusResults() {
        geniusResults = null
        geniusResultsLiveData.value = null
        stopGeniusPolling()
    }

    /**
     * This method uses globalSearchRepository to perform a search. This search is run asynchronously.
     */
    fun loadSearchResults() {
        val query = currentQuery ?: return

        // For a later page, republishes the current results with isLoadingNextPage set to true
        // before the request starts.
        if (query.pagingToken != null) {
            updateResults(true)
        }

        // Uses the selected source alone if one is set, otherwise the ids of all sources,
        // otherwise null.
        val sourceIds: Collection<String>? = query.selectedGlobalSearchSource?.let { setOf(it) }
            ?: query.allGlobalSearchSources?.map { it.id }

        val searchTerm: String? = query.globalSearchTerm
        val configId: String? = query.globalSearchConfigId
        val pagingToken: String? = query.pagingToken
        val disableSpellCheck: Boolean = query.disableSpellCheck
        val appConfigId: String? = query.globalSearchAppConfigId
        // Without a term or config id, drops the cached template and returns without changing
        // searchState.
        if (searchTerm == null || configId == null) {
            searchResultsTemplate = null
            timber.log.Timber.Forest.d("Missing required parameters in global search API request.")
            return
        }
        // Takes a fresh stopwatch from the provider for each request.
        val stopwatch: ElapsedTimer = stopwatchProvider.get()
        // The request runs on Schedulers.io rather than the injected ioScheduler. Analytics and
        // the trace start on subscribe, and the trace ends in doFinally on success or error. The
        // chain then moves to the main thread, so the loader is subscribed there and the
        // subscriber may call setValue.
        val searchResultsDisposable = globalSearchRepository.searchResults(searchTerm, configId, sourceIds, pagingToken, disableSpellCheck, appConfigId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnSubscribe {
                    // The start event is sent and the stopwatch started only when the provider
                    // returns a tracker.
                    if (appseeAnalyticsTracker.get() != null) {
                        sendSearchStartEvent(searchTerm)
                        stopwatch.start()
                    }

                    // A first page and a later page start different trace metadata, matching the
                    // two traces chosen in endTraceForResult.
                    if (pagingToken == null) {
                        performanceTraceRepository.startTraceMetadata(TraceBundleFactory.createSearchTermMetadata(searchTerm))
                    } else {
                        performanceTraceRepository.startTraceMetadata(TraceBundleFactory.createSearchTermBundle(searchTerm))
                    }
                }
                .doOnSuccess { sendSearchCompleteEvent(stopwatch) }
                .doOnError { sendSearchCompleteEvent(stopwatch) }
                .doFinally { endTraceForResult(pagingToken) }
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap { applyRulesToResults(it) }
                .subscribe({ template: GlobalSearchResultsTemplateModel ->
                    timber.log.Timber.Forest.i(
                        "Global search suggestion globalSearchTerm success. Query: %s",
                        searchTerm
                    )
                    // Checks the token of the captured request, not currentQuery, so each response
                    // is merged or stored by the query that produced it.
                    if (query.pagingToken != null) {
                        appendGroupsToModel(template)
                    } else {
                        setSearchResultsTemplate(template)
                    }

                    // The filters are updated before the results are rebuilt. Auto-load comes
                    // last, so it sees the template after the merge.
                    updateFiltersVisibility()
                    updateResults(false)
                    checkForAutoLoadMore(template)
                }) { throwable: Throwable ->
                    timber.log.Timber.Forest.e(throwable)
                    // On an error only the state changes; the cached template and the published
                    // results stay.
                    searchState.setValue(SearchState.ERROR)
                }
        compositeDisposable.add(searchResultsDisposable)
    }

    private fun sendSearchStartEvent(searchTerm: String) {
        trackEvent(
            AppseeAnalytics.AnalyticsEvent.SEARCH_START.eventString,
            mutableMapOf<String, Any>(AppseeAnalytics.AnalyticsKey.SEARCH_QUERY.keyString to searchTerm)
        )
    }

    private fun sendSearchCompleteEvent(stopwatch: ElapsedTimer) {
        // The duration in milliseconds is sent as a string.
        val duration: Long = stopwatch.getElapsedMillis()

        timber.log.Timber.Forest.d("Search network call took %dms", duration)
        trackEvent(
            AppseeAnalytics.AnalyticsEvent.SEARCH_COMPLETE.eventString,
            mutableMapOf<String, Any>(AppseeAnalytics.AnalyticsKey.RESPONSE_TIME.keyString to duration.toString())
        )
    }

    private fun endTraceForResult(pagingToken: String?) {
        if (pagingToken == null) {
            performanceTraceRepository.recordPerformanceTrace(Trace2.ShowSearchResultsTrace)
        } else {
            performanceTraceRepository.recordPerformanceTrace(Trace2.ShowNextPageSearchResultsTrace)
        }
    }

    /**
     * Also posts the empty state of the cached template, which is null when no template is cached.
     */
    private fun showNoResults() {
        searchResults.value = null
        searchState.value = SearchState.NO_RESULTS
        typoHandler.value = null
        emptyState.postValue(searchResultsTemplate?.emptyState)
    }

    private fun stopGeniusPolling() {
        geniusResultsPoller.stopPolling()
        geniusPollingActive = false
    }

    /**
     * When the caller gave no sources and the template has filters, those filters become the
     * query's source list. The source list is then published. Filters are hidden when no source is
     * selected and there are no results, or when such a first list has one entry or fewer. For
     * example, a single filter hides them, while 3 filters with a selected source show them.
     */
    private fun updateFiltersVisibility() {
        if (shouldHideFilters) {
            return
        }
        var showFirstTimeSearchExperienceFilters = true

        val filters = searchResultsTemplate?.filters
        if (!hasExplicitSources && filters != null) {
            // loadSearchResultsQuery also rebuilds analyticsComponents for the copied query.
            loadSearchResultsQuery(currentQuery?.copy(allGlobalSearchSources = filters))
            showFirstTimeSearchExperienceFilters = filters.size > 1
        }

        // The sources are posted only while the LiveData holds no value, so later source lists do
        // not replace the first non-null one.
        if (globalSearchSources.value == null) {
            globalSearchSources.postValue(currentQuery?.allGlobalSearchSources)
        }

        val hasNoSelectionSource: Boolean = (currentQuery?.selectedGlobalSearchSource == null)

        // Having no cached template counts as having no results.
        val hasNoResults = searchResultsTemplate?.isEmpty ?: true
        val showFilters = !(hasNoSelectionSource && hasNoResults) && showFirstTimeSearchExperienceFilters

        this.showFilters.postValue(showFilters)
    }

    /**
     * Returns when either the genius results or the global results have at least one non-empty
     * group and non-empty item views. Otherwise showNoResults is posted to the main looper, so its
     * setValue calls are legal from whatever thread called this.
     */
    fun showNoResultsIfEmpty() {
        val geniusResults = geniusResults
        val geniusResultsItemViews = geniusResults?.itemViews
        val geniusResultsGroups = geniusResults?.groups
        // The "!= false" makes null groups count as empty.
        val hasNoGeniusResultsGroups = geniusResultsGroups?.all { it.items.isEmpty() } != false

        val globalSearchResults = searchResults.value
        val groupWrapper = globalSearchResults?.groupWrapper
        val hasNoGlobalGroups = groupWrapper?.all { it.globalSearchResultsGroup.items.isEmpty() } != false
        val globalItemViews = globalSearchResults?.itemViews

        if (geniusResults != null && !geniusResultsGroups.isNullOrEmpty() && !hasNoGeniusResultsGroups &&
            !geniusResultsItemViews.isNullOrEmpty()
        ) {
            return
        }

        if (globalSearchResults != null && !groupWrapper.isNullOrEmpty() && !hasNoGlobalGroups &&
            !globalItemViews.isNullOrEmpty()
        ) {
            return
        }

        Handler(Looper.getMainLooper()).post {
            showNoResults()
        }
    }

    /**
     * Because the composite is disposed, any search started afterward on this instance is
     * cancelled at once when it is added.
     */
    fun disposeSearch() {
        stopGeniusPolling()
        searchResults.setValue(null)
        geniusResults = null
        compositeDisposable.dispose()
    }

    fun initActionManager(actionManager: ActionManager) {
        this.actionManager = actionManager
    }

    fun initPopupsManager(popupsManager: PopupManager) {
        this.popupsManager = popupsManager
    }

    /**
     * Calls after the first one are ignored. The query is built with no paging token, and the
     * first fetch starts here.
     */
    fun startSearch(
        globalSearchTerm: String?,
        globalSearchSourceId: String?,
        allGlobalSearchSources: List<GlobalSearchSource>?,
        globalSearchConfigAppId: String?,
        globalSearchContextApplicationId: String?,
        shouldHideFilters: Boolean,
        serverSearchType: String?,
        globalSearchAppConfigId: String?
    ) {
        if (searchInitiated) {
            return
        }

        // The arguments are positional: globalSearchConfigAppId fills the globalSearchConfigId
        // slot, which loadSearchResults requires.
        val query = GlobalSearchResultsQuery(
            globalSearchTerm,
            globalSearchSourceId,
            allGlobalSearchSources,
            globalSearchConfigAppId,
            null,
            globalSearchAppConfigId
        )
        // Must be set before loadSearchResultsQuery, which copies it into analyticsComponents.
        contextApplicationId = globalSearchContextApplicationId
        loadSearchResultsQuery(query)
        hasExplicitSources = allGlobalSearchSources != null
        configAppId = globalSearchConfigAppId
        this.shouldHideFilters = shouldHideFilters
        this.serverSearchType = serverSearchType
        // Unlike trackEvent, this assumes the provider returns a tracker.
        appseeAnalyticsTracker.get().setAnalyticsType(serverSearchType)
        loadSearchResults()
        this.searchInitiated = true
    }

    /**
     * Only replaces the query and rebuilds the analytics components with the current
     * contextApplicationId; it does not fetch.
     */
    fun loadSearchResultsQuery(value: GlobalSearchResultsQuery?) {
        currentQuery = value
        analyticsComponents = SearchAnalyticsComponents(
            value?.globalSearchTerm,
            contextApplicationId
        )
    }

    /**
     * Pages only when exactly one group has items and that group is not the last; for example, two
     * non-empty groups mean no paging. The request is skipped when the query already carries that
     * group's token, so the same page is not asked for twice.
     */
    fun loadNextPage() {
        val localTemplate = searchResultsTemplate ?: return
        val localGroups = localTemplate.groups ?: return
        val groupsWithItems = localGroups.filter {
            it.items?.isNotEmpty() == true
        }
        if (groupsWithItems.size != 1) {
            return
        }

        val group = groupsWithItems.firstOrNull() ?: return
        if (group.isLast) {
            return
        }

        if (currentQuery?.pagingToken != group.nextPageToken) {
            loadSearchResultsQuery(
                currentQuery?.copy(
                    pagingToken = group.nextPageToken
                )
            )
            loadSearchResults()
        }
    }

    /**
     * Builds a new composition on every read. It needs both lateinit managers to be set.
     */
    override val actionController: ActionHandlingComposition get() {
        return ActionHandlingComposition(
            actionManager,
            eventsRepository,
            popupsManager,
            ioScheduler,
            mainScheduler,
            getOfflineModeTracker(),
            serviceNow
        )
    }

    /**
     * Does nothing when the item has no clicked signal or the event id matches neither constant.
     * Missing signal fields are sent as empty strings.
     */
    fun trackSearchResultClick(
        position: Int,
        searchTerm: String,
        item: SGVItem,
        actionModel: ActionModel?,
        isLanviToGeniusResult: Boolean
    ) {
        val clickedSignal: ClickedSignal = item.clickedSignal ?: return

        val sysId: String = clickedSignal.sysId ?: ""
        val description: String = clickedSignal.description ?: ""
        val table: String = clickedSignal.table ?: ""
        val signalEvent: String = clickedSignal.signalEvent ?: ""
        if (signalEvent == GLOBAL_SOURCE_SIGNAL_EVENT_ID) {
            trackEvent(
                AppseeAnalytics.AnalyticsEvent.SEARCH_RESULT_CLICK.eventString, mutableMapOf<String, Any>(
                    AppseeAnalytics.AnalyticsKey.CLICK_POSITION.keyString to position,
                    AppseeAnalytics.AnalyticsKey.DOCUMENT_ID.keyString to sysId,
                    AppseeAnalytics.AnalyticsKey.DOCUMENT_TITLE.keyString to description,
                    AppseeAnalytics.AnalyticsKey.DATA_SOURCE_NAME.keyString to table,
                    AppseeAnalytics.AnalyticsKey.SEARCH_QUERY.keyString to searchTerm,
                    AppseeAnalytics.AnalyticsKey.NOW_ASSIST.keyString to isLanviToGeniusResult
                )
            )
        } else if (signalEvent == GENIUS_SIGNAL_EVENT_ID) {
            val geniusType: String = clickedSignal.cardType ?: ""
            // The action label is the title of the first button whose action model equals the
            // clicked one, or an empty string when none matches.
            val actionLabels = item.buttons.filter {
                (it.actionModel == actionModel)
            }

            val actionLabel: String = if (actionLabels.isNotEmpty()) {
                actionLabels[0].title ?: ""
            } else {
                ""
            }

            trackEvent(
                AppseeAnalytics.AnalyticsEvent.GENIUS_RESULT_CLICK.eventString, mutableMapOf<String, Any>(
                    AppseeAnalytics.AnalyticsKey.GENIUS_TYPE.keyString to geniusType,
                    AppseeAnalytics.AnalyticsKey.GENIUS_RESULT_DOCUMENT_ID.keyString to sysId,
                    AppseeAnalytics.AnalyticsKey.GENIUS_RESULT_TITLE.keyString to description,
                    AppseeAnalytics.AnalyticsKey.SEARCH_QUERY.keyString to searchTerm,
                    AppseeAnalytics.AnalyticsKey.CLICKED_ACTION_LABEL.keyString to actionLabel,
                    AppseeAnalytics.AnalyticsKey.NOW_ASSIST.keyString to isLanviToGeniusResult
                )
            )
        }
    }

    /**
     * Turns off the genius loading flag, then decides whether the empty state should show.
     */
    override fun onPollingComplete() {
        geniusLoading.postValue(false)
        showNoResultsIfEmpty()
    }

    /**
     * Set from the template in updateResults, and set to null by search(), clearGeniusResults and
     * disposeSearch.
     */
    private var geniusResults: GeniusResultsTemplateModel? = null

    /**
     * Appends the received views and groups to the held genius results, creating empty lists where
     * they are missing. When no genius results are held, every safe call is skipped and null is
     * posted.
     */
    override fun onGeniusResultsReceived(geniusResultsTemplateModel: GeniusResultsTemplateModel?) {
        if (geniusResultsTemplateModel == null) {
            return
        }

        if (geniusResults?.itemViews == null) {
            geniusResults?.itemViews = mutableListOf()
        }

        if (geniusResults?.groups == null) {
            geniusResults?.groups = mutableListOf()
        }

        if (geniusResultsTemplateModel.itemViews != null) {
            geniusResults?.itemViews?.addAll(geniusResultsTemplateModel.itemViews!!)
        }

        if (geniusResultsTemplateModel.groups != null) {
            geniusResults?.groups?.addAll(geniusResultsTemplateModel.groups!!)
        }

        geniusResultsLiveData.postValue(geniusResults)
    }

    fun setSearchResultsTemplate(model: GlobalSearchResultsTemplateModel?) {
        searchResultsTemplate = model
    }

    /**
     * Builds the published results from the cached template. A missing template shows no results.
     * isLoadingNextPage is copied into every group wrapper.
     */
    fun updateResults(isLoadingNextPage: Boolean) {
        val template = searchResultsTemplate
        if (template == null) {
            showNoResults()
            return
        }

        val groups = template.groups
        val hasNoGroups = (groups?.all { group: SearchGroup<ListTemplateItem> ->
            group.items.isEmpty()
        } != false)
        val itemViews = template.itemViews
        val geniusResults = template.geniusResults
        val geniusGroups = geniusResults?.groups
        val hasNoGeniusGroups = (geniusGroups?.all {
            it.items.isEmpty() && it.pollData == null
        } != false)
        this.geniusResults = searchResultsTemplate?.geniusResults

        // There are no results when the global side has no groups, no item views or only empty
        // groups, and the genius side has no groups or only groups with neither items nor poll
        // data.
        if ((groups == null || itemViews == null || hasNoGroups) && (geniusGroups.isNullOrEmpty() || hasNoGeniusGroups)) {
            showNoResults()
            return
        }

        // Every call queues the poll data of each genius group, including calls made for a page
        // that is still loading.
        geniusResults?.let {
            for (group in it.groups) {
                val pollData = group.pollData
                if (pollData != null) {
                    pendingPollData.add(pollData)
                }
            }
        }
        var hasGenius = false
        // Polling starts only when something is queued and no poll is running. hasGenius is true
        // only if polling started during this call.
        if (pendingPollData.isNotEmpty() && !geniusPollingActive) {
            startGeniusPolling()
            hasGenius = true
        }

        val filteredGroups = searchResultsTemplate?.groups?.filter {
            it.items?.isNotEmpty() == true
        }
        val visibleGroups = mutableListOf<GlobalSearchResultsGroupWrapper>()
        filteredGroups?.forEach { group ->
            // A single group shows all of its items without a title; several groups show a preview each
            val shouldHideTitle = filteredGroups.size == 1
            val maxItems = if (shouldHideTitle) {
                group.items.size
            } else if (group.items.size > MAX_ITEMS_PER_GROUP) {
                MAX_ITEMS_PER_GROUP
            } else {
                group.items.size
            }

            visibleGroups.plusAssign(
                GlobalSearchResultsGroupWrapper(
                    group.id,
                    group.clone(),
                    shouldHideTitle,
                    maxItems,
                    isLoadingNextPage
                )
            )
        }

        // Empty groups are still acceptable when genius results exist, because those can fill the
        // screen.
        if (visibleGroups.isEmpty() && geniusResults == null) {
            showNoResults()
            return
        }
        val results = GlobalSearchResults(
            visibleGroups,
            visibleGroups.size > 1,
            itemViews ?: emptyList(),
            geniusResults,
            hasGenius
        )
        searchResults.value = results
        // isGrouped is true when more than one group is visible.
        searchState.value = if (results.isGrouped) SearchState.SHOW_GROUPED_RESULTS else SearchState.SHOW_NON_GROUPED_RESULTS
        typoHandler.value = searchResultsTemplate?.typoHandler
    }

    /**
     * Searches again with the same term and the new source, with spell check enabled. The filter
     * event is tracked only when a context application id is known.
     */
    fun selectSource(globalSearchSourceId: String?) {
        val searchTerm = currentQuery?.globalSearchTerm
        search(searchTerm, globalSearchSourceId, false)
        contextApplicationId?.let { context ->
            analyticsTrackingHelper?.trackSearchFilterSelected(
                context, configAppId, searchTerm
            )
        }
        typoHandler.value = null
        loadSearchResults()
    }

    /**
     * Clears the selected source, so every source is searched.
     */
    fun searchWithSpellCheck(globalSearchQueryTerm: String, disableSpellCheck: Boolean) {
        search(globalSearchQueryTerm, null, disableSpellCheck)
        emptyState.postValue(null)
        loadSearchResults()
    }

    fun startGeniusPolling() {
        geniusPollingActive = true
        // Posted before polling starts, so a completion reported at once (nothing to poll) wins.
        geniusLoading.postValue(true)
        // The queue is passed by reference, so poll data queued later by updateResults goes into
        // the same queue.
        geniusResultsPoller.startPolling(pendingPollData, this)
    }

    override fun onCleared() {
        disposeSearch()
    }

    /**
     * When a search type is set, it is written into the caller's map. Nothing is sent when the
     * provider returns no tracker.
     */
    fun trackEvent(eventName: String, propertyMap: MutableMap<String, Any>) {
        serverSearchType?.let {
            propertyMap[AppseeAnalytics.AnalyticsKey.SEARCH_TYPE.keyString] = it
        }
        appseeAnalyticsTracker.get()?.trackEventWithScreen(eventName, propertyMap)
    }

    /**
     * numVisibleItems is the item limit worked out in updateResults; shouldHideTitle is true when
     * only one group is visible.
     */
    data class GlobalSearchResultsGroupWrapper(
        val id: String?,
        val globalSearchResultsGroup: SearchGroup<ListTemplateItem>,
        val shouldHideTitle: Boolean,
        val numVisibleItems: Int,
        val isLoadingNextPage: Boolean
    )

    /**
     * hasGeniusResultPollingData is true only when this build of the results started polling.
     */
    data class GlobalSearchResults(
        val groupWrapper: List<GlobalSearchResultsGroupWrapper>,
        val isGrouped: Boolean,
        val itemViews: List<ItemView>,
        val geniusResults: GeniusResultsTemplateModel?,
        var hasGeniusResultPollingData: Boolean
    )

    /**
     * pagingToken is null for a first page. disableSpellCheck defaults to false, which keeps spell
     * checking on.
     */
    data class GlobalSearchResultsQuery(
        val globalSearchTerm: String?,
        val selectedGlobalSearchSource: String?,
        val allGlobalSearchSources: List<GlobalSearchSource>?,
        val globalSearchConfigId: String?,
        val pagingToken: String?,
        val globalSearchAppConfigId: String?,
        var disableSpellCheck: Boolean = false
    )

    enum class SearchState {
        /**
         * Waiting for the search response, no UI results to show yet.
         */
        LOADING,
        NO_RESULTS,
        SHOW_GROUPED_RESULTS,
        SHOW_NON_GROUPED_RESULTS,
        ERROR
    }

    /**
     * Rebuilt by loadSearchResultsQuery each time the query changes.
     */
    data class SearchAnalyticsComponents(
        val searchTerm: String?,
        val contextApplicationId: String?
    )
}
