/*
 * Shows global search results for one query in a RecyclerView, together with source filter chips,
 * a typo correction banner, empty state views and genius results. The GlobalSearchViewModel holds
 * the search state, and the fragment observes its LiveData to either rebuild the adapter's
 * sections or update them in place. The first search starts in onCreate from the public fields,
 * which must be set before the fragment is created, while anything that touches the binding only
 * works between onCreateView and onDestroyView. Taps on results, actions, chips and phone options
 * lead to analytics, to action dispatch through the view model, or to navigation through the
 * activity's menu stack.
 */
package com.zennetec.mobilesky.ui.search

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.SearchResultsBinding
import app.search3.SourcesCallback
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack
import com.zennetec.mobilesky.utils.ActionExecutor
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.mobilesky.utils.SnackbarFactory
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.TypoHandler
import com.zennetec.sdk.rest.models.general.Phone
import com.zennetec.sdk.rest.models.sgv.Sources
import app.core2.ServiceNowManager
import dagger.android.support.DaggerFragment
import app.docviewer.PhoneOptionsDialog
import app.globalsearch.SearchResultListener
import app.globalsearch.SgvGroupListener
import app.globalsearch.TypoListener
import javax.inject.Inject
import javax.inject.Provider
import logging.Logger2 as DebugLog
import app.search2.GlobalSearchNavigator
import app.di.factories3.PerformanceTraceRouter
import app.popups.PopupHost
import res.R
import app.upload2.EndlessScrollListener
import app.settings2.SettingsFlags
import app.state.ThemeColors
import app.ui2.EmptyStateViewFactory
import app.ui2.MenuSource
import java.util.ArrayList

/**
 * The fragment implements its callback interfaces itself and hands itself to the adapter (three
 * times), to the scroll listener and to the empty state factory, so every user callback arrives on
 * this instance and relies on viewModel, and mostly on binding, being initialized.
 */
class GlobalSearchResultsFragment :
    DaggerFragment(),
    SgvGroupListener,
    SearchResultListener,
    EndlessScrollListener.LoadMoreListener,
    EmptyStateViewFactory.ActionListener,
    PhoneOptionsDialog.PhoneOptionListener,
    SourcesCallback {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var searchResultsAdapter: SearchResultsAdapter2
    private lateinit var viewModel: GlobalSearchViewModel
    private lateinit var binding: SearchResultsBinding
    private lateinit var actionManager: ActionManager
    private var scrollListener: EndlessScrollListener? = null
    /**
     * This must be set by the host before a typo suggestion can be tapped, because the click
     * handlers in bindTypoHandler call it without a check.
     */
    lateinit var searchTypoListener: TypoListener
    /**
     * These search parameters are read only in onCreate, and only when there is no saved state, so
     * they must be assigned before the fragment is created, and changing them later has no effect.
     */
    var searchQuery: String? = null
    var searchRequestId: String? = null
    /**
     * This is also overwritten by onSourcesChanged whenever the view model publishes new sources,
     * and it then drives buildSourceChips.
     */
    var sources: List<GlobalSearchSource>? = null
    var searchSource: String? = null
    var searchLabel: String? = null
    var spellCheckDisabled = false
    var searchType: String? = null
    var searchContext: String? = null

    /**
     * Calls go through ?., so when this is null the click recording in onItemClicked and
     * onActionClicked is skipped while the rest of the handling still runs.
     */
    @Inject
    var analyticsTracker: AnalyticsTracker? = null

    /**
     * get() is called on every chip colouring, so chips always take the colours that are current
     * when they are styled.
     */
    @Inject
    lateinit var themeColors: javax.inject.Provider<app.state.ThemeColors>

    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var performanceTraceRepository: PerformanceTraceRouter

    @Inject
    lateinit var serviceNow: ServiceNowManager

    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalytics>

    @Inject
    lateinit var emptyStateViewFactory: EmptyStateViewFactory

    @Inject
    lateinit var intentFactory: IntentFactory

    @Inject
    lateinit var globalSearchResultsNavigationHandler: GlobalSearchNavigator

    @Inject
    lateinit var mobileCardsPropertyProvider: SettingsFlags

    /**
     * This returns null when the activity is not a MenuSource or supplies no provider, and then
     * onSgvGroupLoaded pushes nothing and the navigator receives null.
     */
    private fun getDynamicMenuController(): ScreenStack? =
        (activity as? MenuSource)?.menuProvider?.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dark mode flag is sampled once, when the adapter is created, with null treated as
        // false, so the adapter does not follow later changes to isDark.
        val isDarkMode = isDark.getValue() ?: false
        // The adapter is created in onCreate and so outlives each view; onDestroyView detaches it
        // and setupRecyclerView attaches it again.
        searchResultsAdapter =
            SearchResultsAdapter2(
                this,
                this,
                serviceNow,
                performanceTraceRepository,
                context,
                themeColors,
                mobileCardsPropertyProvider,
                appseeAnalyticsTracker,
                isDarkMode,
                this,
            )

        // The view model is scoped to the fragment and survives configuration changes, which is
        // why startSearch runs only when savedInstanceState is null, so that recreation reuses the
        // existing results instead of searching again.
        viewModel = ViewModelProvider(this, viewModelFactory)[GlobalSearchViewModel::class.java]
        if (savedInstanceState == null) {
            viewModel.startSearch(
                searchQuery,
                searchRequestId,
                sources,
                searchSource,
                searchLabel,
                spellCheckDisabled,
                searchType,
                searchContext,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_global_search_results, container, false)
        // The layout binds to the view model and theme LiveData directly, and setting the
        // lifecycle owner to the view's lifecycle makes those bindings stop when the view is
        // destroyed.
        binding.setSearchState(viewModel)
        binding.setThemeData(themeColorsLiveData)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // A new ActionManager is made for each view and handed to the view model, replacing the
        // one from any earlier view.
        actionManager = ActionManager(this, getTag())
        viewModel.initActionManager(actionManager)
        (activity as? PopupHost)?.let {
            viewModel.initPopupsManager(it.popupStore)
        }
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding can be uninitialized if the view was never created, hence the isInitialized
        // guard.
        if (::binding.isInitialized) {
            binding.rootLayout.visibility = View.GONE
            // Detaching the adapter drops the RecyclerView's reference to the long-lived adapter
            // before the binding is unbound.
            binding.resultsList.adapter = null
            binding.unbind()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView is set up before any observer is registered, because the results
        // observer uses searchResultsAdapter and scrollListener as soon as LiveData delivers a
        // value.
        setupRecyclerView()
        observeSearchResults()

        // LiveData delivers its current value to a new observer, so an ERROR state that is still
        // held shows the snackbar again after the view is recreated.
        viewModel.getSearchStateValue().observe(getViewLifecycleOwner()) { state ->
            if (state === GlobalSearchViewModel.SearchState.ERROR) {
                val error =
                    SnackbarFactory.createErrorSnackbar(
                        context?.getString(R.string.search_error),
                        themeColors.get(),
                    )
                error.showOn(binding.getRoot())
            }
        }
        viewModel.getEmptyState().observe(getViewLifecycleOwner()) { emptyViewModel ->
            showEmptyState(emptyViewModel)
        }

        // ERROR is announced with the same no-results message as NO_RESULTS.
        viewModel.getSearchStateLive().observe(getViewLifecycleOwner()) { state ->
            if (state === GlobalSearchViewModel.SearchState.NO_RESULTS ||
                state === GlobalSearchViewModel.SearchState.ERROR
            ) {
                binding.getRoot().announceForAccessibility(
                    getString(R.string.search_no_results),
                )
            }
        }

        viewModel.getGlobalSearchSources().observe(viewLifecycleOwner) { globalSearchSources ->
            onSourcesChanged(globalSearchSources)
        }
        // The showFilters value controls whether the chip scroller is visible and must be
        // non-null, because updateLoadingVisibility dereferences it with !!.
        viewModel.getShowFilters().observe(viewLifecycleOwner) { showFilters ->
            updateLoadingVisibility(showFilters)
        }
        viewModel.getGeniusResults().observe(viewLifecycleOwner) { results ->
            announceGeniusResults(results)
            searchResultsAdapter.setGeniusResults(results)
        }

        // The loading flag must be non-null, and a loading announcement is made only when it is
        // true, while the adapter receives both true and false.
        viewModel.getGeniusLoading().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading!!) {
                binding.getRoot().announceForAccessibility(
                    getString(R.string.genius_results_loading),
                )
            }
            searchResultsAdapter.setGeniusResultsLoading(isLoading)
        }

        // The emitted colours are not used: each chip is restyled by reading themeColors.get()
        // again, which covers text, stroke and background.
        themeColorsLiveData.observe(viewLifecycleOwner) { colors ->
            val chipGroup: ViewGroup = binding.chipGroup
            for (i in 0 until chipGroup.childCount) {
                val view = chipGroup.getChildAt(i)
                if (view is Chip) {
                    applyChipTextColor(view)
                    applyChipStrokeColor(view)
                    applyChipBackgroundColor(view)
                }
            }
        }
    }

    /**
     * Clearing first leaves the adapter with no sections, so the next results emission takes the
     * full rebuild path in observeSearchResults.
     */
    fun performSearch(
        globalSearchTerm: String,
        disableSpellCheck: Boolean,
    ) {
        resetSearchState()
        viewModel.searchWithSpellCheck(globalSearchTerm, disableSpellCheck)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.resultsList.layoutManager = layoutManager
        binding.resultsList.adapter = searchResultsAdapter
        // The scroll listener calls onLoadMore when the list nears its end, and
        // observeSearchResults resets it once a page has finished loading.
        scrollListener = EndlessScrollListener(layoutManager, this)
        binding.resultsList.addOnScrollListener(scrollListener!!)
    }

    /**
     * There are two paths. When the adapter has no sections (after resetSearchState or the first
     * load), a full section list is built; otherwise the existing sections are updated in place.
     * For example, the first grouped result with polling genius data yields [genius, genius
     * loading, standard grouped], and a later page for that query goes to updateGroupedResults.
     */
    private fun observeSearchResults() {
        viewModel.getSearchResults().observe(
            viewLifecycleOwner,
        ) { searchResults: GlobalSearchViewModel.GlobalSearchResults? ->
            if (searchResults != null) {
                val adapterSections: ArrayList<SearchSection> =
                    ArrayList()

                if (searchResultsAdapter.sections.isEmpty()) {
                    val geniusResults = searchResults.geniusResults
                    // The genius section is added only when both groups and items are non-empty;
                    // if either is null or empty, no genius section and no loading indicator are
                    // added.
                    if (geniusResults != null &&
                        !geniusResults.groups.isNullOrEmpty() &&
                        !geniusResults.items.isNullOrEmpty()
                    ) {
                        adapterSections.add(
                            GeniusResultsListSection(
                                SearchSection.SectionType.GENIUS_RESULTS_SECTION,
                                geniusResults,
                            ),
                        )

                        if (searchResults.hasGeniusResultPollingData) {
                            binding.getRoot().announceForAccessibility(
                                getString(
                                    R.string.genius_results_loading,
                                ),
                            )
                            adapterSections.add(
                                GeniusResultsLoadingIndicatorSection(
                                    SearchSection.SectionType.GENIUS_RESULTS_LOADING_SECTION,
                                ),
                            )
                        }
                    }

                    // Exactly one standard section is added, and isGrouped chooses its type.
                    if (searchResults.isGrouped) {
                        adapterSections.add(
                            StandardResultsListSection(
                                SearchSection.SectionType.STANDARD_RESULTS_GROUPED_SECTION,
                                searchResults,
                            ),
                        )
                    } else {
                        adapterSections.add(
                            StandardResultsListSection(
                                SearchSection.SectionType.STANDARD_RESULTS_NON_GROUPED_SECTION,
                                searchResults,
                            ),
                        )
                    }

                    // The loaded message is announced only when at least one group wrapper exists.
                    if (searchResults.groupWrapper.isNotEmpty()) {
                        binding.getRoot().announceForAccessibility(
                            getString(
                                R.string.search_results_loaded,
                            ),
                        )
                    }

                    searchResultsAdapter.sections = adapterSections
                    // A full refresh is needed because the whole section list was replaced.
                    searchResultsAdapter.notifyDataSetChanged()
                } else {
                    // On the update path, genius results are passed on only when present, so a
                    // null value does not clear genius results the adapter already shows.
                    if (searchResults.geniusResults != null) {
                        announceGeniusResults(searchResults.geniusResults)
                        searchResultsAdapter.setGeniusResults(searchResults.geniusResults)
                    }
                    if (searchResults.isGrouped) {
                        searchResultsAdapter.updateGroupedResults(searchResults)
                    } else {
                        searchResultsAdapter.updateNonGroupedResults(searchResults)
                    }
                }

                // Only the last group wrapper is checked. When it is no longer loading its next
                // page, the scroll listener is reset so that further scrolling can request another
                // page; an empty wrapper list leaves the listener unchanged.
                val groupWrapper = searchResults.groupWrapper.lastOrNull()

                if (groupWrapper != null &&
                    !groupWrapper.isLoadingNextPage
                ) {
                    scrollListener?.resetState()
                }
            }
        }

        viewModel.getTypoHandler().observe(
            viewLifecycleOwner,
        ) { typoHandler: TypoHandler? -> bindTypoHandler(typoHandler) }
    }

    /**
     * This clears view model genius results and adapter sections and hides the typo banner layout;
     * it touches the binding, so it needs the view to exist.
     */
    fun resetSearchState() {
        viewModel.clearGeniusResults()
        searchResultsAdapter.clearSections()
        binding.rootLayout.visibility = View.GONE
    }

    /**
     * A null handler, or one where either query is empty, leaves the banner as it is; the banner
     * is shown only when both queries are present.
     */
    private fun bindTypoHandler(typoHandler: TypoHandler?) {
        if (typoHandler == null) {
            return
        }

        val correctedQuery = typoHandler.correctedQuery
        val originalQuery = typoHandler.originalQuery

        if (correctedQuery.isNotEmpty() && originalQuery.isNotEmpty()) {
            binding.rootLayout.visibility = View.VISIBLE
            // The queries are escaped so that their text is shown as typed, not parsed as markup
            binding.headerText.text =
                Html.fromHtml(
                    "<em><b>${TextUtils.htmlEncode(correctedQuery)}</b></em>",
                    Html.FROM_HTML_MODE_LEGACY,
                )
            binding.footerText.text =
                Html.fromHtml(
                    "<em><b>${TextUtils.htmlEncode(originalQuery)}</b></em>",
                    Html.FROM_HTML_MODE_LEGACY,
                )

            // The tap sends the displayed text, in which fromHtml has already removed the markup
            // and decoded the escaping, so the listener gets the plain corrected query; the footer
            // below does the same with the original query. The banner then hides.
            binding.headerText.setOnClickListener { v: View? ->
                searchTypoListener.onTypoSuggested(
                    binding.headerText.text.toString(),
                )
                binding.rootLayout.visibility = View.GONE
            }

            binding.footerText.setOnClickListener { v: View? ->
                searchTypoListener.onTypoSuggested(
                    binding.footerText.text.toString(),
                )
                binding.rootLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The container is always cleared first, so a null model removes any earlier empty state
     * rather than keeping it.
     */
    private fun showEmptyState(emptyState: EmptyStateModel?) {
        binding.frameContainer.removeAllViews()

        if (emptyState != null) {
            val emptyStateView =
                emptyStateViewFactory.createView(emptyState, context, this)
            binding.frameContainer.addView(emptyStateView)
        }
    }

    /**
     * This records a phone call event for the SEARCH screen, with the view model's current offline
     * status; it is called only for the dial option.
     */
    private fun trackSearchView() {
        val analyticsTracker = appseeAnalyticsTracker.get()
        analyticsTracker?.trackPhoneCall(
            viewModel.getOfflineModeTracker().isOffline(),
            AppseeAnalytics.ScreenType.SEARCH,
        )
    }

    /**
     * This builds a dial or SMS intent, shows a policy toast and stops if MAM blocks it, does
     * nothing for a null intent, and otherwise opens a chooser only when some activity resolves
     * the intent, falling back to a no-app toast.
     */
    override fun onPhoneOptionSelected(
        selected: PhoneOptionsDialog.PhoneAction?,
        phone: Phone?,
    ) {
        val intent: Intent? =
            try {
                // Any selection other than DIAL_NUMBER, including null, produces the SMS intent.
                if (PhoneOptionsDialog.PhoneAction.DIAL_NUMBER == selected) {
                    trackSearchView()
                    intentFactory.dialPhoneIntent(phone)
                } else {
                    intentFactory.smsIntent(phone)
                }
            } catch (e: IntentFactory.MAMBlockedException) {
                Toast.makeText(
                    context,
                    R.string.action_blocked_by_policy,
                    Toast.LENGTH_LONG,
                ).show()
                return
            }

        if (intent == null) {
            return
        }
        val packageManager = getContext()?.getPackageManager()
        val componentName = if (packageManager != null) intent.resolveActivity(packageManager) else null
        if (componentName != null) {
            getContext()?.startActivity(
                Intent.createChooser(
                    intent,
                    getContext()?.getString(
                        R.string.choose_app,
                    ),
                ),
            )
        } else {
            Toast.makeText(
                getContext(),
                R.string.no_app_available,
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    /**
     * The page and item count are ignored, because the view model tracks paging itself.
     */
    override fun onLoadMore(
        page: Int,
        totalItemsCount: Int,
    ) {
        viewModel.loadNextPage()
    }

    /**
     * This logs a genius sources tap, with the current query term and server search type (each
     * recorded as an empty string when missing), and then opens the sources bottom sheet in the
     * child fragment manager.
     */
    override fun onSourcesReceived(sources: Sources) {
        val params = mutableMapOf<String, Any>()
        val searchQuery = viewModel.getCurrentQuery()
        params.put(AppseeAnalytics.AnalyticsKey.SEARCH_QUERY.keyString, searchQuery?.globalSearchTerm ?: "")
        params.put(AppseeAnalytics.AnalyticsKey.SEARCH_TYPE.keyString, viewModel.getServerSearchType() ?: "")

        val appseeTracker = appseeAnalyticsTracker.get()
        if (appseeTracker != null) {
            appseeTracker.trackEventWithScreen(
                AppseeAnalytics.AnalyticsEvent.GENIUS_RESULT_SOURCES_TAPPED.eventString,
                params,
            )
        }

        val sourcesDialog =
            SearchActionSheetFragment.newInstance(sources)
        sourcesDialog.show(childFragmentManager, "SourcesBottomFragment")
    }

    /**
     * The click is recorded only when the analytics components, the search term and the context
     * application id are all non-null. After that, only ListTemplateItem results are acted on: an
     * item with an action model is dispatched through ActionExecutor, and one without is handed to
     * the navigator.
     */
    override fun onItemClicked(
        item: SGVItem,
        position: Int,
        isLanviToGeniusResult: Boolean,
    ) {
        val analyticsComponents = viewModel.getAnalyticsComponents()
        if (analyticsComponents != null) {
            val query = analyticsComponents.searchTerm
            if (query != null) {
                val contextApplicationId = analyticsComponents.contextApplicationId
                if (contextApplicationId != null) {
                    analyticsTracker?.recordClick(
                        contextApplicationId,
                        searchSource,
                        query,
                        position,
                        item?.clickedSignal,
                    )

                    if (item != null) {
                        viewModel.trackSearchResultClick(
                            position,
                            query,
                            item,
                            null,
                            isLanviToGeniusResult,
                        )
                    }
                }
            }
        }

        if (item == null || item !is ListTemplateItem) {
            return
        }

        if (item.getActionModel() != null) {
            if (ActionType.LINK === item.getActionModel().type &&
                item.getActionModel() is LinkActionModel
            ) {
                val linkActionModel =
                    item.getActionModel() as LinkActionModel
                val url = linkActionModel.link?.url
                // Only a link whose URL is non-null but empty is dropped; a null URL still goes to
                // the executor.
                if (url != null && url.isEmpty()) {
                    return
                }
            }

            ActionExecutor.ActionDispatchDefaults.executeAction(viewModel, item.getActionModel(), null, null, null, null, null, null, null, false, null, null)
        } else {
            globalSearchResultsNavigationHandler.navigate(getDynamicMenuController(), item)
        }
    }

    /**
     * Opens a See All destination for the group, built from the current query term and config id,
     * the group's id and title and the context application id; a group without an id pushes
     * nothing.
     */
    override fun onSgvGroupLoaded(item: SGVGroup<ListTemplateItem>) {
        if (item != null) {
            val id = item.id
            if (id != null) {
                val destination =
                    SeeAllFragment.createDestination(
                        viewModel.getCurrentQuery()?.globalSearchTerm,
                        id,
                        viewModel.getCurrentQuery()?.globalSearchConfigId,
                        item.title,
                        viewModel.getAnalyticsComponents()?.contextApplicationId,
                    )
                getDynamicMenuController()?.push(destination)
            }
        }
    }

    /**
     * Actions from this overload are dispatched straight away, with no click analytics and no
     * empty link check.
     */
    override fun onActionClicked(actionModel: ActionModel) {
        DebugLog.log("onActionButtonClicked: $actionModel")
        ActionExecutor.ActionDispatchDefaults.executeAction(viewModel, actionModel, null, null, null, null, null, null, null, false, null, null)
    }

    /**
     * The analytics gating is the same as in onItemClicked, except that the tapped action model is
     * passed to trackSearchResultClick.
     */
    override fun onActionClicked(
        item: SGVItem,
        actionModel: ActionModel,
        position: Int,
        isLanviToGeniusResult: Boolean,
    ) {
        // Record the click for search analytics
        val analyticsComponents = viewModel.getAnalyticsComponents()
        if (analyticsComponents != null) {
            val query = analyticsComponents.searchTerm
            if (query != null) {
                val contextApplicationId = analyticsComponents.contextApplicationId
                if (contextApplicationId != null) {
                    analyticsTracker?.recordClick(
                        contextApplicationId,
                        searchSource,
                        query,
                        position,
                        item?.clickedSignal,
                    )

                    if (item != null) {
                        viewModel.trackSearchResultClick(
                            position,
                            query,
                            item,
                            actionModel,
                            isLanviToGeniusResult,
                        )
                    }
                }
            }
        }

        // A link action whose URL is the empty string is not dispatched, while a null URL or a
        // non-link action goes on to the executor.
        if (ActionType.LINK === actionModel?.type && actionModel is LinkActionModel) {
            val url = actionModel.link?.url
            if (url != null && url.isEmpty()) {
                return
            }
        }

        if (ActionType.LINK === actionModel?.type &&
            actionModel is LinkActionModel
        ) {
            val url = actionModel.link?.url
            if (url != null && url.isEmpty()) {
                return
            }
        }

        ActionExecutor.ActionDispatchDefaults.executeAction(viewModel, actionModel, null, null, null, null, null, null, null, false, null, null)
    }

    /**
     * A cleared selection arrives as View.NO_ID and gives a null source, which selectSource
     * receives as a null id, so the search runs without a source filter.
     */
    private fun onSourceChipChecked(
        chipGroup: ChipGroup,
        checkedId: Int,
    ) {
        val selectedSource =
            if (checkedId != View.NO_ID) {
                // The chip's tag holds the GlobalSearchSource assigned in buildSourceChips; any
                // other tag gives null.
                chipGroup.findViewById<View>(checkedId)?.tag as? GlobalSearchSource
            } else {
                null
            }

        if (selectedSource != null) {
            trackSearchPillTap(selectedSource)
        }

        // Only the text colour is reapplied, because stroke and background are state lists that
        // follow the checked state themselves, whereas the text colour is a single value computed
        // from isChecked.
        for (index in 0 until chipGroup.childCount) {
            (chipGroup.getChildAt(index) as? Chip)?.let(::applyChipTextColor)
        }

        // Results are cleared before selecting, so the new source's results rebuild the sections
        // instead of merging into the old ones.
        resetSearchState()
        viewModel.selectSource(selectedSource?.id)
    }

    private fun trackSearchPillTap(source: GlobalSearchSource) {
        val props: MutableMap<String, Any> =
            mutableMapOf(
                AppseeAnalytics.AnalyticsKey.VALUE.keyString to source.name,
            )
        // The search type is added to the event only when the fragment's searchType was set.
        val type = searchType
        if (type != null) {
            props[AppseeAnalytics.AnalyticsKey.SEARCH_TYPE.keyString] = type
        }
        val tracker = appseeAnalyticsTracker.get()
        if (tracker != null) {
            tracker.trackEventWithScreen(
                AppseeAnalytics.AnalyticsEvent.SEARCH_PILLS_TAPPED.eventString,
                props,
            )
        }
    }

    private fun onSourcesChanged(sources: List<GlobalSearchSource>?) {
        this.sources = sources
        buildSourceChips()
    }

    private fun updateLoadingVisibility(isLoading: Boolean?) {
        binding.horizontalScroll.visibility =
            if (isLoading!!) View.VISIBLE else View.GONE
    }

    fun clearChipSelection() {
        binding.chipGroup.clearCheck()
    }

    /**
     * The checked listener is removed before the chips are rebuilt, so that removing views and
     * pre-checking the selected chip do not trigger onSourceChipChecked and reset the search.
     * Chips are built only for more than one source; with zero or one source the group is left
     * empty with no listener, and the scroller's visibility is not changed here.
     */
    private fun buildSourceChips() {
        binding.chipGroup.setOnCheckedChangeListener(null)
        binding.chipGroup.removeAllViews()
        if (sources != null && sources!!.size > 1) {
            binding.horizontalScroll.visibility = View.VISIBLE
            if (sources != null) {
                for (source in sources!!) {
                    val chip = Chip(requireActivity())
                    chip.text = source.name
                    applyChipTextColor(chip)
                    chip.tag = source
                    chip.isClickable = true
                    chip.isCheckable = true

                    applyChipStrokeColor(chip)
                    applyChipBackgroundColor(chip)

                    binding.chipGroup.addView(chip)

                    // The chip matching the view model's selected source id is checked after
                    // addView, so the selection made before this rebuild is restored.
                    if (viewModel.getSelectedSourceId() == source.id) {
                        binding.chipGroup.check(chip.id)
                    }
                }
            }

            binding.chipGroup.setOnCheckedChangeListener { chipGroup, checkedId ->
                onSourceChipChecked(
                    chipGroup,
                    checkedId,
                )
            }
        }
    }

    /**
     * The announcement happens whenever items is non-null, even when the list is empty.
     */
    private fun announceGeniusResults(geniusResults: GeniusResultsTemplateModel?) {
        if (geniusResults?.items != null) {
            binding.getRoot().announceForAccessibility(
                getString(
                    R.string.genius_results_loaded,
                ),
            )
        }
    }

    /**
     * A checked chip is filled with the primary colour and an unchecked one with the background
     * colour, which pairs with applyChipTextColor drawing checked text in the background colour.
     */
    private fun applyChipBackgroundColor(chip: Chip) {
        chip.setChipBackgroundColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked),
                ),
                intArrayOf(
                    themeColors.get().primaryColor,
                    themeColors.get().backgroundColor,
                ),
            ),
        )
    }

    /**
     * The stroke is the primary colour in both states, so only the fill and text mark the
     * selection.
     */
    private fun applyChipStrokeColor(chip: Chip) {
        chip.setChipStrokeColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked),
                ),
                intArrayOf(
                    themeColors.get().primaryColor,
                    themeColors.get().primaryColor,
                ),
            ),
        )
    }

    /**
     * The colour is fixed when this is called, not a state list, so callers must call it again
     * whenever a chip's checked state or the theme changes.
     */
    private fun applyChipTextColor(chip: Chip) {
        chip.setTextColor(
            if (chip.isChecked) {
                themeColors
                    .get()
                    .backgroundColor
            } else {
                themeColors
                    .get()
                    .screenHeaderTextColor
            },
        )
    }

    companion object
}
