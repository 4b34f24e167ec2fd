/*
 * Displays a data-visualization document together with a chart and a strip of value cards.
 * onCreate gets two ViewModels and, when no visualization is loaded yet, asks the document
 * ViewModel to open the document and start loading. onViewCreated connects LiveData observers and
 * a UI-state flow to the view binding. Each visualization result from baseChartViewModel goes to
 * the header adapter, the toolbar menu and a DataReady action, and a Ready state makes
 * showChartForType place a bar, line or pie child fragment in contentFrame. The binding is
 * nullable and is cleared in onDestroyView, so every view helper returns early without it.
 */
package app.visualization

import app.chart.summary.ChartLabelFormatter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.ChipGroup
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.data_visualization.DataVisualizationTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategoryDiff
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import app.docviewer.FavoriteDocumentFragment
import app.document.ScreenFavoritesViewModel
import app.databinding.FragmentNowDataVisualizationBinding
import app.res.R
import app.util.KeyboardUtils2
import app.upload2.DrawableFactory
import app.upload2.doOnNextLayout
import app.upload2.setGone
import app.upload2.setInvisible
import app.upload2.setVisible
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.NowTheme as NowThemeLiveData
import ui.theming.ComposeDebugMode

class NowDataVisualizationTemplateFragment : FavoriteDocumentFragment(), VisualizationListener {

    companion object {
        private val TAG: String = NowDataVisualizationTemplateFragment::class.java.simpleName

        /**
         * A null argument bundle is replaced by an empty one, so safeArguments always holds a
         * Bundle after this factory.
         */
        fun newInstance(args: Bundle?): Fragment {
            val fragment = NowDataVisualizationTemplateFragment()
            fragment.safeArguments = args ?: Bundle()
            return fragment
        }

        /**
         * Only DOCUMENT_PARAMS is wrapped into a parcelable, and getDocumentParams unwraps it
         * again. The other values are stored as plain strings and may be null.
         */
        fun newInstanceWithParams(
            documentId: String?,
            params: List<ParamValue<*>>?,
            requestContext: String?,
            previousDocumentId: String?, // can be null
            favoriteId: String? // can be null
        ): NowDataVisualizationTemplateFragment {
            val fragment = NowDataVisualizationTemplateFragment()

            val args = Bundle().apply {
                putString("DOCUMENT_ID", documentId)
                putString("FAVORITE_ID", favoriteId)
                putParcelable(
                    "DOCUMENT_PARAMS",
                    ParamValue.wrapParcelList(params)
                )
                putString("DOCUMENT_CONTEXT", requestContext)
                putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
            }

            fragment.safeArguments = args

            return fragment
        }
    }

    /**
     * Always false; the value does not depend on any state.
     */
    val isDocumentHeaderVisible: Boolean
        get() = false

    override fun getIdentifier(): String =
        AppseeAnalytics.ScreenType.CHART_TEMPLATE.value

    override fun getViewModel(): ScreenFavoritesViewModel =
        viewModel

    override fun isTopLevel(): Boolean = false

    /**
     * Reverses the ParamValue.wrapParcelList call made in newInstanceWithParams. The result is
     * null or a list, depending on what was stored.
     */
    override fun getDocumentParams(): List<ParamValue<*>>? =
        ParamValue.unwrapParcelList(safeArguments.getParcelable("DOCUMENT_PARAMS"))

    // Lifecycle variables

    lateinit var viewModel: DataVisualizationViewModel
    /**
     * Supplies the visualization results and TalkBack descriptions. It shares the fragment's
     * ViewModel factory and owner with viewModel.
     */
    private lateinit var baseChartViewModel: BaseChartViewModel

    /**
     * Holds the last visualization delivered by baseChartViewModel, or null before the first one.
     * handleState uses it to choose between the full progress circle and the pull-to-refresh
     * spinner.
     */
    private var visualization: Visualization? = null

    /**
     * Built in onAttach, before any view exists, so it is ready when setupChartValuesRecycler
     * attaches it to the recycler.
     */
    private lateinit var chartHeaderAdapter: VisualizationAdapter2

    lateinit var dataVisualizationAppseeEventTracker: ChartAnalytics

    lateinit var dataVisualizationStringProvider: LabelProvider

    /**
     * Only its value at attach time is read, when the adapter is built. Later changes do not reach
     * that adapter.
     */
    lateinit var isDark: LiveData<Boolean>

    lateinit var debugPreferencesTracker: ChartLabelFormatter

    // Chart Template View variables
    private var binding: FragmentNowDataVisualizationBinding? = null
    private var visualizationType: VisualizationType? = null
    /**
     * The chart child currently shown, found again by its tag. Filter creation, clearing point
     * selection and category changes all reach it through ChartSelectionListener.
     */
    private var chartFragment: Fragment? = null
    /**
     * Set to true only when the view is created without saved state.
     */
    private var isFirstLoad = true

    /**
     * Returns null for every url, including null.
     */
    override fun createUrlModel(url: String?): UrlModel? {
        return null
    }

    /**
     * Reports the accepted redirection to analytics, together with the current offline flag from
     * the ViewModel.
     */
    override fun onRedirectionConfirmed(id: String?, name: String?, status: String) {
        dataVisualizationAppseeEventTracker.trackTemplateAcceptance(
            id, name, status, viewModel.getOfflineModeTracker().isOffline()
        )
    }

    //-------------------------------------------------------------------------------
    // Fragment Lifecycle Methods
    //-------------------------------------------------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // isDark and the debug flag are read once, here. A null isDark value counts as not dark.
        chartHeaderAdapter = VisualizationAdapter2(
            this as VisualizationListener,
            documentCache.get(),
            isDark.value ?: false,
            navigator.isDebugModeEnabled()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both ViewModels come from the same owner and factory, so they survive configuration
        // changes along with this fragment's state.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DataVisualizationViewModel::class.java)
        baseChartViewModel = ViewModelProvider(this, viewModelFactory).get(BaseChartViewModel::class.java)

        // Load the document on a fresh create, or when a recreated fragment gets a ViewModel with
        // no visualization (for example after the process was killed). A retained ViewModel already
        // holds the loaded state, and loading again would repeat the requests.
        if (savedInstanceState == null || viewModel.getVisualizationLiveData() == null) {
            initViewModel()
        }

        // This subscribes again on every create. bindToLifecycle ends the previous subscription at
        // ON_DESTROY, so handlers do not pile up.
        observeViewModelEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A saved state means the view is being rebuilt rather than shown for the first time.
        isFirstLoad = savedInstanceState == null

        binding =
            DataBindingUtil.inflate<FragmentNowDataVisualizationBinding>(
                inflater, R.layout.fragment_now_data_visualization, container, false
            ).apply {
                // The layout observes viewModel and headerState through viewLifecycleOwner, so its
                // bindings stop when the view is destroyed.
                viewState = viewModel
                stateData = headerState
                lifecycleOwner = viewLifecycleOwner
            }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the fullscreen flag that onViewCreated adds for phones in landscape. Without
        // this, the host activity would stay fullscreen.
        activity?.apply {
            if (!KeyboardUtils2.isTablet(this) && KeyboardUtils2.isLandscape(this)) {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
        // After unbinding, binding is set to null, so later callbacks such as handleState return
        // early instead of touching views that are gone.
        binding?.unbind()
        binding = null
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Group 200 and item 1 match the menu item added by updateChartHeaderMenuItem. The event
        // is still passed to super afterwards.
        if (item.groupId == 200 && item.itemId == 1) {
            val currentVisualization = visualization
            if (currentVisualization != null) {
                openEntryAction(currentVisualization)
            } else {
                openEntryAction()
            }
        }
        return super.onMenuItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentBinding = binding ?: return

        // Phones in landscape show the chart fullscreen; tablets and portrait screens keep the
        // window flags.
        activity?.apply {
            if (!KeyboardUtils2.isTablet(this) && KeyboardUtils2.isLandscape(this)) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }

        // Only this exception type shows the session toast; every other error event is ignored
        // here.
        viewModel.getErrorEvents().observe(viewLifecycleOwner, Observer { error ->
            if (error is IntentFactory.MAMBlockedException) {
                Toast.makeText(context, R.string.user_session_expire, Toast.LENGTH_LONG).show()
            }
        })

        // Must run before the entry observers below, because updateData passes the recycler that
        // already holds chartHeaderAdapter.
        setupChartValuesRecycler()

        // In phone landscape the divider's right edge, or its left edge in RTL, is passed as the
        // start viewport. Otherwise its top is passed as the bottom viewport. Either value is
        // updated on every layout of the divider.
        if (!KeyboardUtils2.isTablet(view.context) && KeyboardUtils2.isLandscape(view.context)) {
            currentBinding.divider.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
                currentBinding.refreshLayout.setStartViewPort(if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) left else right)
            }
        } else {
            currentBinding.divider.addOnLayoutChangeListener { _, _, top, _, _, _, _, _, _ ->
                currentBinding.refreshLayout.setBottomViewPort(top)
            }
        }

        // The template title is written both to the toolbar title view and to the activity title.
        viewModel.templateLiveData.observe(viewLifecycleOwner, Observer { title ->
            currentBinding.listInclude.title.text = title.title
            activity?.title = title.title
        })

        // Each new visualization is checked for errors first, and then baseChartViewModel watches
        // it by id. A null id skips the watch, and a null visualization value would throw at the
        // !! operator.
        viewModel.getVisualizationLiveData()?.observe(viewLifecycleOwner, Observer { chartVisualization ->
            viewModel.onAction(VisualizationState.CheckForDataVisualizationErrors(chartVisualization!!))
            viewModel.getVisualizationId()?.let { id -> baseChartViewModel.observeVisualization(id) }
        })

        // The chart tools show only for more than one category. For example, 2 categories make
        // them visible, while 1 category or a null list hides them.
        viewModel.getChartCategoriesLiveData()?.observe(viewLifecycleOwner, Observer { categories ->
            if (categories?.size ?: 0 > 1) {
                currentBinding.chartTools.setVisible()
            } else {
                currentBinding.chartTools.setGone()
            }

            updateChartFilters(categories)
        })

        // Any change in the entry source refreshes the adapter's navigation flag and the x-axis
        // description.
        viewModel.getChartEntriesSource()?.observe(viewLifecycleOwner, Observer {
            chartHeaderAdapter.setNavigationExists(isInternalVisualization())
            setXAxisLabel(viewModel.getChartDescription())
        })

        // A null or empty entry list switches to the empty state. Otherwise the cards are filled
        // with the checked categories.
        viewModel.getChartEntries().observe(viewLifecycleOwner, Observer { entries ->
            if (!entries.isNullOrEmpty()) {
                currentBinding.buttonInclude.emptyState.setGone()
                currentBinding.buttonInclude.chartValuesRecyclerView.setVisible()

                val categories = viewModel.getCheckedChartCategories()
                val adapter = currentBinding.buttonInclude.chartValuesRecyclerView
                // A missing accessibility value counts as disabled.
                val chartAccessibilityEnabled = viewModel.getChartAccessibilityEnabled()?.value ?: false

                chartHeaderAdapter.updateData(entries, categories, adapter, chartAccessibilityEnabled)
            } else {
                showEmptyState()
            }
        })

        // A null header model makes the header invisible; see showHeader.
        viewModel.getVisualizationState().observe(viewLifecycleOwner, Observer {
            showHeader(it)
        })

        // The flow is collected in the view's lifecycle scope, so collection stops when the view
        // is destroyed.
        viewModel.getUiState()
            .onEach(::handleState)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Null values are ignored; the refresh handler sets null to drop a stale result. A
        // non-null pair updates the adapter, the stored visualization and the menu, then hands the
        // data to viewModel.
        baseChartViewModel.getVisualizationResult().observe(viewLifecycleOwner, Observer { value ->
            if (value != null) {
                val (chartVisualization, data) = value
                chartHeaderAdapter.setVisualization(chartVisualization)
                visualization = chartVisualization
                updateChartHeaderMenuItem(chartVisualization)

                viewModel.onAction(VisualizationState.DataReady(chartVisualization, data))
            }
        })

        // Runs after the observers are in place, so the toolbar and refresh listener act on a
        // fully wired view.
        setupActionBar()
        setupRefresh()
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateMenu(menu, inflater)
        // A recreated menu loses the item added earlier, so it is added again when a visualization
        // is already known.
        visualization?.let { updateChartHeaderMenuItem(it) }
    }

    /**
     * Has no body.
     */
    fun onFragmentVisible() {}

    //-------------------------------------------------------------------------------
    // Interface implementations
    //-------------------------------------------------------------------------------

    override fun onVisualizationEntry(visualization: Visualization, entryInfo: ChartColumnSettings) {
        // A tapped chart entry drills down with both the visualization and that column's settings.
        openEntryAction(visualization, entryInfo)
    }

    //-------------------------------------------------------------------------------
    // Private Methods
    //-------------------------------------------------------------------------------

    private fun handleState(state: ChartUiState) {
        val currentBinding = binding ?: return
        // Touch blocking is reset on every state, and only the error branches turn it back on.
        currentBinding.refreshLayout.setEnableTouchBlocked(false)

        when (state) {
            ChartUiState.Loading -> {
                currentBinding.errorContainer.setGone()
                // While nothing has loaded yet, the progress circle restarts from 0. Later loads
                // reuse the pull-to-refresh spinner, so the current chart stays visible.
                if (visualization == null) {
                    currentBinding.progressCircular.setProgress(0)
                    currentBinding.progressCircular.setVisible()
                } else {
                    currentBinding.refreshLayout.isRefreshing = true
                }
            }
            is ChartUiState.Ready -> {
                // The chart is shown before the error and progress views are hidden, and the
                // header row becomes visible again.
                showVisualization(state.visualization)
                currentBinding.errorContainer.setGone()
                currentBinding.refreshLayout.isRefreshing = false
                currentBinding.progressCircular.setGone()
                currentBinding.buttonInclude.headerLayout.setVisible()
            }
            // All error branches share the same layout changes. They differ only in which provider
            // label is shown as the error text.
            ChartUiState.ErrorState.PermissionDenied -> {
                currentBinding.refreshLayout.setEnableTouchBlocked(true)
                currentBinding.errorContainer.setVisible()
                currentBinding.errorTextView.setVisible()
                currentBinding.errorTextView.text = dataVisualizationStringProvider.totalLabel
                currentBinding.refreshLayout.isRefreshing = false
                currentBinding.progressCircular.setGone()
                currentBinding.buttonInclude.headerLayout.setGone()
            }
            ChartUiState.ErrorState.NotSupported,
            ChartUiState.ErrorState.Unknown -> {
                currentBinding.refreshLayout.setEnableTouchBlocked(true)
                currentBinding.errorContainer.setVisible()
                currentBinding.errorTextView.setVisible()
                currentBinding.errorTextView.text = dataVisualizationStringProvider.loadingLabel
                currentBinding.refreshLayout.isRefreshing = false
                currentBinding.progressCircular.setGone()
                currentBinding.buttonInclude.headerLayout.setGone()
            }
            ChartUiState.ErrorState.Unavailable -> {
                currentBinding.refreshLayout.setEnableTouchBlocked(true)
                currentBinding.errorContainer.setVisible()
                currentBinding.errorTextView.setVisible()
                currentBinding.errorTextView.text = dataVisualizationStringProvider.unitLabel
                currentBinding.refreshLayout.isRefreshing = false
                currentBinding.progressCircular.setGone()
                currentBinding.buttonInclude.headerLayout.setGone()
            }
            ChartUiState.ErrorState.NoData -> {
                currentBinding.refreshLayout.setEnableTouchBlocked(true)
                currentBinding.errorContainer.setVisible()
                currentBinding.errorTextView.setVisible()
                currentBinding.errorTextView.text = dataVisualizationStringProvider.countLabel
                currentBinding.refreshLayout.isRefreshing = false
                currentBinding.progressCircular.setGone()
                currentBinding.buttonInclude.headerLayout.setGone()
            }
            ChartUiState.ErrorState.Timeout -> {
                currentBinding.refreshLayout.setEnableTouchBlocked(true)
                currentBinding.errorContainer.setVisible()
                currentBinding.errorTextView.setVisible()
                currentBinding.errorTextView.text = dataVisualizationStringProvider.percentLabel
                currentBinding.refreshLayout.isRefreshing = false
                currentBinding.progressCircular.setGone()
                currentBinding.buttonInclude.headerLayout.setGone()
            }
        }
    }

    private fun showVisualization(visualization: Visualization) {
        updateHeaderTitle(visualization)

        showChartForType(visualization)
    }

    /**
     * Picks a child chart by visualization type and records that type. If a fragment with the
     * matching tag already exists, it is swapped in without a back-stack entry. Otherwise a new
     * one is created with the visualization id and added with a back-stack entry. Other types
     * change no views.
     */
    private fun showChartForType(visualization: Visualization) {
        val visualizationId = viewModel.getVisualizationId()
        visualizationType = visualization.type
        when (visualization.type) {
            VisualizationType.VERTICAL_BAR -> {
                val tag = BarChartFragment.getTag()
                chartFragment = childFragmentManager.findFragmentByTag(tag)
                when (val fragment = chartFragment) {
                    null -> {
                        chartFragment = if (visualizationId != null) BarChartFragment.newInstance(
                            visualizationId
                        ) else null
                        replaceChartFragmentWithBackStack(chartFragment as BarChartFragment, tag)
                    }
                    else -> replaceChartFragment(fragment, tag)
                }
                // The accessibility delegate is set up again so TalkBack describes this
                // visualization.
                setupAccessibility(visualization)
            }
            VisualizationType.LINE,
            VisualizationType.SPLINE,
            VisualizationType.STEP,
            VisualizationType.SINGLE_SCORE -> {
                val tag = LineChartFragment.tag
                chartFragment = childFragmentManager.findFragmentByTag(tag)
                when (val fragment = chartFragment) {
                    null -> {
                        // The line chart also receives the ViewModel's show-latest flag.
                        chartFragment = if (visualizationId != null) LineChartFragment.newInstance(
                            visualizationId,
                            viewModel.getIsShowLatest(),
                        ) else null
                        replaceChartFragmentWithBackStack(chartFragment as LineChartFragment, tag)
                    }
                    else -> replaceChartFragment(fragment, tag)
                }
                setupAccessibility(visualization)
            }
            VisualizationType.PIE,
            VisualizationType.DONUT -> {
                val tag = PieChartFragment.TAG
                chartFragment = childFragmentManager.findFragmentByTag(tag)
                when (val fragment = chartFragment) {
                    null -> {
                        chartFragment = if (visualizationId != null) PieChartFragment.newInstance(
                            visualizationId
                        ) else null
                        replaceChartFragmentWithBackStack(chartFragment as PieChartFragment, tag)
                    }
                    else -> replaceChartFragment(fragment, tag)
                }
                setupAccessibility(visualization)
            }
            else -> {}
        }
    }

    /**
     * A non-blank header title shows the title view and applies the chart_values_top_margin
     * dimension as the recycler's gone-top margin. A blank or missing title hides the title and
     * sets that margin to 0. The text itself is written only while headerState has a value.
     */
    private fun updateHeaderTitle(visualization: Visualization) {
        val currentBinding = binding ?: return

        if (!visualization.metadata.properties?.headerTitle.isNullOrBlank()) {
            if (headerState.value != null) {
                currentBinding.buttonInclude.title.text =
                    visualization.metadata.properties?.headerTitle
            }

            (currentBinding.buttonInclude.chartValuesRecyclerView.layoutParams as? ConstraintLayout.LayoutParams)?.goneTopMargin =
                resources.getDimensionPixelSize(R.dimen.chart_values_top_margin)
            currentBinding.buttonInclude.title.setVisible()
        } else {
            (currentBinding.buttonInclude.chartValuesRecyclerView.layoutParams as? ConstraintLayout.LayoutParams)?.goneTopMargin = 0
            currentBinding.buttonInclude.title.setGone()
        }
    }

    private fun setDefaultEmptyState() {
        val currentBinding = binding ?: return
        // The compose empty state is wrapped in a theme fed by headerState and in the debug-mode
        // wrapper that uses navigator.
        currentBinding.buttonInclude.emptyState.setContent {
            NowThemeLiveData(headerState) {
                ComposeDebugMode(navigator) {
                    DefaultEmptyState()
                }
            }
        }
    }

    /**
     * Clears the x-axis label to a blank and clears any selected point in the chart child. The
     * cards become invisible rather than gone, so they keep their space.
     */
    private fun showEmptyState() {
        val currentBinding = binding ?: return
        setXAxisLabel(null)
        (chartFragment as? ChartSelectionListener)?.onPointSelected(null)

        currentBinding.buttonInclude.emptyState.setVisible()
        currentBinding.buttonInclude.chartValuesRecyclerView.setInvisible()
    }

    /**
     * A null info falls back to the default empty state. Otherwise the text is shown at the given
     * card height.
     */
    private fun setInformationalEmptyState(info: String?, height: Int) {
        val currentBinding = binding ?: return
        currentBinding.buttonInclude.emptyState.setContent {
            NowThemeLiveData(headerState) {
                ComposeDebugMode(navigator) {
                    if (info != null) {
                        InformationalEmptyState(info, height)
                    } else {
                        DefaultEmptyState()
                    }
                }
            }
        }
    }

    @SuppressLint("CommitTransaction")
    private fun replaceChartFragmentWithBackStack(fragment: Fragment, tag: String) {
        // Adds a back-stack entry, which removeChildChartFragment later pops.
        childFragmentManager.beginTransaction().replace(R.id.contentFrame, fragment, tag).addToBackStack(null).commit()
    }

    @SuppressLint("CommitTransaction")
    private fun replaceChartFragment(fragment: Fragment, tag: String) {
        childFragmentManager.beginTransaction().replace(R.id.contentFrame, fragment, tag).commit()
    }

    /**
     * Once the manager's state is saved, a normal commit would throw, so the removal is committed
     * at once with state loss allowed. Otherwise the removal is committed and the back-stack entry
     * from replaceChartFragmentWithBackStack is popped.
     */
    @SuppressLint("CommitTransaction")
    private fun removeChildChartFragment() {
        // chartFragment itself is not cleared here; showChartForType assigns it again from a tag
        // lookup.
        val fragment = chartFragment ?: return
        val transaction = childFragmentManager.beginTransaction().remove(fragment)

        when {
            childFragmentManager.isStateSaved -> {
                transaction.commitNowAllowingStateLoss()
            }
            else -> {
                transaction.commit()
                childFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Opens the document from the base class argument fields and the unwrapped params, then loads
     * the visualization id, observes entries and requests a refresh.
     */
    private fun initViewModel() {
        viewModel.openDocumentWithFavorite(
            documentId2, getDocumentParams(), parameterData2, documentContext, previousDocumentId2,
            false, favoriteId
        )
        viewModel.loadVisualizationId()
        viewModel.observeChartEntries()
        viewModel.refreshDocument()
    }

    //-------------------------------------------------------------------------------
    // Filters management
    //-------------------------------------------------------------------------------
    private fun getFiltersChipGroup(): ChipGroup = binding!!.toolbarInclude.filtersChipGroup

    /**
     * Removes every chip, including their tags, so the next diff in updateChartFilters compares
     * against an empty list.
     */
    private fun clearFilters() = getFiltersChipGroup().removeAllViews()

    private fun addFilterView(filter: BaseChartFilter) = getFiltersChipGroup().addView(filter)

    // Filter views are created by the current chart fragment, if it supports them
    private fun createChartFilter(
        categoryIndex: Int,
        color: Int,
        title: String,
        isLineVisible: Boolean
    ): BaseChartFilter? =
        (chartFragment as? ChartSelectionListener)?.createFilter(categoryIndex, color, title, isLineVisible)

    /**
     * An empty list clears the chips and stops; a null list is compared as empty. The chips'
     * ChartCategory tags are diffed against the new list, and chips are rebuilt only when the
     * contents differ, and only for more than one category. For example, 3 categories give 3
     * chips, while 1 category leaves the group empty.
     */
    private fun updateChartFilters(categories: List<ChartCategory>?) {
        val currentBinding = binding ?: return

        if (categories != null && categories.isEmpty()) {
            clearFilters()
            return
        }

        val layoutDirection = resources.configuration.layoutDirection

        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Computed before clearFilters, so it reflects whether chips existed before. Only the
        // first build in RTL scrolls the strip to its right end.
        val showLastFilter = getFiltersChipGroup().childCount == 0 && !categories.isNullOrEmpty() && isRtl
        val currentCategories = getFiltersChipGroup().children.mapNotNull { it.tag as? ChartCategory }.toList()

        val differ = ChartCategoryDiff().areContentsTheSame(currentCategories, categories ?: emptyList())

        if (!differ) {
            clearFilters()
            if ((categories?.size ?: 0) > 1) {
                categories?.forEach { category ->
                    val color = category.dataSetIndex
                    // A blank category color falls back to a fixed color string before parsing.
                    val colorString = category.color.takeIf { it.isNotBlank() } ?: "#51AE00"
                    val filter = createChartFilter(
                        color,
                        Color.parseColor(colorString),
                        category.title,
                        category.checked
                    )
                    filter?.apply {
                        setIsChecked(category.checked)
                        // The tag carries the category, so the next updateChartFilters call can
                        // diff it.
                        tag = category
                        setOnClickListener { onChartFilterClicked(category, this) }
                        addFilterView(this)
                    }
                }
            }

            if (showLastFilter) {
                val filtersScrollView = currentBinding.toolbarInclude.filtersScrollview
                getFiltersChipGroup().doOnNextLayout {
                    filtersScrollView.fullScroll(View.FOCUS_RIGHT)
                }
            }
        }
    }

    /**
     * A null answer from isCategoryChecked means the category is unknown, and nothing happens.
     * Unchecking is refused when exactly one category is checked. For example, with two categories
     * and one checked, tapping the checked one returns early.
     */
    private fun onChartFilterClicked(category: ChartCategory, filter: BaseChartFilter) {
        val selected = viewModel.isCategoryChecked(category)?.not()
        if (selected != null) {
            // Keeps at least one category checked
            if (selected.not() && viewModel.getChartCategories().filter { it.checked }.size == 1) return

            filter.setIsChecked(selected)
            viewModel.updateCategoryChecked(selected, category)
            (chartFragment as? ChartSelectionListener)?.onCategoriesChanged(viewModel.getChartCategories())
        }
    }

    /**
     * A null model makes the header invisible. Otherwise the model sets the description's
     * visibility, picks the empty-state kind and applies the card height.
     */
    private fun showHeader(headerTypeModel: UiChartHeaderModel?) {
        val currentBinding = binding ?: return
        when (headerTypeModel) {
            null -> {
                currentBinding.buttonInclude.root.setInvisible()
            }
            else -> {
                currentBinding.buttonInclude.root.setVisible()

                if (headerTypeModel.showXAxisLabel) {
                    currentBinding.buttonInclude.description.setVisible()
                } else {
                    currentBinding.buttonInclude.description.setGone()
                }

                when (headerTypeModel.emptyStateType) {
                    SummaryText.BlankSummary -> setDefaultEmptyState()
                    is SummaryText.SummaryTextBase -> setInformationalEmptyState(
                        headerTypeModel.emptyStateType.text,
                        headerTypeModel.cardsHeight
                    )
                }
                setHeaderHeight(headerTypeModel.cardsHeight)
            }
        }
    }

    // Drill Down Related Methods
    private fun openEntryAction(visualization: Visualization? = null, entryInfo: ChartColumnSettings? = null) {
        viewModel.buildHeaderAction(visualization, entryInfo)?.let {
            runAction(it)
            dataVisualizationAppseeEventTracker.trackDrillDown(visualization)
        }
    }

    private fun setupActionBar() {
        val currentBinding = binding ?: return
        val activity = activity as? AppCompatActivity ?: return

        // The toolbar from the binding becomes the support action bar, so menu items added later
        // appear on it.
        activity.setSupportActionBar(currentBinding.listInclude.toolbar)
        activity.supportActionBar?.also {
            configureToolbarTitle(it, currentBinding.listInclude.title)
        }
    }

    /**
     * Cards scroll horizontally in layout order. The item decoration is added only after the first
     * layout, using the root view's context.
     */
    private fun setupChartValuesRecycler() {
        val currentBinding = binding ?: return

        currentBinding.buttonInclude.chartValuesRecyclerView.apply {
            adapter = chartHeaderAdapter
            layoutManager = LinearLayoutManager(
                this@NowDataVisualizationTemplateFragment.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }

        currentBinding.buttonInclude.chartValuesRecyclerView.doOnNextLayout {
            currentBinding.buttonInclude.chartValuesRecyclerView.addItemDecoration(
                HorizontalCardItemDecoration(currentBinding.root.context)
            )
        }
    }

    private fun setHeaderHeight(size: Int) {
        val currentBinding = binding ?: return
        // The size comes from the header model's card height.
        currentBinding.buttonInclude.chartValuesRecyclerView.layoutParams?.height = size
    }

    /**
     * The text is never empty: null or an empty description becomes a single space.
     */
    private fun setXAxisLabel(description: String?) {
        val currentBinding = binding ?: return
        currentBinding.buttonInclude.description.text = description ?: " "

        if (description.isNullOrEmpty()) {
            currentBinding.buttonInclude.description.text = " "
        }
    }

    private fun setupRefresh() {
        val currentBinding = binding ?: return
        // postValue applies on the main thread later, so the flag may not be set yet when this
        // method returns.
        viewModel.pullToRefreshEnabled.postValue(true)

        currentBinding.refreshLayout.setOnRefreshListener { viewModel.requestPtrRefresh() }
    }

    // Ends the subscription when the fragment is destroyed.
    private fun <T : Any> bindToLifecycle(source: Observable<T>): Observable<T> {
        val destroyed = PublishSubject.create<Unit>()
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) destroyed.onNext(Unit)
        })
        return source.takeUntil(destroyed)
    }

    @SuppressLint("CheckResult")
    private fun observeViewModelEvents() {
        // On refresh, the chart child is removed and the stale result is cleared before data and
        // visualization are reloaded. The reload ends with an online check that calls
        // showNoConnectionError.
        bindToLifecycle(viewModel.getRefreshEvents()).subscribeBy(onNext = {
            removeChildChartFragment()
            baseChartViewModel.getVisualizationResult().value = null
            viewModel.refreshChartData()
            viewModel.refreshVisualization()
            viewModel.refreshIfOnline(::showNoConnectionError)
        })
    }

    /**
     * The description is computed each time accessibility node info is built. It uses the
     * visualization captured when this method was called.
     */
    private fun setupAccessibility(visualization: Visualization) {
        val currentBinding = binding ?: return

        ViewCompat.setAccessibilityDelegate(currentBinding.refreshLayout, object :
            AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription =
                    baseChartViewModel.getTalkbackContentDescription(
                        currentBinding.refreshLayout.context,
                        visualization
                    )
            }
        })
    }

    /**
     * True only for a DataVisualizationTemplateModel whose header button has a
     * RedirectionActionModel action. Any other template, or a missing button, gives false.
     */
    private fun isInternalVisualization(): Boolean {
        val template = getViewModel().getTemplate()

        return if (template is DataVisualizationTemplateModel && template.chartHeaderButton != null) {
            val buttonAction = template.chartHeaderButton?.actionModel
            return buttonAction is RedirectionActionModel
        } else {
            return false
        }
    }

    /**
     * Returns early when item 1 already exists, so repeated results add nothing. The item is added
     * only for a DataVisualizationTemplateModel with a non-hidden header button that
     * ChartDataMapper2 accepts as a single-table source.
     */
    private fun updateChartHeaderMenuItem(visualization: Visualization) {
        val currentBinding = binding ?: return
        val currentMenu = currentBinding.listInclude.toolbar.menu
        if (currentMenu.findItem(1) != null) {
            return
        }

        val template = getViewModel().getTemplate()
        // isInternalVisualization's result is passed into ChartDataMapper2.isSingleTableSource
        // together with the visualization.
        val isXTableExists = isInternalVisualization()
            .let { isXTableExists ->
                ChartDataMapper2.isSingleTableSource(isXTableExists, visualization)
            }

        if (template is DataVisualizationTemplateModel && isXTableExists
            && template.chartHeaderButton != null && template.chartHeaderButton?.isHidden == false
        ) {
            currentMenu
                .add(
                    200,
                    1,
                    18,
                    context?.getString(R.string.details_button)
                )
                .apply {
                    val context = context
                    // Without a context, the item is added with neither an icon nor the
                    // always-show flag.
                    if (context != null) {
                        val icon = DrawableFactory.createColoredDrawable(
                            context,
                            R.color.colorNav,
                            R.drawable.ic_chart_table
                        )
                        icon?.let {
                            this.icon = it
                        }

                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    }
                }
        }
    }

}
