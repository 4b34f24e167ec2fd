/*
 * Serves as the shared base for chart fragments, combining an injected view model factory, theme
 * colors, dark-theme flag and analytics tracker with a chart supplied by the subclass.
 * onViewCreated obtains a view model scoped to the parent fragment and observes its selection and
 * visualization result. Each non-null result calls bindChartData and then updateChart, which
 * restores any stored selection and publishes categories. Chart taps reach the view model's data
 * source, and its selection live data comes back through onPointSelected.
 */
package app.visualization

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.chart.ChartSelectedPoint
import app.res.R2
import app.safeargs.SafeArgsDaggerSupportFragment
import app.state.ThemeColors
import app.upload2.setGone
import app.upload2.setVisible
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.YAxis
import com.google.android.material.card.MaterialCardView
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.mobilesky.ui.now_data_visualization.VisualizationChipFilter
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import javax.inject.Inject

abstract class BaseChartFragment<T : Chart<*>> : SafeArgsDaggerSupportFragment(),
    ChartSelectionListener {

    companion object {
        private val TAG = BaseChartFragment::class.java.simpleName
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var dataVisualizationAppseeEventTracker: ChartAnalytics

    @Inject
    lateinit var isDark: LiveData<Boolean>

    /**
     * Assigned only in observeViewModel, so code that may run earlier must check isInitialized.
     */
    lateinit var viewModel: BaseChartViewModel

    abstract val chart: T

    /**
     * Requires themeColorsLiveData to already hold a value, or the !! throws.
     */
    fun bindZoomButton(restoreZoomButtonLayout: MaterialCardView, restoreZoomButton: View, chart: BarLineChartBase<*>) {
        restoreZoomButtonLayout.setCardBackgroundColor(
            ColorStateList.valueOf(themeColorsLiveData.value!!.surfaceColor)
        )
        restoreZoomButton.backgroundTintList = ColorStateList.valueOf(
            themeColorsLiveData.value!!.accentColor
        )
        restoreZoomButtonLayout.setOnClickListener {
            // Resets the zoom back to the unzoomed view.
            chart.fitScreen()
        }
        // Runs on every draw, showing the restore button while zoomed in and hiding it once fully
        // zoomed out.
        chart.viewTreeObserver.addOnDrawListener {
            if (!chart.isFullyZoomedOut) {
                restoreZoomButtonLayout.setVisible()
            } else {
                restoreZoomButtonLayout.setGone()
            }
        }
    }

    override fun onPointSelected(selectedPoint: ChartSelectedPoint?) {
        // A null selection clears the chart highlight.
        chart.highlightValue(selectedPoint?.h)
    }

    override fun onCategoriesChanged(newCategories: List<ChartCategory>) {
        viewModel.onCategoryStateChanged(newCategories)
    }

    override fun createFilter(
        categoryIndex: Int,
        color: Int,
        title: String,
        isLineVisible: Boolean,
    ): BaseChartFilter? {
        return context?.let { VisualizationChipFilter(it, color, title, isLineVisible, R2.StyleIds.styleDefault, themeColorsLiveData) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hide the chart's default no-data text
        chart.setNoDataText("")
        observeViewModel(savedInstanceState)
    }

    fun isAccessibilityEnabled(): Boolean {
        // Returns false until viewModel is assigned, and also when the live data or its value is
        // null.
        return if (this::viewModel.isInitialized) viewModel.getAccessibilityEnabledLiveData()?.value ?: false else false
    }

    /**
     * Subclasses call super first so the selection listener is set and the open is tracked before
     * styling.
     */
    open fun bindChartData(nowChartData: NowChartData, toAnimate: Boolean) {
        setupChartListener()
        dataVisualizationAppseeEventTracker.trackOpen(nowChartData)
    }

    open fun observeViewModel(savedInstanceState: Bundle?) {
        // Scoping to the parent fragment lets sibling fragments share one view model; this throws
        // if the fragment has no parent fragment.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)
            .get(BaseChartViewModel::class.java)

        viewModel.getChartDataSource()?.selection?.observe(viewLifecycleOwner) {
            onPointSelected(ChartSelectedPoint(it?.first, it?.second))
        }
        // Null results and results without chart data are ignored. Animation is requested only
        // when the chart is empty and there is no saved state.
        viewModel.getVisualizationResult()
            .observe(viewLifecycleOwner) {
                it ?: return@observe
                // handle success
                it.second?.let { nowChartData ->
                    bindChartData(nowChartData, toAnimate = chart.data == null && savedInstanceState == null)
                    // Runs after bindChartData so that a stored selection is applied to the
                    // freshly bound data.
                    updateChart(nowChartData)
                }
            }
    }

    abstract fun hasChartData(): Boolean

    open fun updateChart(nowChartData: NowChartData) {
        chart.invalidate()
        // A stored selection is re-applied only if its highlight still maps to an entry in the
        // current data; otherwise it stays stored but nothing is highlighted.
        viewModel.getChartDataSource()?.let { source ->
            source.selection.value?.let {
                if (chart.data != null && it.second != null) {
                    val entry = chart.data.getEntryForHighlight(it.second)
                    if (entry != null) {
                        source.onValueSelected(entry, it.second)
                        onPointSelected(ChartSelectedPoint(it.first, it.second))
                    }
                }
            }
            // Categories are published only while hasChartData is true; otherwise an empty list is
            // sent, which clears them.
            nowChartData.nowMetadata?.categories?.let { categories ->
                if (hasChartData()) {
                    source.setCategories(categories)
                } else {
                    source.setCategories(emptyList())
                }
            }
        }
    }

    open fun setupChartListener() {
        viewModel.getChartDataSource()?.let {
            // The data source receives chart selections, and its selection live data is observed
            // in observeViewModel and fed back into onPointSelected.
            chart.setOnChartValueSelectedListener(it)
        }
    }
}
