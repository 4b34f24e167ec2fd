/*
 * Shows a bar chart inside a fragment whose views come from LocationFragmentBinding, built in
 * onCreateView and released in onDestroyView. The base class observes the view model and, for each
 * result, calls bindChartData and then updateChart. This class extends bindChartData to style the
 * bars, report the header size and label visibility to the view model, subscribe the axis
 * renderers to theme colors, and animate the first load. Point selection switches the bar markers
 * on or off, and an accessible chip filter replaces the default filter when accessibility is on.
 */
package app.visualization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.chart.ChartSelectedPoint
import app.databinding2.LocationFragmentBinding
import app.res.R2
import app.upload2.getColorCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.animation.Easing
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.mobilesky.ui.now_data_visualization.VisualizationAccessibleBarChipFilter

class BarChartFragment : BarLineChartFragment<com.github.mikephil.charting.charts.BarChart>() {

    companion object {
        private val TAG = BarChartFragment::class.java.simpleName

        fun getTag() = TAG

        /**
         * The id is stored under the "VisualizationId" key in the fragment's safe arguments.
         */
        fun newInstance(visualizationId: String): BarChartFragment {
            return BarChartFragment().apply {
                safeArguments = bundleOf("VisualizationId" to visualizationId)
            }
        }
    }

    private var binding: LocationFragmentBinding? = null
    /**
     * The getter throws if called before onCreateView or after onDestroyView, because binding is
     * null outside that window.
     */
    override val chart: com.github.mikephil.charting.charts.BarChart
        get() = binding!!.barChart

    /**
     * Observes chart data changes and applies corresponding axis renderer configuration.
     *
     * This function subscribes to [themeColorsLiveData] to dynamically update the Y-axis and value axis
     * styling based on the latest theme colors.
     *
     * @param chartLabels The list of labels to be applied on the X-axis.
     */
    private fun observeChartData(yAxisTitle: String, chartLabels: List<String>) {
        val binding = binding ?: return
        val chart = binding.barChart
        // lifecycleOwner is set to viewLifecycleOwner in onCreateView, so the theme observer is
        // dropped when the view is destroyed; without an owner, nothing is observed.
        binding.lifecycleOwner?.let { lifecycleOwner ->
            themeColorsLiveData.observe(lifecycleOwner) { themeColors ->
                with(ChartStyles) { chart.applyBarAxisRenderers(
                    context = context,
                    yTitle = yAxisTitle,
                    themeColors = themeColors,
                    labels = chartLabels,
                    minLabelLength = 4,
                ) }
            }
        }
    }

    override fun onPointSelected(selectedPoint: ChartSelectedPoint?) {
        val binding = binding ?: return

        // Returning before super keeps highlightValue from being called on a chart that has no
        // data yet.
        if (chart.data == null) {
            return
        }
        super.onPointSelected(selectedPoint)
        // Markers are drawn only when the selected entry carries a data payload; a null selection
        // or an entry without data hides them.
        if (selectedPoint?.entry?.data != null) {
            binding.barChart.setDrawMarkers(true)
        } else {
            binding.barChart.setDrawMarkers(false)
        }
    }

    override fun createFilter(
        categoryIndex: Int,
        color: Int,
        title: String,
        isLineVisible: Boolean,
    ): BaseChartFilter? {
        // When accessibility is on, every chip uses the primary color instead of the category
        // color passed in, and the result is null without a context; otherwise the base chip
        // filter is used.
        if (isAccessibilityEnabled()) {
            return context?.let {
                VisualizationAccessibleBarChipFilter(
                    it,
                    it.getColorCompat(R2.ColorIds.colorPrimary),
                    categoryIndex,
                    title,
                    isLineVisible,
                    isDark.value ?: false,
                )
            }
        }
        return super.createFilter(categoryIndex, color, title, isLineVisible)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LocationFragmentBinding.inflate(inflater, container, false)

        binding?.lifecycleOwner = viewLifecycleOwner

        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding?.unbind()
        // Clearing binding releases the views, and any later access to chart throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // super.onViewCreated has already started observing the view model, so the binding is
        // known to exist here unless the view was torn down.
        val binding = binding ?: return

        val card = binding.restoreZoomButtonLayout
        val separator = binding.restoreZoomButton
        val chart = binding.barChart
        // Bind zoom button to the chart
        bindZoomButton(card, separator, chart)
    }

    override fun bindChartData(nowChartData: NowChartData, toAnimate: Boolean) {
        super.bindChartData(nowChartData, toAnimate)

        val binding = binding ?: return
        val chart = binding.barChart

        // A tap highlights the whole stacked bar rather than a single segment.
        chart.isHighlightFullBarEnabled = true

        val context = context
        val dataSetList = nowChartData.dataSetList
        with(ChartStyles) { chart.styleBarChart(
            context = context,
            dataSets = dataSetList,
            themeColors = themeColorsLiveData.value,
            isDarkTheme = isDark.value,
            format = nowChartData.nowMetadata?.format,
            isAccessibilityEnabled = isAccessibilityEnabled(),
            setCustomRenderer = true,
            fieldType = nowChartData.nowMetadata?.fieldType,
            maxYLabelCount = 6,
        ) }

        // Example: when hasStackedBars is true, the header gets the expandable height and the
        // X-axis label is shown; when false, it gets the collapsed height and the label is hidden.
        val hasChartData = with(ChartStyles) { chart.hasStackedBars() }
        viewModel.onChartHeaderChanged(
            UiChartHeaderModel(
                cardsHeight = if (hasChartData) {
                    resources.getDimensionPixelSize(R2.ResourceIds.headerHeightExpandable)
                } else {
                    resources.getDimensionPixelSize(R2.ResourceIds.headerHeightCollapsed)
                },
                emptyStateType = SummaryText.BlankSummary,
                showXAxisLabel = hasChartData
            )
        )
        // Update label presentation and color theming
        observeChartData(nowChartData.nowMetadata?.yAxisTitle ?: "", viewModel.getChartLabels())

        // The base class passes true only when the chart had no data and there is no saved state,
        // so only a fresh first load animates, over 1500 ms.
        if (toAnimate) {
            chart.animateY(1500, Easing.EaseInOutQuad)
        }
    }

    override fun hasChartData(): Boolean {
        return with(ChartStyles) { chart.hasStackedBars() }
    }
}
