/*
 * Hosts a line chart in a card layout, styles and optionally animates it from NowChartData, and
 * keeps its highlighted points in step with the data source's selection. bindChartData clears and
 * restyles the chart, then sets the y-axis title and the zoom-restore button. updateChart sends
 * header sizing to the view model, reapplies category visibility and, when asked to, selects the
 * newest point. Selection changes reach onPointSelected, which highlights the entry at the same x
 * in every visible line. The binding exists only between onCreateView and onDestroyView; most
 * methods return early without it, but the chart getter asserts it is non-null.
 */
package app.visualization

import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.chart.ChartSelectedPoint
import app.chart.buildShadowOffsets
import app.chart.getLineDataSets
import app.databinding2.ChartCardBinding
import logging.AppLogger
import app.res.R
import app.upload2.getColorCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.utils.Utils
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.mobilesky.ui.now_data_visualization.VisualizationAccessibleLineChipFilter
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.VisualizationType

/**
 * Represents a Fragment which will inflate the chart_card.xml layout then plot a line chart
 *
 */
class LineChartFragment : BaseChartFragment<LineChart>() {

    // Layout Variable
    private var binding: ChartCardBinding? = null

    companion object {
        val tag: String = LineChartFragment::class.java.simpleName

        /**
         * Creates a LineChartFragment.
         *
         * @param showLatest when selected, it will automatically highlight the latest point.
         */
        fun newInstance(visualizationId: String, showLatest: Boolean): LineChartFragment {
            val chartFragment = LineChartFragment()
            val arguments = Bundle()
            // These keys must match the ones read back later; shouldShowLatest reads "ShowLatest"
            // from the same bundle.
            arguments.putString("VisualizationId", visualizationId)
            arguments.putBoolean("ShowLatest", showLatest)
            chartFragment.safeArguments = arguments
            return chartFragment
        }
    }

    /**
     * The non-null assertion throws if this is read before onCreateView or after onDestroyView.
     */
    override val chart: LineChart
        get() = binding!!.lineChart

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment manager adds the returned
        // root itself.
        val binding = DataBindingUtil.inflate<ChartCardBinding>(inflater, R.layout.chart_card, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and dropping the binding lets the destroyed view hierarchy be released while
        // the fragment instance lives on.
        binding?.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // extra space on the right side of the chart
        chart.setExtraRightOffset(Utils.convertPixelsToDp(view.resources.getDimension(R.dimen.chart_right_offset)))
        // The offset is set before the base setup runs. The dimension is read in pixels and
        // converted to dp for the chart.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun bindChartData(nowChartData: NowChartData, toAnimate: Boolean) {
        val binding = binding ?: return
        // Clearing first removes the old data and highlights before the base class binds the new
        // data sets.
        chart.clear()
        super.bindChartData(nowChartData, toAnimate)
        val lineChart = binding.lineChart
        val metadata = nowChartData.nowMetadata as? NowLineMetadata
        with(ChartStyles) { lineChart.styleLineChart(
            context = context,
            dataSets = nowChartData.dataSetList,
            formatter = viewModel.getValueFormatter(),
            themeColors = themeColorsLiveData.value,
            isAccessibilityEnabled = isAccessibilityEnabled(),
            fieldType = metadata?.fieldType,
            xValueMapToTime = metadata?.xValueMapToTime,
            xValues = metadata?.xValues,
            maxYLabelCount = 6
        ) }
        with(ChartStyles) { lineChart.addMarker(context, isAccessibilityEnabled(), themeColorsLiveData.value) }
        if (toAnimate) {
            // Only the x axis is animated, over 1500 ms.
            lineChart.animateX(1500, Easing.EaseInOutQuad)
        }

        // A missing metadata or title becomes an empty string, so the axis renderers always
        // receive text.
        updateYTitle(nowChartData.nowMetadata?.yAxisTitle.orEmpty())
        val restoreZoomButtonLayout = binding.restoreZoomButtonLayout
        val restoreZoomButton = binding.restoreZoomButton
        bindZoomButton(restoreZoomButtonLayout, restoreZoomButton, lineChart)
        val xValueMapToTime = metadata?.xValueMapToTime
    }

    override fun hasChartData(): Boolean {
        return with(ChartStyles) { chart.hasMultiValueLineData() }
    }

    override fun updateChart(nowChartData: NowChartData) {
        super.updateChart(nowChartData)
        val categories = nowChartData.nowMetadata?.categories
        // Null categories count as zero, which selects the single-category card height and hides
        // the x-axis label.
        val categorySize = categories?.size ?: 0
        val hasMultipleCategories = categorySize > 1
        viewModel.onChartHeaderChanged(
            UiChartHeaderModel(
                cardsHeight = when {
                    nowChartData.nowMetadata?.visualizationType ==
                        VisualizationType.SINGLE_SCORE -> ViewGroup.LayoutParams.WRAP_CONTENT
                    hasMultipleCategories -> resources.getDimensionPixelSize(R.dimen.cards_height_multi)
                    else -> resources.getDimensionPixelSize(R.dimen.cards_height_single)
                },
                emptyStateType = SummaryText.BlankSummary,
                showXAxisLabel = hasMultipleCategories
            )
        )
        onCategoriesChanged(viewModel.getChartDataSource()?.categories?.value.orEmpty())
        val selection = viewModel.getChartDataSource()?.selection?.value
        // If there is no data source, both parts of the selection are null. In that case the
        // newest point is auto-selected only when the ShowLatest argument is true.
        if (selection?.first == null && selection?.second == null && shouldShowLatest()) { // highlight the latest point
            highlightLatestPoint(nowChartData)
        }
    }

    /**
     * Callback when the user de/selects a point or the selection changes.
     */
    override fun onPointSelected(selectedPoint: ChartSelectedPoint?) {
        val binding = binding ?: return
        val highlights = findHighlightsFor(selectedPoint?.entry)
        // Markers are drawn only while something is highlighted; an empty list clears both the
        // highlights and the marker.
        if (highlights.isNotEmpty()) {
            binding.lineChart.setDrawMarkers(true)
        } else {
            binding.lineChart.setDrawMarkers(false)
        }
        binding.lineChart.highlightValues(highlights.toTypedArray())
    }

    /**
     * Given a point, find all points with the same X in all categories currently enabled.
     */
    private fun findHighlightsFor(e: Entry?): List<Highlight> {
        val binding = binding ?: return ArrayList()
        // With no entry or no chart data there is nothing to match, so the highlight is cleared.
        if (e == null || binding.lineChart.data == null) {
            return ArrayList()
        }
        // Each highlight stores the set's position in the full data set list, hidden sets
        // included, so indexes match the chart's. Example: for x=3 with sets 0, 1 and 2, where set
        // 1 is hidden, the result holds highlights for sets 0 and 2.
        return binding.lineChart.data.dataSets
            .filter { it.isVisible && it is LineDataSet && it.values != null }
            .fold(mutableListOf()) { highlights: MutableList<Highlight?>, dataSet ->
                (dataSet as LineDataSet).values
                    .filter { it.x == e.x }
                    .forEach {
                        highlights.add(
                            Highlight(
                                it.x,
                                it.y,
                                binding.lineChart.data.dataSets.indexOf(dataSet)
                            )
                        )
                    }
                highlights
            }
            .filterNotNull()
    }

    override fun onCategoriesChanged(newCategories: List<ChartCategory>) {
        val chartDataSets = chart.data.dataSets
        newCategories.forEach {
            // Category indexes are one-based: dataSetIndex 1 controls data set 0. An index with no
            // matching set is skipped.
            val dataSet = chartDataSets?.getOrNull(it.dataSetIndex - 1) as LineDataSet?
            dataSet?.isVisible = it.checked
        }
        // The data is recomputed first, then the chart recalculates its bounds, and then it
        // redraws.
        chart.data.notifyDataChanged()
        chart.notifyDataSetChanged()
        chart.invalidate()
        // The stored selection is re-sent so its highlights are rebuilt against the new set
        // visibility.
        viewModel.getChartDataSource()?.selection?.value?.let {
            if (it.first != null && it.second != null) {
                viewModel.getChartDataSource()?.onValueSelected(it.first, it.second)
            }
        }
    }

    private fun getDashPathEffect(lineIndex: Int): DashPathEffect? {
        val binding = binding ?: return null
        // lineIndex is one-based, as in onCategoriesChanged; an index out of range gives null.
        return binding.lineChart.getLineDataSets().getOrNull(lineIndex - 1)?.getDashPathEffect()
    }

    override fun createFilter(
        categoryIndex: Int,
        color: Int,
        title: String,
        isLineVisible: Boolean
    ): BaseChartFilter? {
        return if (isAccessibilityEnabled()) {
            var dashPathEffect = getDashPathEffect(categoryIndex)
            // If the line has no dash pattern of its own, one dash-and-gap pair is built from the
            // shadow offsets.
            if (dashPathEffect == null) {
                val shadowOffsets = context?.let { buildShadowOffsets(it) }
                // A category index beyond the offsets list falls back to the last offset.
                val dashLineItem = shadowOffsets?.getOrNull(categoryIndex - 1) ?: shadowOffsets!!.last()

                // We are generating a single repeat of dash/space here
                val intervals = floatArrayOf(dashLineItem.getWidth(), dashLineItem.getSpace())

                // No need to supply the initial phase of the dash.
                dashPathEffect = DashPathEffect(intervals, 0f)
            }

            // Returns null when the fragment has no context.
            context?.let {
                VisualizationAccessibleLineChipFilter(
                    it,
                    it.getColorCompat(R.color.colorPrimary),
                    it.resources.getDimension(R.dimen.line_width),
                    dashPathEffect,
                    title,
                    isLineVisible
                )
            }
        } else {
            return super.createFilter(categoryIndex, color, title, isLineVisible)
        }
    }

    private fun shouldShowLatest(): Boolean {
        val args = safeArguments
        // An empty argument bundle turns auto-selection off and is logged.
        return if (args.isEmpty) {
            AppLogger.d("Fragment without arguments")
            false
        } else {
            args.getBoolean("ShowLatest")
        }
    }

    private fun highlightLatestPoint(nowChartData: NowChartData) {
        // The newest point is the last entry of the last IndexedDataSet that is not read-only.
        val latestPoint = nowChartData.dataSetList
            .filterIsInstance<LineChartDataProvider.IndexedDataSet>()
            .filterNot { it.isReadOnly }
            .lastOrNull()
        val latestEntry = latestPoint?.values?.lastOrNull()
        val latestHighlight = findHighlightsFor(latestEntry).filter {
            // Highlight indexes are zero-based and IndexedDataSet.index is one-based. For example,
            // index 2 matches the highlight whose dataSetIndex is 1.
            latestPoint != null && it.dataSetIndex + 1 == latestPoint.index
        }.firstOrNull()
        // If nothing matched, null values are passed on, so the data source receives an empty
        // selection.
        viewModel.getChartDataSource()?.onValueSelected(latestEntry, latestHighlight)
    }

    private fun updateYTitle(yTitle: String) {
        val binding = binding ?: return
        // Nothing happens until theme colors are available. After the renderers are replaced,
        // notifyDataSetChanged makes the chart recompute its axes.
        themeColorsLiveData.value?.let { colors ->
            with(ChartStyles) { binding.lineChart.applyLineAxisRenderers(context, yTitle, colors) }
            binding.lineChart.notifyDataSetChanged()
        }
    }
}
