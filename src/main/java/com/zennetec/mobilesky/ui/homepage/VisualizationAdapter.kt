/*
 * Turns a section's visualization items into RecyclerView cards: line, bar and donut charts,
 * single-score tiles, and a placeholder card. updateItems stores the section type and orientation,
 * then diffs the new list into the adapter. getItemViewType derives each card kind from those two
 * fields and the item's visualizationType, and onCreateViewHolder and onBindViewHolder switch on
 * the same ids. Chart holders share BaseTimeSeriesViewHolder, which binds the title, click
 * redirection, accessibility, and either an error or the chart before handing data to each
 * subclass's bindChart. Score holders share BaseScoreViewHolder, and all holders keep the dark
 * flag, item count, orientation and card size they were given at creation.
 */
package com.zennetec.mobilesky.ui.homepage

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.animation.Easing
import com.google.android.flexbox.FlexboxLayoutManager
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.SpacingItemDecoration
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel.Orientation
import com.zennetec.sdk.rest.models.clp.sections.CardSize
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import javax.inject.Provider
import app.chart.ChartType
import app.chart.applyCategoryLegend
import app.chart.applyPieLegend
import app.chart.render.LeftAxisLabelRenderer
import app.databinding2.ChartCardBinding3 as BarChartCardBinding
import app.databinding2.CardListItemBinding
import app.databinding2.PieChartCardBinding as DonutChartCardBinding
import app.databinding2.ItemTextBinding
import app.databinding2.ChartCardBinding6 as LineChartCardBinding
import app.databinding2.PanelCardBinding
import app.di.factories3.PerformanceTraceRouter
import diff.ListDiffCallback
import app.donut.bindPieCenterText
import app.homepage.ActionListener
import app.homepage.ChartItemAccessibilityDelegate
import app.homepage.ChartItemAdapter
import app.homepage.LegendAdapter
import app.homepage.VisualizationAccessibilityDelegate
import app.res.R
import app.state.ThemeColors
import app.text.scaledFontSize
import app.trace.metadata.TraceBundleFactory
import app.upload2.dpToPx
import app.upload2.getColorCompat
import app.upload2.setGone
import app.upload2.setVisible
import app.visualization.AlpVisualizationUiItem
import app.visualization.ChartStyles
import app.visualization.FieldType
import app.visualization.NowLineMetadata
import app.visualization.NowMetadata
import app.visualization.NowValueFormatter
import app.visualization.NowPieMetadata as PieChartMetadata
import app.visualization.ChartDataMapper2 as RedirectionHandler
import app.visualization.ScoreFormatter
import kotlin.math.roundToInt

/**
 * Every holder this adapter creates receives the same constructor values, so isDarkTheme and
 * useAppiumContentDescription stay fixed for the adapter's whole life.
 */
@Suppress("TooManyFunctions")
class VisualizationAdapter(
    private val documentRepository: DocumentRepository,
    private val chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
    private val performanceTraceRepository: PerformanceTraceRouter,
    private val themeColors: Provider<ThemeColors>,
    private val isDarkTheme: Boolean,
    private val useAppiumContentDescription: Boolean,
    private val actionModelListener: ActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only in onCreateViewHolder for SINGLE_SCORE_LIST holders, so a change made after those
     * holders exist reaches only holders created later. A null value, or a null height or width
     * inside it, falls back to wrap-content height and the singleScoreWidth dimension.
     */
    var cardSize: CardSize? = null

    /**
     * Backing list for every position. Only updateItems changes it, by clearing and refilling it
     * in place.
     */
    private val items = mutableListOf<AlpVisualizationUiItem>()

    /**
     * Both fields apply to the whole list, because getItemViewType reads them for every position;
     * one adapter therefore shows one section type at a time.
     */
    private var orientation: Orientation = Orientation.VERTICAL
    private var sectionType: ChartSectionType = ChartSectionType.DataVisualizationChart

    fun updateItems(
        data: List<AlpVisualizationUiItem>?,
        sectionType: ChartSectionType,
        orientation: Orientation
    ) {
        // Section type and orientation are stored before the diff is dispatched, so positions
        // rebound after the dispatch already use the new view-type rules.
        this.orientation = orientation
        this.sectionType = sectionType
        // The snapshot is needed because items is cleared and refilled in place; without toList
        // the diff callback would see the same list on both sides.
        val oldItems = items.toList()
        items.clear()
        // A null list is treated as empty, so the diff removes every old card.
        if (data != null) {
            items.addAll(data)
        }

        val diffCallback = ListDiffCallback(oldItems, items)
        // calculateDiff runs on the calling thread, and dispatchUpdatesTo sends the resulting
        // insert, remove, move and change notifications to this adapter.
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: in a DataVisualizationChart section, a SPLINE item maps to LINE and a PIE item
        // to DONUT. In a DataVisualizationSingleScore section, every item maps to
        // SINGLE_SCORE_LIST when the orientation is HORIZONTAL and to SINGLE_SCORE otherwise,
        // whatever its visualizationType.
        return when (sectionType) {
            ChartSectionType.DataVisualizationChart -> {
                when (items[position].visualizationType) {
                    VisualizationType.STEP,
                    VisualizationType.SPLINE,
                    VisualizationType.LINE -> LINE
                    VisualizationType.VERTICAL_BAR -> BAR
                    VisualizationType.DONUT,
                    VisualizationType.PIE -> DONUT
                    VisualizationType.UNKNOWN -> EMPTY

                    else -> {
                        // Any other visualization type gets the placeholder card, the same as
                        // UNKNOWN.
                        EMPTY
                    }
                }
            }
            // SingleScore and Report sections throw as soon as a position is queried, so
            // updateItems must not be given either of them with a non-empty list.
            ChartSectionType.SingleScore -> throw RuntimeException("SingleScore & Report should be handled in ChartAdapter")
            ChartSectionType.Report -> throw RuntimeException("SingleScore & Report should be handled in ChartAdapter")
            ChartSectionType.DataVisualizationSingleScore -> {
                if (orientation == Orientation.HORIZONTAL) SINGLE_SCORE_LIST else SINGLE_SCORE
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guards against binding while the list is empty.
        if (items.isEmpty()) {
            return
        }
        val item = items[position]

        // The view type is recomputed from the current section type, so each cast holds only when
        // the holder was created under the same section type and orientation. A type with no
        // branch leaves the holder unbound.
        when (getItemViewType(position)) {
            LINE -> (holder as LineChartViewHolder).bindItem(item)
            BAR -> (holder as BarChartViewHolder).bindItem(item)
            DONUT -> (holder as DonutViewHolder).bindItem(item)
            // Both score layouts share BaseScoreViewHolder.bind; only their view mapping differs.
            SINGLE_SCORE, SINGLE_SCORE_LIST -> (holder as BaseScoreViewHolder).bind(item)
            EMPTY -> (holder as EmptyViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            LINE -> {
                // Binding variables are set to the current theme colors and dark flag, then
                // applied at once with executePendingBindings so the first layout already has
                // them. bindViewState sets the same variables again on each bind.
                val binding = LineChartCardBinding.inflate(inflater, parent, false).apply {
                    setTicket(themeColors.get())
                    setLoading(isDarkTheme)
                    executePendingBindings()
                }
                // items.size is captured here; the holder keeps this count even after later
                // updateItems calls change the list.
                LineChartViewHolder(
                    binding, themeColors, actionModelListener, documentRepository, chartAccessibilityPreferenceManager,
                    performanceTraceRepository, items.size, isDarkTheme, useAppiumContentDescription
                )
            }

            BAR -> {
                val binding = BarChartCardBinding.inflate(inflater, parent, false).apply {
                    setViewState(themeColors.get())
                    setExpanded(isDarkTheme)
                    executePendingBindings()
                }
                BarChartViewHolder(
                    binding, themeColors, actionModelListener, documentRepository, chartAccessibilityPreferenceManager,
                    performanceTraceRepository, items.size, isDarkTheme, useAppiumContentDescription
                )
            }

            DONUT -> {
                val binding = DonutChartCardBinding.inflate(inflater, parent, false).apply {
                    setReportItem(themeColors.get())
                    setExpandedFlag(isDarkTheme)
                    executePendingBindings()
                }
                DonutViewHolder(
                    binding, themeColors, actionModelListener, documentRepository, chartAccessibilityPreferenceManager,
                    performanceTraceRepository, items.size, isDarkTheme, useAppiumContentDescription
                )
            }

            SINGLE_SCORE -> {
                val binding = ItemTextBinding.inflate(inflater, parent, false).apply {
                    item = themeColors.get()
                    executePendingBindings()
                }
                // The adapter's orientation at creation time is passed in and kept by the holder,
                // which uses it for visibility rules and redirection.
                TextItemViewHolder(
                    binding,
                    actionModelListener,
                    documentRepository,
                    performanceTraceRepository,
                    orientation,
                    themeColors,
                    useAppiumContentDescription
                )
            }

            SINGLE_SCORE_LIST -> {
                val binding = CardListItemBinding.inflate(inflater, parent, false).apply {
                    viewModel = themeColors.get()
                    expanded = isDarkTheme
                    executePendingBindings()
                }
                // cardSize is read at this moment, so the holder keeps whatever size was set when
                // it was created.
                SingleScoreViewHolder(
                    binding,
                    themeColors,
                    actionModelListener,
                    documentRepository,
                    performanceTraceRepository,
                    orientation,
                    isDarkTheme,
                    cardSize,
                    useAppiumContentDescription
                )
            }

            EMPTY -> {
                val binding = PanelCardBinding.inflate(inflater, parent, false).apply {
                    setItem(themeColors.get())
                    selected = isDarkTheme
                    executePendingBindings()
                }
                EmptyViewHolder(binding, actionModelListener, documentRepository, items.size, themeColors)
            }

            else -> {
                // Unrecognised view type ids get the same placeholder card as EMPTY.
                val binding = PanelCardBinding.inflate(inflater, parent, false).apply {
                    setItem(themeColors.get())
                    selected = isDarkTheme
                    executePendingBindings()
                }
                EmptyViewHolder(binding, actionModelListener, documentRepository, items.size, themeColors)
            }
        }
        return holder
    }

    companion object {
        /**
         * These ids are returned by getItemViewType and switched on in both onCreateViewHolder and
         * onBindViewHolder, so they must stay distinct.
         */
        private const val LINE = 3
        private const val BAR = 4
        private const val DONUT = 5
        private const val EMPTY = 6
        private const val SINGLE_SCORE_LIST = 2
        private const val SINGLE_SCORE = 1
    }

    /**
     * Line, spline and step items all end up in this holder.
     */
    class LineChartViewHolder(
        private val binding: LineChartCardBinding,
        themeColors: Provider<ThemeColors>,
        actionModelListener: ActionListener,
        documentRepository: DocumentRepository,
        chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        performanceTraceRepository: PerformanceTraceRouter,
        itemCount: Int,
        isDark: Boolean,
        useAppiumContentDescription: Boolean
    ) : BaseTimeSeriesViewHolder(
        binding.root,
        themeColors,
        actionModelListener,
        documentRepository,
        chartAccessibilityPreferenceManager,
        performanceTraceRepository,
        itemCount,
        isDark,
        useAppiumContentDescription
    ) {

        /**
         * Legend rows are drawn in binding.list by this adapter rather than by the chart's own
         * legend, which bindChart disables.
         */
        private val legendAdapter: LegendAdapter = ChartItemAdapter(
            context,
            ChartType.Line,
            themeColors,
            chartAccessibilityPreferenceManager,
            isDark
        )

        /**
         * setupLegendList runs once per holder and adds item decorations; calling it again would
         * stack a second set of decorations on the same list.
         */
        init {
            binding.list.adapter = legendAdapter
            binding.list.isNestedScrollingEnabled = false
            setupLegendList(legendAdapter)
        }

        override val cardView: View
            get() = binding.card
        override val chartContainer: View
            get() = binding.container
        override val errorView: TextView
            get() = binding.footer
        override val titleView: TextView
            get() = binding.titleView
        override val legendsRecyclerView: RecyclerView
            get() = binding.list

        /**
         * Reapplies the same binding variables that onCreateViewHolder set; bindItem calls it
         * before anything else.
         */
        override fun bindViewState() {
            binding.setTicket(themeColors.get())
            binding.setLoading(isDark)
        }

        override fun bindChart(
            dataSets: List<com.github.mikephil.charting.interfaces.datasets.IDataSet<*>>,
            nowMetadata: NowMetadata?,
            toAnimate: Boolean,
            categories: List<ChartCategory>
        ) {
            val chart = binding.chart
            // Metadata of any other subtype gives null here, and the field type and time map are
            // then passed as null.
            val lineMetadata = nowMetadata as? NowLineMetadata
            with(ChartStyles) { chart.styleLineChart(
                context,
                dataSets,
                visualizationItem.nowValueFormatter,
                themeColors.get(),
                chartAccessibilityPreferenceManager.isChartAccessibilityEnabled,
                lineMetadata?.fieldType,
                lineMetadata?.xValueMapToTime,
                nowMetadata?.xValues,
                4
            ) }
            // The left-axis grid line width comes from a float dimension resource.
            chart.axisLeft?.setGridLineWidth(context.resources.getFloat(R.dimen.axisLeftLabelSize))
            chart.axisLeft.textColor = themeColors.get().axisLabelColor()
            // With scaling, touch and pinch zoom off, the chart does not react to gestures.
            chart.setScaleEnabled(false)
            chart.setTouchEnabled(false)
            chart.setPinchZoom(false)
            chart.xAxis.setDrawLabels(true)
            with(ChartStyles) { chart.applyLineAxisRenderers(
                context = context,
                yTitle = "",
                themeColors = themeColors.get()
            ) }
            chart.legend.isEnabled = false

            // bindChartData always passes false, so this 1500 ms Y animation runs only for callers
            // that pass true.
            if (toAnimate) {
                chart.animateY(1500, Easing.EaseInOutQuad)
            }

            // With one category the legend list is hidden. With two or more, applyLegendEntries
            // fills chart.legend, and its entries are copied into the legend adapter along with
            // clickListener, so a legend tap follows the same redirection as the card.
            if (categories.size > 1) {
                binding.list.setVisible()
                with(ChartStyles) { chart.applyLegendEntries(
                    categories,
                    themeColors.get().legendColor(),
                    dataSets
                ) }
                legendAdapter.updateLegends(chart.legend.entries.toList(), clickListener)
            } else {
                binding.list.setGone()
            }
        }
    }

    /**
     * Bar card whose x labels are fitted by a custom formatter, and whose legend list is shown
     * only for stacked bars.
     */
    @Suppress("LongParameterList")
    class BarChartViewHolder(
        private val binding: BarChartCardBinding,
        themeColors: Provider<ThemeColors>,
        actionModelListener: ActionListener,
        documentRepository: DocumentRepository,
        chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        performanceTraceRepository: PerformanceTraceRouter,
        itemCount: Int,
        isDarkTheme: Boolean,
        useAppiumContentDescription: Boolean
    ) : BaseTimeSeriesViewHolder(
        binding.root,
        themeColors,
        actionModelListener,
        documentRepository,
        chartAccessibilityPreferenceManager,
        performanceTraceRepository,
        itemCount,
        isDarkTheme,
        useAppiumContentDescription
    ) {

        private val legendAdapter: LegendAdapter = ChartItemAdapter(
            context,
            ChartType.Bar,
            themeColors,
            chartAccessibilityPreferenceManager,
            isDarkTheme
        )

        init {
            binding.list.adapter = legendAdapter
            binding.list.isNestedScrollingEnabled = false
            setupLegendList(legendAdapter)
        }

        override val cardView: View
            get() = binding.card
        override val chartContainer: View
            get() = binding.container
        override val errorView: TextView
            get() = binding.subtitleText
        override val titleView: TextView
            get() = binding.titleText
        override val legendsRecyclerView: RecyclerView
            get() = binding.list
        /**
         * Typed as Chart<*>, which is why configureXAxis casts it back to BarChart.
         */
        val chart: Chart<*>
            get() = binding.chart

        /**
         * Needs chart.data already set, because the axis range is read from it. With data x from 0
         * to 4 the axis spans -0.5 to 4.5, leaving half a bar at each end. Granularity 1 and a
         * label count equal to xValues.size give one label per bar.
         */
        private fun configureXAxis(xValues: List<String>) {
            val chart = chart as BarChart
            chart.xAxis.setGranularity(1f)
            chart.xAxis.axisMinimum = chart.data.xMin - 0.5f
            chart.xAxis.axisMaximum = chart.data.xMax + 0.5f
            chart.xAxis.labelCount = xValues.size
            chart.xAxis.setTextSize(chart.resources.getDimension(R.dimen.axisLabelTextSize).scaledFontSize(resources))
            chart.xAxis.typeface = Typeface.create("roboto", Typeface.NORMAL)
            chart.xAxis.textColor = chart.xAxis.textColor

            chart.xAxis.valueFormatter = (object : com.github.mikephil.charting.formatter.ValueFormatter() {
                private val maxLabelWidth: Int? = null

                // The axis value is rounded to an index into xValues: 2.0 gives xValues[2], and an
                // index outside the list gives an empty label. Flat labels are fitted with
                // fitLabel, rotated labels with formatLabel.
                override fun getFormattedValue(value: Float): String {
                    return xValues.getOrNull(value.roundToInt()).orEmpty().let {
                        when {
                            chart.xAxis.labelRotationAngle == 0f -> fitLabel(it)
                            else -> formatLabel(it, value)
                        }
                    }
                }

                // Shortens the label to the width of one bar; hides it when it gets cut below maxLabelWidth
                fun fitLabel(xLabel: String): String {
                    // Each bar's width is the content width divided by the first data set's entry
                    // count: 300 px across 5 entries gives 60 px, and the label is ellipsized at
                    // the end to fit. With no data or no data set the label is empty.
                    return chart.data?.dataSets?.getOrNull(0)?.let { set ->
                        val barWidth: Float = chart.viewPortHandler.contentWidth() / set.entryCount
                        val trimmedText = TextUtils.ellipsize(
                            xLabel,
                            TextPaint(labelPaint()),
                            barWidth,
                            TextUtils.TruncateAt.END
                        ).toString()
                        if (maxLabelWidth != null && xLabel.length >= maxLabelWidth && trimmedText.length < maxLabelWidth) {
                            ""
                        } else {
                            trimmedText
                        }
                    }.orEmpty()
                }

                fun formatLabel(xLabel: String, index: Float): String {
                    // The first label may use the viewport width plus half a bar. Every other
                    // label is limited to the label padding plus the x axis's yOffset.
                    val targetWidth = if (index.roundToInt() == 0) {
                        // Example: a content width of 300 px and 5 entries give a 60 px bar, so
                        // the first label may be 330 px wide. With no data set, the first label is
                        // empty.
                        chart.data?.dataSets?.getOrNull(0)?.let { set ->
                            val barWidth: Float = chart.viewPortHandler.contentWidth() / set.entryCount
                            viewPortWidth() + barWidth / 2
                        } ?: return ""
                    } else {
                        resources.getDimension(R.dimen.labelPadding) + chart.xAxis.yOffset
                    }
                    return TextUtils.ellipsize(
                        xLabel,
                        labelPaint(),
                        targetWidth,
                        TextUtils.TruncateAt.END
                    ).toString()
                }

                private fun viewPortWidth(): Float {
                    return chart.viewPortHandler.contentWidth()
                }

                // Copies the X axis renderer's label paint, so ellipsize measures with the same
                // size and typeface that draw the labels without changing the renderer's own
                // paint.
                fun labelPaint(): TextPaint {
                    return TextPaint(chart.rendererXAxis.paintAxisLabels)
                }
            })
            // Example: 8 x values get labels rotated by -46 degrees and formatted by formatLabel.
            // Five or fewer stay flat and use fitLabel. More than 15 draw no labels at all.
            chart.xAxis.setDrawLabels(xValues.size <= 15)
            if (xValues.size > 5) {
                chart.xAxis.labelRotationAngle = -46f
            } else {
                chart.xAxis.labelRotationAngle = 0f
            }
            chart.setXAxisRenderer(LeftAxisLabelRenderer(chart))
        }

        override fun bindViewState() {
            binding.setViewState(themeColors.get())
            binding.setExpanded(isDark)
        }

        override fun bindChart(
            dataSets: List<com.github.mikephil.charting.interfaces.datasets.IDataSet<*>>,
            nowMetadata: NowMetadata?,
            toAnimate: Boolean,
            categories: List<ChartCategory>
        ) {
            val chart = binding.chart
            // Missing metadata gives no x values, which makes calculateLabelCount return 4 and
            // skips configureXAxis.
            val xValues = nowMetadata?.xValues.orEmpty()
            val fieldType = nowMetadata?.fieldType
            with(ChartStyles) { chart.styleBarChart(
                context = context,
                dataSets = dataSets,
                themeColors = themeColors.get(),
                isDarkTheme = isDark,
                format = nowValueFormatter.format,
                isAccessibilityEnabled = chartAccessibilityPreferenceManager.isChartAccessibilityEnabled,
                setCustomRenderer = true,
                fieldType = fieldType,
                maxYLabelCount = calculateLabelCount(xValues.size),
                forceYLabelsCount = true
            ) }
            chart.setScaleEnabled(false)
            chart.setTouchEnabled(false)
            chart.setPinchZoom(false)
            // Labels are turned on here, and configureXAxis then turns them off again when there
            // are more than 15 x values.
            chart.xAxis.setDrawLabels(true)
            nowMetadata?.xValues?.let {
                configureXAxis(it)
            }
            chart.legend.isEnabled = false
            chart.axisLeft.textColor = themeColors.get().axisLabelColor()

            if (toAnimate) {
                chart.animateY(1500, Easing.EaseInOutQuad)
            }

            // The legend list appears only for stacked bars. applyCategoryLegend must fill
            // chart.legend first, because its entries are copied right after.
            if (with(ChartStyles) { chart.hasStackedBars() }) {
                binding.list.setVisible()
                chart.applyCategoryLegend(
                    categories,
                    themeColors.get().legendColor()
                )
                legendAdapter.updateLegends(chart.legend.entries.toList(), clickListener)
            } else {
                binding.list.setGone()
            }
        }

        /**
         * Example: 10 x values give 3 y-axis labels; 5 or 20 give 4.
         */
        private fun calculateLabelCount(dataSize: Int): Int {
            return when {
                dataSize in 6..15 -> 3
                else -> 4
            }
        }
    }

    /**
     * Unlike the other chart holders, this one never calls setupLegendList, so its legend list has
     * no LegendScrollDecoration and uses the flexbox layout manager from setupFlexLayoutManager.
     */
    class DonutViewHolder(
        val binding: DonutChartCardBinding,
        themeColors: Provider<ThemeColors>,
        actionModelListener: ActionListener,
        documentRepository: DocumentRepository,
        chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        performanceTraceRepository: PerformanceTraceRouter,
        itemCount: Int,
        isDarkTheme: Boolean,
        useAppiumContentDescription: Boolean
    ) : BaseTimeSeriesViewHolder(
        binding.root,
        themeColors,
        actionModelListener,
        documentRepository,
        chartAccessibilityPreferenceManager,
        performanceTraceRepository,
        itemCount,
        isDarkTheme,
        useAppiumContentDescription
    ) {

        private val legendAdapter: LegendAdapter = ChartItemAdapter(
            context,
            ChartType.Donut,
            themeColors,
            chartAccessibilityPreferenceManager,
            isDarkTheme
        )

        override val cardView: View
            get() = binding.cardView

        override val chartContainer: View
            get() = binding.container

        override val errorView: TextView
            get() = binding.subtitleView

        override val titleView: TextView
            get() = binding.titleView

        override val legendsRecyclerView: RecyclerView
            get() = binding.listView

        /**
         * The item's unitFormat becomes the legend title passed to applyPieLegend.
         */
        private fun legendTitle(): String {
            return visualizationItem.unitFormat
        }

        /**
         * Center text drawn by the chart is always off. The total is instead placed in
         * legendContainer, shown only when metadata exists with both isDrawHoleEnabled and
         * showTotalValue true, and hidden for any other metadata.
         */
        private fun bindCenterText(chart: PieChart, metadata: PieChartMetadata?) {
            chart.setDrawCenterText(false)
            if (metadata != null && metadata.isDrawHoleEnabled && metadata.showTotalValue) {
                bindPieCenterText(binding.legendContainer, binding.pieChart)
                binding.legendContainer.setVisible()
                binding.totalView.text =
                    with(ChartStyles) { chart.formatPieTotal(context, metadata.format, metadata.fieldType) }

                // Inside the total block, the metric label has its own flag and is hidden when
                // showMetricLabel is false.
                if (metadata.showMetricLabel) {
                    binding.labelView.setVisible()
                    binding.labelView.text = metadata.label
                } else {
                    binding.labelView.setGone()
                }
            } else {
                binding.legendContainer.setGone()
            }
        }

        /**
         * Only the adapter and nested scrolling are set here; the layout manager is installed
         * later by setupFlexLayoutManager during bindChart.
         */
        init {
            binding.listView.adapter = legendAdapter
            binding.listView.isNestedScrollingEnabled = false
        }

        /**
         * Called on every bindChart, so each bind installs a fresh layout manager on listView.
         */
        fun setupFlexLayoutManager() {
            val flexLayoutManager = object : FlexboxLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    // With flexWrap 0 (no wrap), scrolling is left to
                    // isMainAxisDirectionHorizontal. When wrapping, the list scrolls only if
                    // isMainAxisDirectionHorizontal holds and the list is wider than its parent.
                    return if (flexWrap == 0) {
                        isMainAxisDirectionHorizontal
                    } else {
                        if (isMainAxisDirectionHorizontal) {
                            width > (binding.listView.parent as View).width
                        } else true
                    }
                }
            }
            flexLayoutManager.flexDirection = 2
            flexLayoutManager.justifyContent = 2
            flexLayoutManager.alignItems = 2
            binding.listView.layoutManager = flexLayoutManager
        }

        override fun bindChart(
            dataSets: List<com.github.mikephil.charting.interfaces.datasets.IDataSet<*>>,
            nowMetadata: NowMetadata?,
            toAnimate: Boolean,
            categories: List<ChartCategory>
        ) {
            val pieChart: PieChart = binding.pieChart
            // Non-pie metadata gives null, which passes a null hole flag to stylePieChart and
            // hides the center total.
            val pieMetadata = nowMetadata as? PieChartMetadata
            with(ChartStyles) { pieChart.stylePieChart(
                context,
                dataSets,
                themeColors.get(),
                isDark,
                chartAccessibilityPreferenceManager.isChartAccessibilityEnabled,
                pieMetadata?.isDrawHoleEnabled,
                2.0f
            ) }
            pieChart.setTouchEnabled(false)
            // resetCustom runs before applyPieLegend sets this item's entries, so entries from an
            // earlier bind are not reused.
            pieChart.legend.resetCustom()
            pieChart.legend.setWordWrapEnabled(true)
            pieChart.setHighlightPerTapEnabled(false)
            pieChart.setEntryLabelTextSize(14F)
            pieChart.setOnTouchListener(null)
            pieChart.isClickable = true
            // showCount is false only for Duration fields; null metadata does not count as
            // Duration, so counts are shown.
            pieChart.applyPieLegend(
                unitFormat = legendTitle(),
                showCount = nowMetadata?.fieldType != FieldType.Duration
            )

            // Entries are read after applyPieLegend so the list matches the item just bound.
            legendAdapter.updateLegends(pieChart.legend.entries.toList(), clickListener)
            setupFlexLayoutManager()
            pieChart.isClickable = false
            pieChart.isFocusable = false
            bindCenterText(pieChart, pieMetadata)
        }

        override fun bindViewState() {
            binding.setReportItem(themeColors.get())
            binding.setExpandedFlag(isDark)
        }
    }

    /**
     * Subclasses supply the views, bindViewState and bindChart. bindItem is the single entry point
     * the adapter calls.
     */
    abstract class BaseTimeSeriesViewHolder(
        itemView: View,
        themeColors: Provider<ThemeColors>,
        private val actionModelListener: ActionListener,
        private val documentRepository: DocumentRepository,
        val chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        private val performanceTraceRepository: PerformanceTraceRouter,
        private val itemCount: Int,
        val isDark: Boolean,
        private val useAppiumContentDescription: Boolean
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Kept as a Provider and read with get() at each bind, so colors come from whatever the
         * provider returns at that moment.
         */
        open val themeColors: Provider<ThemeColors> = themeColors
        val context: Context = itemView.context
        val resources: Resources = context.resources

        @ColorInt
        private val highlightColor = context.getColorCompat(R.color.colorHighlight)
        private val legendColumns = resources.getInteger(R.integer.legendColumns)
        private val singleItem = itemCount == 1

        /**
         * Set at the start of bindItem. clickListener and the subclasses read it, so touching it
         * before the first bindItem throws UninitializedPropertyAccessException.
         */
        protected lateinit var visualizationItem: AlpVisualizationUiItem
        /**
         * Assigned only in bindChartData, so an error bind leaves it unset or holding the previous
         * item's formatter.
         */
        protected lateinit var nowValueFormatter: NowValueFormatter
        abstract val cardView: View
        abstract val chartContainer: View
        abstract val errorView: TextView
        abstract val titleView: TextView
        abstract val legendsRecyclerView: RecyclerView?

        abstract fun bindViewState()
        abstract fun bindChart(
            dataSets: List<com.github.mikephil.charting.interfaces.datasets.IDataSet<*>>,
            nowMetadata: NowMetadata?,
            toAnimate: Boolean,
            categories: List<ChartCategory>
        )

        /**
         * Reads visualizationItem at click time rather than when the listener is created, so one
         * listener serves every item bound to the holder. Without a redirection a click does
         * nothing.
         */
        protected val clickListener = View.OnClickListener {
            if (visualizationItem.chartMetadata.redirection != null) {
                RedirectionHandler.applyRedirection(
                    visualizationItem,
                    actionModelListener,
                    documentRepository
                )
            }
        }

        /**
         * Order matters: the item is stored first because bindViewState, the listener and
         * bindChart all read it, and the error or chart branch runs last once the title and click
         * state are set.
         */
        fun bindItem(visualizationItem: AlpVisualizationUiItem) {
            this.visualizationItem = visualizationItem
            bindViewState()

            if (!visualizationItem.headerTitle.isNullOrBlank()) {
                titleView.setVisible()
                titleView.text = visualizationItem.headerTitle
            } else {
                // The text is cleared too, so a recycled holder keeps no old title.
                titleView.setGone()
                titleView.text = ""
            }

            val hasRedirection = visualizationItem.chartMetadata.redirection != null
            if (hasRedirection) {
                cardView.setOnClickListener(clickListener)
            } else {
                // Clearing the listener alone leaves the view clickable, since setOnClickListener
                // marks a view clickable even for null, so isClickable is reset explicitly.
                cardView.setOnClickListener(null)
                cardView.isClickable = false
            }
            // A new delegate is set on every bind so that it reflects this item's type, title and
            // redirection.
            ViewCompat.setAccessibilityDelegate(
                itemView,
                VisualizationAccessibilityDelegate(
                    itemView,
                    visualizationItem.visualizationType,
                    visualizationItem.headerTitle,
                    useAppiumContentDescription,
                    hasRedirection
                )
            )
            // An item with an error never reaches bindChart; the chart is hidden and only the
            // error text is shown.
            if (visualizationItem.hasBeError()) {
                bindError(visualizationItem)
            } else {
                bindChartData()
            }
        }

        private fun bindChartData() {
            // nowValueFormatter must be set before bindChart, because BarChartViewHolder reads
            // nowValueFormatter.format during it.
            val chartData = visualizationItem.nowChartData
            nowValueFormatter = visualizationItem.nowValueFormatter
            errorView.visibility = View.GONE
            // A null chartData hides the chart container so a recycled holder shows no old chart.
            chartContainer.visibility = if (chartData != null) View.VISIBLE else View.GONE
            if (chartData != null) {
                bindChart(
                    chartData.dataSetList,
                    chartData.nowMetadata,
                    false,
                    visualizationItem.categories
                )
            }
        }

        /**
         * The chart container is hidden here. bindChartData shows it again for a later
         * successful item on the same holder.
         */
        private fun bindError(visualizationItem: AlpVisualizationUiItem) {
            chartContainer.visibility = View.GONE
            visualizationItem.beError?.let {
                errorView.text = context.getString(it)
            }
            errorView.visibility = View.VISIBLE
        }

        protected fun setupLegendList(legendAdapter: LegendAdapter) {
            // Legends that do not fit are dropped by LegendScrollDecoration instead of scrolling
            val legendLayoutManager = object : LinearLayoutManager(context) {
                override fun canScrollHorizontally(): Boolean = false
            }.apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // legendsRecyclerView is nullable in the base type; when it is null, nothing is set
            // up.
            val recyclerView = legendsRecyclerView
            if (recyclerView != null) {
                recyclerView.visibility = View.VISIBLE
                recyclerView.layoutManager = legendLayoutManager
                recyclerView.itemAnimator = DefaultItemAnimator()
                // Spacing from legendSpacing goes between legend items. LegendScrollDecoration
                // shares this same layout manager so it can tell which items fully fit.
                recyclerView.addItemDecoration(
                    SpacingItemDecoration(
                        context,
                        resources.getDimension(R.dimen.legendSpacing),
                        0,
                        0
                    )
                )
                recyclerView.addItemDecoration(LegendScrollDecoration(legendAdapter, legendLayoutManager))
            }
        }
    }

    /**
     * Score tile for horizontal lists, sized from the adapter's cardSize after the shared bind.
     */
    class SingleScoreViewHolder(
        private val binding: CardListItemBinding,
        themeColors: Provider<ThemeColors>,
        actionModelListener: ActionListener,
        documentRepository: DocumentRepository,
        performanceTraceRepository: PerformanceTraceRouter,
        orientation: Orientation,
        private val isDarkTheme: Boolean,
        private val cardSize: CardSize?,
        useAppiumContentDescription: Boolean
    ) : BaseScoreViewHolder(
        binding.root,
        actionModelListener,
        documentRepository,
        performanceTraceRepository,
        orientation,
        themeColors,
        useAppiumContentDescription
    ) {
        override val changeContainer: View
            get() = binding.container
        override val arrowImage: ImageView
            get() = binding.iconView
        override val percentText: TextView
            get() = binding.badgeView
        override val errorText: TextView
            get() = binding.footerView
        override val dateText: TextView
            get() = binding.timeView
        override val fromDateText: TextView
            get() = binding.captionView
        override val titleText: TextView
            get() = binding.titleView
        override val scoreText: TextView
            get() = binding.subtitleView

        /**
         * The base bind runs first, then the card size is applied: a cardSize height of 120
         * becomes 120.dpToPx() rounded to whole pixels. A missing height or width falls back to
         * WRAP_CONTENT or singleScoreWidth.
         */
        override fun bind(visualizationItem: AlpVisualizationUiItem) {
            super.bind(visualizationItem)
            binding.expanded = isDarkTheme
            cardSize?.height?.let {
                binding.cardView.layoutParams.height = it.dpToPx().roundToInt()
            } ?: run {
                binding.cardView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            cardSize?.width?.let {
                binding.cardView.layoutParams.width = it.dpToPx().roundToInt()
            } ?: run {
                binding.cardView.layoutParams.width =
                    resources.getDimensionPixelSize(R.dimen.singleScoreWidth)
            }
        }
    }

    /**
     * Uses only the base bind; this class just maps the base views to ItemTextBinding's fields.
     */
    class TextItemViewHolder(
        private val binding: ItemTextBinding,
        actionModelListener: ActionListener,
        documentRepository: DocumentRepository,
        performanceTraceRepository: PerformanceTraceRouter,
        orientation: Orientation,
        themeColors: Provider<ThemeColors>,
        useAppiumContentDescription: Boolean
    ) : BaseScoreViewHolder(
        binding.root,
        actionModelListener,
        documentRepository,
        performanceTraceRepository,
        orientation,
        themeColors,
        useAppiumContentDescription
    ) {
        override val changeContainer: View
            get() = binding.rootLayout
        override val arrowImage: ImageView
            get() = binding.imageView
        override val percentText: TextView
            get() = binding.statusText
        override val errorText: TextView
            get() = binding.footerText
        override val dateText: TextView
            get() = binding.detailText
        override val fromDateText: TextView
            get() = binding.subtitleText
        override val titleText: TextView
            get() = binding.titleText
        override val scoreText: TextView
            get() = binding.valueText
    }

    /**
     * Fills one single-score card. The orientation chosen at creation decides whether hidden views
     * collapse or keep their space.
     */
    abstract class BaseScoreViewHolder(
        itemView: View,
        private val actionModelListener: ActionListener,
        private val documentRepository: DocumentRepository,
        private val performanceTraceRepository: PerformanceTraceRouter,
        private val orientation: Orientation,
        private val themeColors: Provider<ThemeColors>,
        private val useAppiumContentDescription: Boolean
    ) : RecyclerView.ViewHolder(itemView) {
        private val context: Context = itemView.context
        val resources: Resources = context.resources

        abstract val changeContainer: View
        abstract val arrowImage: ImageView
        abstract val percentText: TextView
        abstract val errorText: TextView
        abstract val dateText: TextView
        abstract val fromDateText: TextView
        abstract val titleText: TextView
        abstract val scoreText: TextView

        @Suppress("CyclomaticComplexMethod")
        open fun bind(visualizationItem: AlpVisualizationUiItem) {
            // A listener is set only when there is a redirection. Otherwise it is cleared so a
            // recycled holder cannot keep an old item's click.
            if (visualizationItem.chartMetadata.redirection != null) {
                itemView.setOnClickListener {
                    RedirectionHandler.applyRedirection(
                        visualizationItem,
                        actionModelListener,
                        documentRepository,
                        orientation.displayValue
                    )
                }
            } else {
                itemView.setOnClickListener(null)
                itemView.isClickable = false
            }
            // A vertical list removes hidden views with GONE, while a horizontal one keeps their
            // space with INVISIBLE.
            val isVertical = orientation == Orientation.VERTICAL
            val goneOrInvisible = if (isVertical) View.GONE else View.INVISIBLE

            // An error shows the error text and hides the score, change and date views, then
            // returns before the accessibility delegate and trace are set.
            if (visualizationItem.hasBeError()) {
                visualizationItem.beError?.let {
                    errorText.text = context.getString(it)
                }
                val title = visualizationItem.headerTitle
                titleText.text = title
                // The title stays visible in a horizontal list even when it is empty; in a
                // vertical list an empty title is removed.
                titleText.visibility = if (!title.isNullOrEmpty() || !isVertical) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                errorText.visibility = View.VISIBLE
                scoreText.visibility = goneOrInvisible
                changeContainer.visibility = goneOrInvisible
                dateText.visibility = goneOrInvisible
                return
            }

            // Without a single score the bind stops here, after only the click listener has been
            // set.
            val singleScore = visualizationItem.singleScore ?: return
            ViewCompat.setAccessibilityDelegate(
                itemView,
                ChartItemAccessibilityDelegate(itemView, singleScore, visualizationItem)
            )
            // A trace is started on every bind that has a score, labelled SINGLE_SCORE with the
            // chart title and item id.
            performanceTraceRepository.startTraceMetadata(
                TraceBundleFactory.createVisualizationMetadata(
                    singleScore.chartTitle,
                    visualizationItem.id,
                    "SINGLE_SCORE"
                )
            )

            // In the empty state the not_available text replaces the score; later steps still set
            // the change container and date line from their own data.
            if (singleScore.shouldShowEmptyState) {
                scoreText.visibility = goneOrInvisible
                changeContainer.visibility = goneOrInvisible
                dateText.visibility = goneOrInvisible
                errorText.text = resources.getString(R.string.not_available)
                errorText.visibility = View.VISIBLE
            } else {
                errorText.visibility = View.GONE
                scoreText.visibility = View.VISIBLE
            }

            titleText.text = singleScore.chartTitle
            // Example: an empty chartTitle is gone in a vertical list but stays visible, blank, in
            // a horizontal one.
            titleText.visibility = if (singleScore.chartTitle.isEmpty() && isVertical) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // The score's text color changes only when a limit color is present; otherwise the
            // color stays as it was.
            singleScore.score.limit?.let {
                scoreText.setTextColor(it)
            }

            scoreText.text = singleScore.score.formatValue(visualizationItem, context)

            val change = singleScore.change
            // The change row needs both a change and a non-null value; the trend icon and the
            // percent text share the change's color.
            if (change != null && change.value != null) {
                changeContainer.visibility = View.VISIBLE
                val color = change.color
                with(ChartStyles) { change.trend.bindTrendIcon(
                    arrowImage,
                    context,
                    color,
                    useAppiumContentDescription
                ) }

                val changePercent = singleScore.formatChange(context)
                // An empty formatted percent hides only the percent text, while the arrow and
                // period label are still shown.
                if (changePercent.isEmpty()) {
                    percentText.visibility = goneOrInvisible
                } else {
                    with(percentText) {
                        text = changePercent
                        setTextColor(color)
                        visibility = View.VISIBLE
                    }
                }

                // The period label comes from the score's valueLabels and is shown only when it is
                // non-empty; it is set only inside this change branch.
                val fromDate = singleScore.score.valueLabels.let { ScoreFormatter.formatPeriodLabel(it, context) }
                fromDateText.text = fromDate
                fromDateText.visibility = if (!fromDate.isNullOrEmpty()) View.VISIBLE else goneOrInvisible
            } else {
                changeContainer.visibility = goneOrInvisible
            }

            // Date line visibility is decided here from scoreLabel alone, after the empty-state
            // branch, so a non-empty label shows it in either case.
            val scoreLabel = ScoreFormatter.formatScoreLabel(singleScore, context)
            dateText.text = scoreLabel
            dateText.visibility = if (scoreLabel.isNullOrEmpty()) goneOrInvisible else View.VISIBLE
        }
    }

    /**
     * Placeholder card used for UNKNOWN items, for unmatched visualization types and for
     * unrecognised view type ids.
     */
    class EmptyViewHolder(
        private val binding: PanelCardBinding,
        private val actionModelListener: ActionListener,
        private val documentRepository: DocumentRepository,
        private val itemCount: Int,
        private val themeColors: Provider<ThemeColors>
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun bind(visualization: AlpVisualizationUiItem) {
            // Only UNKNOWN items are styled; items that reach this card through other types return
            // without any changes.
            if (visualization.visualizationType != VisualizationType.UNKNOWN) {
                return
            }
            binding.titleView.apply {
                setBackgroundColor(themeColors.get().backgroundColor())
            }

            binding.contentLayout.apply {
                setBackgroundColor(themeColors.get().backgroundColor())
                // The listener is always set, but it acts only when the item has a redirection.
                setOnClickListener {
                    if (visualization.chartMetadata.redirection != null) {
                        RedirectionHandler.applyRedirection(
                            visualization,
                            actionModelListener,
                            documentRepository
                        )
                    }
                }
            }
        }

        /**
         * The title text color is set once when the holder is created, not on each bind.
         */
        init {
            binding.titleView.setTextColor(themeColors.get().textColor())
        }
    }

    /**
     * Trims the legend list so it shows only items that fully fit, since its layout manager cannot
     * scroll horizontally.
     */
    class LegendScrollDecoration(
        private val legendAdapter: LegendAdapter,
        private val linearLayoutManager: LinearLayoutManager
    ) : RecyclerView.ItemDecoration() {
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
            // Example: with legends 0 to 3 fully visible and 4 cut off, nextPosition is 4 and
            // removeLegendsFrom(4) drops the rest. With none fully visible, nextPosition is 0 and
            // the check skips it.
            val nextPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1
            if (nextPosition != RecyclerView.NO_POSITION && nextPosition > 0 &&
                parent.getChildAt(nextPosition) != null
            ) {
                val legendListAdapter = parent.adapter as? LegendAdapter
                legendListAdapter?.removeLegendsFrom(nextPosition)
            }
        }
    }
}
