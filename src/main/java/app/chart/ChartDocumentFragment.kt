/*
 * Shows one chart document inside a favorites-capable document screen and connects its view model,
 * renderer and toolbar. The fragment is retained, so onAttach builds or reuses a ChartViewModel
 * and opens the document every time it attaches, while onCreateView builds a new
 * ChartRendererFactory for each view. LiveData observers set up in onViewCreated redraw the chart
 * from chartLiveData and the accessibility flag, and show or hide the footer as refreshing starts
 * and stops. Taps on the chart and the toolbar button both go through showActionButton to the
 * header redirect. Orientation is recorded across resume and pause so the view model can skip a
 * reload after rotation.
 */
package app.chart

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.docviewer.FavoriteDocumentFragment
import app.databinding2.ChartDashboardBinding
import app.document.ScreenFavoritesViewModel
import app.logging.Logger2
import app.res.R
import app.state.ThemeColors
import app.upload2.DrawableFactory
import app.util.KeyboardUtils2
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.Entry
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.documents.templates.chart.ChartTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.general.UrlModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * Fragment for chart template.
 */
class ChartDocumentFragment : FavoriteDocumentFragment() {

    /**
     * Set in initViewModel, which runs from onAttach, so it is ready before any view callback
     * reads it.
     */
    lateinit var viewModel: ChartViewModel

    /**
     * Replaced in every onCreateView. onAttach checks isInitialized because an earlier instance
     * may still be held when a retained fragment attaches again.
     */
    lateinit var presentation: ChartRendererFactory

    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalytics>

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    private var binding: ChartDashboardBinding? = null

    /**
     * Orientation read in onResume and compared in onPause. ORIENTATION_UNDEFINED means it has not
     * been recorded yet.
     */
    private var orientationOnResume = Configuration.ORIENTATION_UNDEFINED

    /**
     * Updated only by onConfigurationChanged, so it stays UNDEFINED until a configuration change
     * reaches this fragment.
     */
    private var currentOrientation = Configuration.ORIENTATION_UNDEFINED

    /**
     * Sends chart gestures to the view model: a selected point is stored, a legend toggle updates
     * the checked categories, and a data tap opens the header redirect.
     */
    private val chartListener = object : ChartInteractionListener {
        override fun onScrollStateChanged(isOnScroll: Boolean) {
            //empty
        }

        override fun onValueSelected(point: Entry?, high: Highlight?) {
            viewModel.setSelection(ChartSelectedPoint(point, high))
        }

        override fun onCategoryVisibilityChanged(line: ChartCategory, isVisible: Boolean) {
            viewModel.setCategoryChecked(line, isVisible)
        }

        override fun isInteractive(): Boolean {
            // The chart counts as interactive only when the view model reports a header redirect.
            return viewModel.hasHeaderRedirect()
        }

        override fun onDataSelected(report: TimeSeriesReportModel, data: DataSeriesEntry) {
            showActionButton(data)
        }

    }

    /**
     * True when the view was built with no saved state.
     */
    private var isFreshStart = true

    /**
     * Stops a second error observer from being added when the retained fragment attaches again.
     * Without it, each new attach would add another observer and show the blocked toast once more.
     */
    private var isErrorObserved = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val localBinding = DataBindingUtil.inflate<ChartDashboardBinding>(
            inflater, R.layout.chart_dashboard_layout, container, false
        )
        // If inflation gives no binding, this returns null and binding stays null, so every later
        // binding?.let block does nothing.
        if (localBinding != null) {
            binding = localBinding
            isFreshStart = savedInstanceState == null
            localBinding.root.tag = documentTag
            localBinding.state = viewModel
            // The binding receives the LiveData itself, not its current value, so the layout can
            // follow theme changes.
            localBinding.data = themeColorsLiveData
            localBinding.lifecycleOwner = viewLifecycleOwner
            localBinding.progress.setProgress(0)
            // Animation runs only when there is no saved state, so a rebuilt view does not animate
            // again. The dark-theme flag comes from the first active variant and is false when
            // none is active or the list is null.
            presentation = ChartRendererFactory(
                localBinding,
                doAnimation = savedInstanceState == null,
                themeColorsLiveData = themeColorsLiveData,
                isDarkTheme = presenter.getVariantsProvider().get()?.firstOrNull { it?.isActive == true }?.isDark == true
            )
            return localBinding.root
        }
        return null
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        binding?.let { localBinding ->
            viewModel.templateLiveData.observe(viewLifecycleOwner) {
                localBinding.emptyState.primaryText.text = it.title
                setHomeContentDescription(it.title)
            }

            // Uses the accessibility value current at this moment and falls back to false when
            // that LiveData or its value is null.
            viewModel.chartLiveData.observe(viewLifecycleOwner) {
                val accessibility = viewModel.getChartAccessibilityLiveData()?.value ?: false
                renderChart(it, accessibility)
            }

            // The footer is hidden while a refresh runs. When the refresh ends, it is shown only
            // if the data is valid and the chart can scroll in the current orientation; otherwise
            // it keeps its previous visibility.
            viewModel.refreshLiveData.observe(viewLifecycleOwner) { isRefreshing ->
                if (isRefreshing) {
                    localBinding.footerRow.visibility = View.GONE
                } else if (viewModel.hasValidChartData()
                    && viewModel.canScrollChart(resources.configuration.orientation)
                ) {
                    localBinding.footerRow.visibility = View.VISIBLE
                }
            }

            setupToolbar()

            // Draws the current report again whenever the accessibility setting changes. Nothing
            // is drawn if no report has loaded yet.
            viewModel.getChartAccessibilityLiveData()?.observe(viewLifecycleOwner) { isEnabled ->
                viewModel.chartReport?.let { renderChart(it, isEnabled) }
            }

            // Must run after the refreshLiveData observer is added so that the posted true value
            // hides the footer.
            setupRefresh()
        }
    }
    /**
     * Reads back the list that newInstance wrapped into a Parcelable under DOCUMENT_PARAMS.
     */
    protected override fun getDocumentParams(): List<ParamValue<*>>? =
        ParamValue.unwrapParcelList(safeArguments.getParcelable<Parcelable>(DOCUMENT_PARAMS))

    protected override fun createUrlModel(name: String?): UrlModel? {
        return null
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger2.log("setUserVisibleHint: $isVisibleToUser")
    }

    override fun onRedirectionConfirmed(functionId: String?, functionName: String?, acceptance: String) {
        appseeAnalyticsTracker.get()?.trackActionConfirmation(
            functionId,
            functionName,
            acceptance,
            viewModel.getOfflineModeManager().isOffline(),
            AppseeAnalytics.ScreenType.CHART_TEMPLATE
        )
    }

    fun onScreenEvent() {
        // Not used by the chart screen.
    }

    private fun setupToolbar() {
        // The cast below assumes that the host activity is an AppCompatActivity.
        if (activity == null) return
        binding?.let { localBinding ->
            val appCompatActivity = activity as AppCompatActivity
            appCompatActivity.setSupportActionBar(localBinding.emptyState.toolbar)
            appCompatActivity.supportActionBar?.let { actionBar ->
                configureToolbarTitle(actionBar, localBinding.emptyState.primaryText)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        currentOrientation = newConfig.orientation
    }

    override fun onPause() {
        super.onPause()
        // Asks the view model to skip its next load only when both orientations are known and
        // differ. For example, a fragment resumed in portrait and rotated to landscape skips the
        // load, while a plain pause with no configuration change does not.
        if (orientationOnResume != currentOrientation && orientationOnResume != Configuration.ORIENTATION_UNDEFINED && currentOrientation != Configuration.ORIENTATION_UNDEFINED) {
            viewModel.setSkipLoad(true)
        }
    }

    override fun onResume() {
        super.onResume()
        orientationOnResume = resources.configuration.orientation
        onResumeRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    private fun renderChart(report: ChartReportModel, isAccessibilityEnabled: Boolean) {
        (report as? TimeSeriesReportModel)?.let { viewModel.updateCategories(it) }
        // The same renderer factory is set up again on every render with the current selection,
        // categories, sparkline scale and accessibility flag.
        val renderer = presentation.setListener(chartListener)
            .setSelectedPoint(viewModel.getSelectedPoint())
            .setCategories(viewModel.categories)
            .setScale(viewModel.sparklineStart, viewModel.sparklineX)
            .setEnabled(isAccessibilityEnabled)
        renderer.render(report, viewModel.performanceTraceRepository, viewLifecycleOwner)
    }

    override fun onStop() {
        super.onStop()
        // On non-tablet devices only, the chart view's current x and y scale and the sparkline
        // scale are handed to the view model before the fragment stops. Nothing is stored if no
        // report has loaded or no chart view exists.
        if (!KeyboardUtils2.isTablet(context)) {
            viewModel.chartReport?.let { report ->
                val chartView = presentation.getChartView(report)
                val sparklineScale = presentation.getSparklineScale(report)
                if (chartView != null) {
                    viewModel.setSparklineValues(chartView.scaleX, chartView.scaleY, sparklineScale)
                }
            }
        }
    }

    private fun setupRefresh() {
        // postValue sets the value on the main thread later, so observers see true after this call
        // has returned.
        viewModel.refreshLiveData.postValue(true)
        binding?.refresh?.setOnRefreshListener { refreshContent() }
    }

    private fun refreshContent() {
        // Pull-to-refresh opens the chart again, with the lambda shown as the connection-failure
        // handler.
        viewModel.openChart(presentation) { showNoConnectionError() }
    }

    private fun onResumeRefresh() {
        // The request flag is cleared after openChart, so the next resume does not load again
        // unless a new refresh is requested.
        if (viewModel.isRefreshRequested()) {
            viewModel.openChart(presentation) { showNoConnectionError() }
            viewModel.setRefreshRequested(false)
        }
    }

    /**
     * Receives a data entry from a chart tap or null from the toolbar button. Nothing happens when
     * the view model builds no redirect for that input.
     */
    private fun showActionButton(data: DataSeriesEntry?) {
        val model = viewModel.buildHeaderRedirect(data)
        if (model != null) {
            runAction(model.actionModel)
        }
    }

    protected override fun isTopLevel(): Boolean =
        false

    override fun getViewModel(): ScreenFavoritesViewModel {
        return viewModel
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateMenu(menu, menuInflater)

        // The item is added only for chart templates whose header button exists and is not hidden,
        // with order 18 in MENU_GROUP. The icon is set only when a context is present and the
        // tinted drawable was created.
        when (val template = getViewModel().template) {
            is ChartTemplateModel -> {
                val headerChartButton = template.chartHeaderButton
                if (headerChartButton != null && !headerChartButton.isHidden) {
                    menu.add(MENU_GROUP, HEADER_BUTTON_ID, 18, context?.getString(R.string.title_go_to)).apply {
                        context?.let {
                            val tintedDrawable = DrawableFactory.createColoredDrawable(
                                it,
                                R.color.colorNav,
                                R.drawable.ic_go_to_detail_24dp
                            )
                            tintedDrawable?.let { drawable -> this.icon = drawable }
                            this.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        }
                    }
                }
            }
        }

    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // The header item still goes on to super after its action runs, so the base class's return
        // value is used.
        if (item.groupId == MENU_GROUP && item.itemId == HEADER_BUTTON_ID) {
            showActionButton(null)
        }
        return super.onMenuItemSelected(item)
    }

    override fun getIdentifier(): String {
        return AppseeAnalytics.ScreenType.CHART_TEMPLATE.value
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (::presentation.isInitialized) {
            // Animation is enabled on the existing renderer only when no report has loaded yet.
            presentation.setDoAnimation(viewModel.chartReport == null)
        }

        initViewModel()
    }

    private fun initViewModel() {
        val factory = viewModelFactory
        viewModel = ViewModelProvider(this, factory).get(ChartViewModel::class.java)

        // Runs on every attach. A full document refresh follows only when no report is loaded, so
        // a retained instance that is attached again keeps its data.
        viewModel.openDocumentWithFavorite(
            documentId2,
            getDocumentParams(),
            parameterData2,
            documentContext,
            previousDocumentId2,
            false,
            getFavoriteId()
        )

        if (viewModel.chartReport == null) {
            viewModel.refreshDocument()
        }

        if (!isErrorObserved) {
            isErrorObserved = true
            viewModel.errorLiveData.observe(this) { throwable ->
                if (throwable is IntentFactory.MAMBlockedException) {
                    Toast.makeText(context, R.string.mam_activity_blocked_alert_message, Toast.LENGTH_LONG).show()
                }
            }
        }

        // The instance is kept across configuration changes, which is why onAttach and the
        // isErrorObserved guard must cope with running more than once.
        retainInstance = true
    }

    companion object Factory {
        private const val DOCUMENT_PARAMS = "DOCUMENT_PARAMS"
        private const val MENU_GROUP = 200
        private const val HEADER_BUTTON_ID = 1

        fun newInstance(
            documentId: String?,
            params: List<ParamValue<*>>?,
            requestContext: String?,
            previousDocumentId: String?,
            favoriteId: String?
        ): ChartDocumentFragment {
            val fragment = ChartDocumentFragment()
            // The keys used here are the ones the base class reads through safeArguments, and the
            // parameter list is stored in wrapped Parcelable form.
            val args = Bundle().apply {
                putString("DOCUMENT_ID", documentId)
                putString("FAVORITE_ID", favoriteId)
                putParcelable(DOCUMENT_PARAMS, ParamValue.wrapParcelList(params))
                putString("DOCUMENT_CONTEXT", requestContext)
                putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
            }
            fragment.safeArguments = args
            return fragment
        }

        fun fromArguments(args: Bundle?): Fragment {
            val documentFragment = ChartDocumentFragment()
            // A null Bundle is replaced with an empty one, so argument reads never see null
            // arguments.
            documentFragment.safeArguments = args ?: Bundle()
            return documentFragment
        }
    }
}
