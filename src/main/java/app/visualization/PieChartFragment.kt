/*
 * A fragment that draws a pie chart through data binding. newInstance stores the visualization id
 * in the arguments. onCreateView creates the binding that the chart getter relies on, and
 * onDestroyView releases it and drops pending handler callbacks. bindChartData styles the chart
 * from NowPieMetadata, sends a header summary to the view model and shows or hides the centre
 * total. Changes to the selection and to the categories both end in onPointSelected, which keeps
 * the highlight in step with the view model.
 */
package app.visualization

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.chart.ChartSelectedPoint
import app.databinding2.PieChartBinding
import logging.AppLogger
import app.res.R2
import app.upload2.getColorCompat
import app.upload2.setGone
import app.upload2.setVisible
import app.util.isLargeFontScale
import app.util.KeyboardUtils2
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.animation.Easing
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.mobilesky.ui.now_data_visualization.VisualizationAccessibleBarChipFilter
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory

class PieChartFragment : BaseChartFragment<PieChart>() {

    /**
     * Non-null only from onCreateView until onDestroyView; every binding use between those points
     * depends on this.
     */
    private var binding: PieChartBinding? = null
    /**
     * Uses the main looper so the delayed touch re-enable runs on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    companion object {
        val TAG: String = PieChartFragment::class.java.simpleName

        fun newInstance(visualizationId: String): PieChartFragment {
            return PieChartFragment().apply {
                safeArguments = Bundle().apply {
                    putString("VisualizationId", visualizationId)
                }
            }
        }
    }

    /**
     * Throws if it is read before onCreateView or after onDestroyView, because binding is null
     * there.
     */
    override val chart: PieChart
        get() = binding!!.pieChart

    private fun animateChart() {
        // Disable touch while the chart animates
        chart.setTouchEnabled(false)
        chart.animateY(1500, Easing.EaseInOutQuad)

        // The delay matches the 1500 ms animation, so taps during the animation are ignored.
        // onDestroyView removes this callback, so it cannot run against a null binding.
        handler.postDelayed({
            chart.setTouchEnabled(true)
        }, 1500)
    }

    override fun onPointSelected(selectedPoint: ChartSelectedPoint?) {
        AppLogger.log("highlightValue: $selectedPoint")

        binding?.let {
            // This return leaves onPointSelected itself, so nothing is highlighted or cleared
            // before data is set.
            if (chart.data == null) return

            val shouldUnhighlight = viewModel.isSelectedCategoryUnchecked(selectedPoint)

            if (shouldUnhighlight) {
                // Passing true tells the chart's selection listener that the highlight was
                // cleared. The highlight branch passes false and stays silent.
                chart.highlightValue(null, true)
            } else {
                chart.highlightValue(selectedPoint?.h, false)
            }
        }
    }

    override fun onCategoriesChanged(newCategories: List<ChartCategory>) {
        super.onCategoriesChanged(newCategories)
        // Re-applies the data source's current selection so the highlight follows the new category
        // set.
        viewModel.getChartDataSource()?.let { source ->
            val selection = source.selection.value
            onPointSelected(ChartSelectedPoint(selection?.first, selection?.second))
        }
    }

    override fun createFilter(categoryIndex: Int, color: Int, title: String, isLineVisible: Boolean): BaseChartFilter? {
        return if (isAccessibilityEnabled()) {
            context?.let {
                // In accessible mode the chip uses the theme primary colour and ignores the colour
                // argument, and isDark falls back to false.
                VisualizationAccessibleBarChipFilter(it, it.getColorCompat(R2.ColorIds.colorPrimary), categoryIndex, title, isLineVisible, isDark.value ?: false)
            }
        } else {
            super.createFilter(categoryIndex, color, title, isLineVisible)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R2.ResourceIds2.pieChartLayout, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
        // Clearing callbacks here stops the delayed touch re-enable from reaching a destroyed
        // view.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val safeBinding = binding ?: return

        // Only phones with large font scale get three lines for the total label, so long labels
        // are not cut off.
        if (!KeyboardUtils2.isTablet(view.context) && view.context.isLargeFontScale()) {
            safeBinding.totalLabelTv.maxLines = 3
        }
    }

    override fun bindChartData(nowChartData: NowChartData, toAnimate: Boolean) {
        // The check comes before super, so nothing is bound once the view is gone.
        val safeBinding = binding ?: return
        super.bindChartData(nowChartData, toAnimate)

        safeBinding.dataLiveData = themeColorsLiveData
        // Null when the metadata is not pie metadata. Then the hole flag passed below is null and
        // the centre text is hidden.
        val metadata = (nowChartData.nowMetadata as? NowPieMetadata)

        with(safeBinding) {
            with(ChartStyles) { pieChart.stylePieChart(
                context = context,
                dataSets = nowChartData.dataSetList,
                themeColors = themeColorsLiveData.value,
                isDarkTheme = isDark.value,
                isAccessibilityEnabled = isAccessibilityEnabled(),
                isDrawHoleEnabled = metadata?.isDrawHoleEnabled,
                sliceSpaceDp = 4f
            ) }

            context?.let { ctx ->
                val totalText = with(ChartStyles) { pieChart.formatPieTotal(
                    context = ctx,
                    format = metadata?.format,
                    fieldType = metadata?.fieldType
                ) }

                val chartLabel = metadata?.label
                // Missing total or label becomes an empty string, and the duration flag follows
                // the metadata's field type.
                viewModel.onChartHeaderChanged(
                    UiChartHeaderModel(
                        cardsHeight = resources.getDimensionPixelSize(R2.ResourceIds.headerSpacing),
                        emptyStateType = SummaryText.ProgressSummaryText(totalText ?: "", chartLabel ?: "",metadata?.fieldType == FieldType.Duration, resources),
                        false
                    )
                )
            }

            // The chart's own centre text is turned off because the total is drawn in the
            // centreTextContainer views instead.
            pieChart.setDrawCenterText(false)
            context?.let { ctx ->
                if (metadata != null && metadata.isDrawHoleEnabled && metadata.showTotalValue) {
                    centerTextContainer.setVisible()
                    totalCountTv.text = with(ChartStyles) { pieChart.formatPieTotal(
                        context = ctx,
                        format = metadata.format,
                        fieldType = metadata.fieldType
                    ) }
                    totalCountTv.setVisible()

                    if (metadata.showMetricLabel) {
                        totalLabelTv.setVisible()
                        totalLabelTv.text = metadata.label
                    } else {
                        totalLabelTv.setGone()
                    }
                } else {
                    centerTextContainer.setGone()
                }
            }

            if (toAnimate) {
                animateChart()
            }
        }
    }

    override fun hasChartData(): Boolean {
        // Always reports data, whatever has been bound.
        return true
    }
}
