/*
 * Builds the home-page cards for a list of ChartItem models: bar, line and donut charts, score
 * tiles, latest-score tiles and an empty-state card. updateItems stores the section type and
 * orientation, then diffs the new list against a snapshot of the old one. getItemViewType asks
 * ChartViewTypeResolver for a type number, onCreateViewHolder builds a holder for that number, and
 * onBindViewHolder casts the holder back and calls its bind. The three chart holders share
 * BaseTimeSeriesViewHolder, which handles errors, card width, click routing and tracing. Each
 * chart holder also watches the chart-accessibility LiveData and swaps its renderer when that flag
 * changes. The score holders split into a ScoreReportModel family and a LatestScoreModel family,
 * each with a template bind that calls bindSimple or bindDetails.
 */
package com.zennetec.mobilesky.ui.homepage

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.graphics.ColorUtils
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import barchart.BarRenderer
import barchart.BarSeriesBuilder
import barchart.PatternBarRenderer
import barchart.StackedHighlighter
import javax.inject.Provider
import app.chart.BarHighlightHelper as ChartHelper
import app.chart.ChartIconFactory
import app.chart.ChartType
import app.chart.DashLineItem
import app.chart.CompactDurationFormatter
import app.chart.applyCategoryLegend
import app.chart.applyLineLegend
import app.chart.configureXAxisZoom
import app.chart.applyPieLegend
import app.chart.buildShadowOffsets
import app.chart.createBarXAxisRenderer
import app.chart.createXAxisRenderer
import app.chart.createYAxisRenderer
import app.chart.getLineDataSets
import app.chart.hasSingleValueLines
import app.chart.setCappedAxisLabelCount
import app.chart.getSeriesColor
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.google.android.flexbox.FlexboxLayoutManager
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.nowchat.utilities.DisplayUtils
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import com.zennetec.sdk.rest.models.clp.chart.Direction
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel.Orientation
import app.databinding2.ChartCardBinding6 as ChartCardBinding
import app.databinding2.ChartFragmentBinding
import app.databinding2.ChartSectionBindingBase
import app.databinding2.LatestScoreBinding
import app.databinding2.ScoreCardBinding
import app.databinding2.ScoreCardBinding2
import app.databinding2.ScoreReportBinding
import app.databinding2.SummaryCardBinding
import diff.ListDiffCallback
import app.chart.donut.DonutChart
import app.chart.render.PieChartRenderer as DonutRenderer
import app.chart.donut.PatternPieChartRenderer as PatternDonutRenderer
import app.navigation3.TextScale
import app.homepage.ActionListener
import app.homepage.ChartViewTypeResolver
import app.homepage.LegendAdapter
import app.chart.line.ChartConfigurator
import app.di.factories3.PerformanceTraceRouter
import res.R
import app.state.ThemeColors
import app.trace.metadata.Trace2 as Trace
import app.trace.metadata.TraceBundleFactory
import app.upload2.dpToPx
import utils.getColorCompat
import kotlin.math.roundToInt

/**
 * Adapter over a mutable list of ChartItem. Holders get the adapter's collaborators through their
 * constructors, together with the current orientation and itemCount. Those last two are read when
 * the holder is created, so a recycled holder keeps the values it was built with, even after
 * updateItems changes them.
 */
class ChartAdapter(
    private val documentRepository: DocumentRepository,
    private val chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
    private val performanceTraceRepository: PerformanceTraceRouter,
    private val themeColors: Provider<ThemeColors>,
    private val isDarkTheme: Boolean,
    private val useAppiumContentDescription: Boolean,
    private val chartAdapterItemViewTypeProvider: ChartViewTypeResolver
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Installs a delegate that reads itemView.isClickable each time the node info is built.
         * Because the read happens then and not when the delegate is installed, a later bind that
         * makes a card clickable, or clears it, is reported correctly to accessibility services.
         */
        private fun attachAccessibility(itemView: View) {
            ViewCompat.setAccessibilityDelegate(itemView, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.isClickable = itemView.isClickable
                }
            })
        }
    }

    /**
     * Stays null until setActionModelListener is called. Holders only get the value current at
     * their creation, so the listener must be set before the first layout pass for cards to become
     * clickable.
     */
    private var actionModelListener: ActionListener? = null
    /**
     * Adapter-owned backing list. It is cleared and refilled in place, so any code that needs the
     * previous contents must copy it first.
     */
    private val items = mutableListOf<ChartItem>()
    /**
     * Orientation and section type are inputs to the view-type resolver. Orientation is also
     * handed to the score holders, which pass its displayValue on click.
     */
    private var orientation: Orientation = Orientation.VERTICAL
    private var sectionType: ChartSectionType = ChartSectionType.Report

    fun setActionModelListener(actionModelListener: ActionListener) {
        this.actionModelListener = actionModelListener
    }

    /**
     * Replaces the whole list and animates the change. A null data argument empties the adapter,
     * and DiffUtil then dispatches removals for every old row.
     */
    fun updateItems(data: List<ChartItem>?, sectionType: ChartSectionType, orientation: Orientation) {
        // Both fields are assigned before the diff is dispatched, so any getItemViewType call made
        // while the updates are applied already uses the new section type and orientation.
        this.orientation = orientation
        this.sectionType = sectionType
        // Snapshot taken before clear(). ListDiffCallback receives this copy and the live items
        // list; without the copy, the old and new lists passed to it would be the same emptied
        // list.
        val oldList = this.items.toList()
        this.items.clear()
        data?.let {
            this.items.addAll(it)
        }
        // calculateDiff runs synchronously on the calling thread, and dispatchUpdatesTo turns the
        // result into granular notifyItem calls instead of a full refresh.
        val diffUtil = ListDiffCallback(oldList, this.items)
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The resolver must return numbers that onCreateViewHolder and onBindViewHolder both
     * recognise. For example, a type of 7 gets a BarChartViewHolder at creation and is cast back
     * to BarChartViewHolder at bind.
     */
    override fun getItemViewType(position: Int): Int {
        return chartAdapterItemViewTypeProvider.getViewType(items[position], sectionType, orientation)
    }

    /**
     * Each branch casts to the family base class that owns bind. A type number the when does not
     * list falls through with no bind call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Type 1 has no branch of its own in onCreateViewHolder; it lands in the else branch
            // there, so the holder is a ScoreCompactViewHolder and is bound as a ScoreViewHolder.
            1 -> {
                val scoreViewHolder = (holder as ScoreViewHolder)
                scoreViewHolder.bind(items[position])
            }

            2 -> {
                val lineChartViewHolder = (holder as LineChartViewHolder)
                lineChartViewHolder.bind(items[position])
            }

            3 -> {
                val compactScoreViewHolder = (holder as LatestScoreCompactViewHolder)
                compactScoreViewHolder.bind(items[position])
            }

            // Type 4 is created as a ScoreCardViewHolder, which shares ScoreViewHolder's bind
            // logic with type 1.
            4 -> {
                val cardViewHolder = (holder as ScoreViewHolder)
                cardViewHolder.bind(items[position])
            }

            // Type 5 is created as LatestScoreDefaultViewHolder and type 3 as
            // LatestScoreCompactViewHolder; both are bound through LatestScoreViewHolder.bind.
            5 -> {
                val latestScoreVh = (holder as LatestScoreViewHolder)
                latestScoreVh.bind(items[position])
            }

            6 -> {
                val emptyStateViewHolder = (holder as EmptyStateViewHolder)
                emptyStateViewHolder.bind(items[position])
            }

            7 -> {
                val barChartViewHolder = (holder as BarChartViewHolder)
                barChartViewHolder.bind(items[position])
            }

            8 -> {
                val donutViewHolder = (holder as DountViewHolder)
                donutViewHolder.bind(items[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every when branch, including else, assigns holder, so the lateinit is always set before
        // the return.
        lateinit var holder: RecyclerView.ViewHolder
        when (viewType) {
            // itemCount here is the adapter's count at creation time. Chart holders fall back to
            // it only when bindingAdapter is null; otherwise they read the live count.
            2 -> {
                holder = LineChartViewHolder(
                    binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.chart_card,
                        parent,
                        false
                    ),
                    themeColors = themeColors,
                    actionModelListener = actionModelListener,
                    documentRepository = documentRepository,
                    chartAccessibilityPreferenceManager = chartAccessibilityPreferenceManager,
                    performanceTraceRepository = performanceTraceRepository,
                    itemCount = itemCount,
                    isDark = isDarkTheme,
                    useAppiumContentDescription = useAppiumContentDescription
                )
            }

            3 -> {
                holder = LatestScoreCompactViewHolder(
                    binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.latest_score,
                        parent,
                        false
                    ),
                    actionModelListener = actionModelListener,
                    documentRepository = documentRepository,
                    performanceTraceRepository = performanceTraceRepository,
                    themeColors = themeColors
                )
            }

            4 -> {
                holder = ScoreCardViewHolder(
                    binding = ScoreCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                        // The theme is taken from the Provider once, at inflation. Later theme
                        // changes reach this binding only through bindSimple and bindDetails,
                        // which do not reassign screenTheme.
                        screenTheme = this@ChartAdapter.themeColors.get()
                    },
                    themeColors = themeColors,
                    actionModelListener = actionModelListener,
                    documentRepository = documentRepository,
                    performanceTraceRepository = performanceTraceRepository,
                    orientation = orientation,
                    isDark = isDarkTheme
                )
            }

            5 -> {
                holder = LatestScoreDefaultViewHolder(
                    binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.score_card,
                        parent,
                        false
                    ),
                    actionModelListener = actionModelListener,
                    documentRepository = documentRepository,
                    performanceTraceRepository = performanceTraceRepository,
                    orientation = orientation,
                    themeColors = themeColors
                )
            }

            6 -> {
                holder = EmptyStateViewHolder(
                    binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.summary_card,
                        parent,
                        false
                    ),
                    itemCount = itemCount,
                    themeColors = themeColors,
                    isDark = isDarkTheme
                )
            }

            // The bar, line and donut holders take the same constructor parameters in the same
            // order. The donut branch passes them by position, so that order matters there.
            7 ->
                holder = BarChartViewHolder(
                    binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.chart_fragment,
                        parent,
                        false
                    ),
                    themeColors = themeColors,
                    actionModelListener = actionModelListener,
                    documentRepository = documentRepository,
                    chartAccessibilityPreferenceManager = chartAccessibilityPreferenceManager,
                    performanceTraceRepository = performanceTraceRepository,
                    itemCount = itemCount,
                    isDark = isDarkTheme,
                    useAppiumContentDescription = useAppiumContentDescription
                )

            8 -> {
                holder = DountViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.chart_section_layout,
                        parent,
                        false
                    ),
                    themeColors,
                    actionModelListener,
                    documentRepository,
                    chartAccessibilityPreferenceManager,
                    performanceTraceRepository,
                    itemCount,
                    isDarkTheme,
                    useAppiumContentDescription
                )
            }

            else -> {
                // Any view type not listed above, including 1, builds a compact score holder over
                // the score-report layout.
                holder = ScoreCompactViewHolder(
                    binding = ScoreReportBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                        themeColors = this@ChartAdapter.themeColors.get()
                    },
                    actionModelListener = this.actionModelListener,
                    documentRepository = this.documentRepository,
                    performanceTraceRepository = this.performanceTraceRepository,
                    orientation = this.orientation,
                    themeColors = this.themeColors
                )
            }
        }
        return holder
    }

    /**
     * Card shown when an item has no usable report. It only fills itself in when the model's type
     * is ReportType.Unknown.
     */
    class EmptyStateViewHolder(
        private val binding: SummaryCardBinding,
        private val itemCount: Int,
        private val themeColors: Provider<ThemeColors>,
        private val isDark: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        private val resources: Resources = context.resources
        private val textColor: Int =
            getColorCompat(context, R.attr.light_gray3)
        private val textSize: Int =
            resources.getInteger(R.integer.line_chart_y_axis_text_size)
        private val titleSize: Float = context.resources.getDimension(R.dimen.card_corner_radius)

        /**
         * Same width rule as BaseTimeSeriesViewHolder.adjustWidth, repeated here because this
         * holder does not extend that class. Only grid layout params are changed; other layout
         * managers keep their width.
         */
        private fun adjustWidth(lp: ViewGroup.LayoutParams) {
            if (lp is GridLayoutManager.LayoutParams) {
                // Two cards share a row only when the chart_value_double_size resource is true and
                // the adapter holds more than one item. For a single item, the card takes the else
                // branch.
                if (context.resources.getBoolean(R.bool.chart_value_double_size) && (bindingAdapter?.itemCount ?: itemCount) > 1) {
                    val displayMetrics = DisplayMetrics()
                    val windowManager =
                        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    // Half the screen width minus DisplayUtils.dpToPx of 32. For example,
                    // widthPixels of 1080 gives 540 minus that pixel value, leaving room between
                    // the two cards in a row.
                    lp.width =
                        displayMetrics.widthPixels / 2 - DisplayUtils.dpToPx(context.resources, 32)
                } else {
                    lp.width = -1
                }
            }
        }

        /**
         * For any other report type it returns before touching width or text, so a recycled holder
         * keeps whatever it showed last.
         */
        fun bind(chartItem: ChartItem) {
            if (chartItem.chartReportModel.type != ReportType.Unknown) return
            adjustWidth(binding.root.layoutParams)
            // INVISIBLE rather than GONE keeps the value view's space in the layout, so cards with
            // and without a title have the same height.
            if (chartItem.chartReportModel.charTitle.isEmpty()) {
                binding.valueView.visibility = View.INVISIBLE
            } else {
                binding.valueView.visibility = View.VISIBLE
            }
            binding.titleView.setTextColor(themeColors.get().textColorPrimary)
            binding.cardView.setCardBackgroundColor(pickColor(themeColors.get()))
            binding.cardView.outlineSpotShadowColor = themeColors.get().shadowColor
            // The server error text is used only when there is a message and reportType is null.
            // In every other case, including an empty message, the generic no-records string is
            // shown.
            if (chartItem.chartReportModel.chartErrorMessage.isNotEmpty() && chartItem.chartReportModel.reportType == null) {
                binding.titleView.text = chartItem.chartReportModel.chartErrorMessage
            } else {
                binding.titleView.text = resources.getString(R.string.no_records_to_display)
            }
        }

        /**
         * Chooses the card background by the adapter's dark-theme flag; the shadow and title
         * colors come straight from the theme.
         */
        private fun pickColor(colours: ThemeColors): Int = if (isDark) colours.textColorDark else colours.textColorLight
    }

    /**
     * Template for the chart cards. bind decides between the error view and the chart; subclasses
     * supply their views through the abstract getters and draw in bindChart. bindChart is only
     * reached when the model is a TimeSeriesReportModel with no error message.
     */
    abstract class BaseTimeSeriesViewHolder(
        itemView: View,
        private val themeColors: Provider<ThemeColors>,
        private val actionModelListener: ActionListener?,
        private val documentRepository: DocumentRepository,
        private val chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        private val performanceTraceRepository: PerformanceTraceRouter,
        private val itemCount: Int,
        private val isDark: Boolean,
        private val useAppiumContentDescription: Boolean
    ) : RecyclerView.ViewHolder(itemView) {

        private val context = itemView.context
        private val resources: Resources = context.resources
        private val textColor: Int = getColorCompat(context, R.attr.light_gray3)
        private val textSize: Int = resources.getInteger(R.integer.line_chart_y_axis_text_size)
        private val chartSpacing: Float = context.resources.getDimension(R.dimen.card_corner_radius)
        private lateinit var chartItem: ChartItem
        /**
         * The single-item flag reads the bound adapter's current count, falling back to the count
         * given at construction.
         */
        private val isSingleItem: Boolean
            get() = (bindingAdapter?.itemCount ?: itemCount) == 1

        /**
         * Installed once per holder; the delegate reads the item view's clickability when
         * accessibility asks, so rebinding does not need to reinstall it.
         */
        init {
            attachAccessibility(itemView)
        }

        abstract fun bindChart(
            timeSeriesReportModel: TimeSeriesReportModel
        )

        /**
         * Open so the donut holder can return null; bind uses ?. on the result, and a null axis
         * skips the axis color step.
         */
        open fun getXAxis(): XAxis? = getChart().xAxis

        /**
         * Hook for showError; only the donut holder overrides it, to hide its legend container.
         */
        open fun hideExtras() {}

        /**
         * Chooses between two height resources depending on whether the legend list is currently
         * visible. The chart loses height when a legend row sits under it.
         */
        open fun adjustChartHeight() {
            if (getRecyclerView()?.visibility == View.VISIBLE) {
                getChart().layoutParams.height = (resources.getDimension(R.dimen.line_chart_height_when_recyclerview_visible)).toInt()
            } else {
                getChart().layoutParams.height = (resources.getDimension(R.dimen.line_chart_height)).toInt()
            }
        }

        abstract fun getTitleView(): TextView
        abstract fun errorView(): TextView
        abstract fun getCardView(): View
        abstract fun getChart(): Chart<*>
        abstract fun getRecyclerView(): RecyclerView?

        fun getAccessibilityEnabled(): MutableLiveData<Boolean> =
            chartAccessibilityPreferenceManager.accessibilityEnabledLiveData

        /**
         * Order matters: the width is fixed first, chartItem is stored before any path that may
         * build a click listener, and the error decision is made before bindChart, so subclasses
         * never draw an errored model.
         */
        fun bind(chartItem: ChartItem) {
            adjustWidth(getCardView().layoutParams)
            this.chartItem = chartItem
            // A model that is not a time series is shown as an error. Its message is defaulted and
            // written back onto the model, so the same model keeps that text on later binds.
            if (chartItem.chartReportModel !is TimeSeriesReportModel) {
                chartItem.chartReportModel.chartErrorMessage = chartItem.chartReportModel.chartErrorMessage.ifEmpty {
                    resources.getString(R.string.no_records_to_display)
                }
                showError(chartItem)
                return
            }
            val timeSeriesReportModel = chartItem.chartReportModel
            val chart = getChart()
            // An empty series is turned into an error by writing chart_not_supported into the
            // model. Because the write persists, every later bind of this model also takes the
            // error path.
            if (timeSeriesReportModel.isEmpty) {
                timeSeriesReportModel.chartErrorMessage = resources.getString(R.string.chart_not_supported)
            }
            val chartErrorMessage = timeSeriesReportModel.chartErrorMessage
            val errorView = errorView()
            if (chartErrorMessage.isNotEmpty()) {
                errorView.text = chartErrorMessage
                errorView.setTextColor(textColor)
                errorView.textSize = textSize.toFloat()
                errorView.visibility = View.VISIBLE
                // showError runs right after this and sets the title again from chartItem.title,
                // so the ytitle value here does not remain on screen.
                getTitleView().text = timeSeriesReportModel.ytitle
                showError(chartItem)
                chart.visibility = View.GONE
            } else {
                errorView.visibility = View.GONE
                chart.visibility = View.VISIBLE
                // Trace metadata is started before bindChart draws; the render trace itself starts
                // only after drawing and titling are done.
                trackChartLoad(timeSeriesReportModel)
                bindChart(timeSeriesReportModel)
                // The metadata title wins when it is non-empty; a null or empty value falls back
                // to the report's charTitle.
                if (timeSeriesReportModel.toShowChartTitle()) {
                    getTitleView().text = (chartItem.chartMetadata.title.takeIf { !it.isNullOrEmpty() }
                        ?: timeSeriesReportModel.charTitle)
                }
                errorView().text = timeSeriesReportModel.chartErrorMessage
                // Read after bindChart, because bindChart may replace the axis renderer; the donut
                // holder returns a null axis, so nothing is set there.
                getXAxis()?.textColor = getThemeColors().get().axisLineColor
                performanceTraceRepository.startPerformanceTrace(Trace.RenderChartsInAlpTrace)
            }
        }

        /**
         * Shared error display for both failure paths of bind. It hides the chart and any subclass
         * extras, and it titles the card from chartItem.title.
         */
        fun showError(chartItem: ChartItem) {
            val errorMessage = chartItem.chartReportModel.chartErrorMessage
            val errorView = errorView()
            errorView.text = errorMessage
            errorView.setTextColor(textColor)
            errorView.textSize = textSize.toFloat()
            errorView.visibility = View.VISIBLE
            getTitleView().text = chartItem.title
            hideExtras()
            getChart().visibility = View.GONE
        }

        /**
         * Returns null unless both a listener and a redirection exist. Callers use the null result
         * to mark the card as not clickable. It reads chartItem, so it needs a prior bind.
         */
        fun createClickListener(): View.OnClickListener? {
            return if (actionModelListener != null && chartItem.chartMetadata.redirection != null) {
                View.OnClickListener { view: View? -> onChartClick(this, view) }
            } else {
                null
            }
        }

        fun isDarkTheme(): Boolean = isDark

        /**
         * Configures the legend list as a single horizontal row with predictive animations off.
         * Each call adds another LegendItemDecoration to the list.
         */
        protected fun setLayoutManagerLegend(adapter: LegendAdapter) {
            val mLayoutManager = object : LinearLayoutManager(context) {
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }
            }
            mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            getRecyclerView()?.apply {
                visibility = View.VISIBLE
                layoutManager = mLayoutManager
                itemAnimator = DefaultItemAnimator()
                // The decoration trims legend entries that no longer fully fit in the row; see
                // LegendItemDecoration.
                addItemDecoration(LegendItemDecoration(adapter, mLayoutManager))
            }
        }

        /**
         * Passes the chart title, report id and report type name (null when reportType is null) to
         * the trace router's metadata.
         */
        fun trackChartLoad(timeSeriesReportModel: TimeSeriesReportModel) {
            performanceTraceRepository.startTraceMetadata(
                TraceBundleFactory.createVisualizationReportMetadata(
                    timeSeriesReportModel.charTitle,
                    timeSeriesReportModel.chartReportId,
                    timeSeriesReportModel.reportType?.name
                )
            )
        }

        open fun getThemeColors(): Provider<ThemeColors> = themeColors

        fun getContext(): Context = context

        fun isAppiumContentDescription(): Boolean = useAppiumContentDescription

        /**
         * Used for the chart cards. When the double-size resource is set and there is more than
         * one item, the card width is half the display width minus DisplayUtils.dpToPx(32);
         * otherwise the width is set to -1. Non-grid layout params are left as they are.
         */
        fun adjustWidth(lp: ViewGroup.LayoutParams) {
            if (lp is GridLayoutManager.LayoutParams) {
                if (context.resources.getBoolean(R.bool.chart_value_double_size) && !isSingleItem) {
                    val displayMetrics = DisplayMetrics()
                    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    lp.width =
                        (displayMetrics.widthPixels / 2) - DisplayUtils.dpToPx(context.resources, 32)
                } else {
                    lp.width = -1
                }
            }
        }

        /**
         * The non-null assertion is reached only through createClickListener, which builds the
         * listener only when actionModelListener, a val, is non-null.
         */
        private fun onChartClick(holder: BaseTimeSeriesViewHolder, view: View?) {
            ChartHelper.handleChartClick(
                holder.chartItem,
                holder.actionModelListener!!,
                holder.documentRepository
            )
        }
    }

    /**
     * Bar card. It draws stacked or regular bars, keeps a legend list for non-regular bars, and
     * switches between a pattern renderer and the plain renderer as the accessibility preference
     * changes.
     */
    class BarChartViewHolder(
        private val binding: ChartFragmentBinding,
        themeColors: Provider<ThemeColors>,
        actionModelListener: ActionListener?,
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
         * Legend entries come from the chart's legend after applyCategoryLegend and are shown in
         * binding.list, because the chart's own legend is disabled.
         */
        private val legendAdapter = LegendAdapter(
            getContext(),
            ChartType.Bar,
            themeColors,
            chartAccessibilityPreferenceManager,
            isDarkTheme()
        )
        private var categories: List<DashLineItem> = buildShadowOffsets(getContext())
        private var accessibilityObserver: Observer<Boolean>? = null

        /**
         * Nested scrolling is turned off so the legend row does not take scroll gestures from the
         * outer list.
         */
        init {
            binding.list?.apply {
                adapter = legendAdapter
                isNestedScrollingEnabled = false
            }
        }

        /**
         * Draws the chart from a BarReportModel. The cast below throws for any other
         * TimeSeriesReportModel, so the view-type resolver must only send bar models to type 7.
         */
        override fun bindChart(timeSeriesReportModel: TimeSeriesReportModel) {
            binding.viewModel = getThemeColors().get()
            binding.enabled = isDarkTheme()
            binding.chart.apply {
                legend.resetCustom()
                legend.setWordWrapEnabled(true)
            }
            if (isAppiumContentDescription()) {
                binding.chart.contentDescription =
                    getContext().getString(
                        R.string.chart_contentDescription,
                        timeSeriesReportModel.chartTitle
                    )
            }
            // Order below: pick the renderer, set the data, then set up the axes. setupXAxis reads
            // chart.data, so it must come after the data is assigned.
            val barChartModel = timeSeriesReportModel as BarReportModel
            errorView().visibility = View.GONE
            val barChart = binding.chart
            barChart.visibility = View.VISIBLE
            // StackedHighlighter is set even though tap and drag highlighting are turned off
            // below.
            barChart.setHighlighter(StackedHighlighter(barChart))
            // A LiveData value of null is treated as off. The same flag picks the renderer and the
            // data-set styling, so the two always match at first draw.
            val dimmed = getAccessibilityEnabled().value ?: false
            // The context must be a LifecycleOwner or this cast throws. Each bind replaces the
            // holder's previous observer, so only the current item is redrawn.
            accessibilityObserver?.let { getAccessibilityEnabled().removeObserver(it) }
            accessibilityObserver = Observer<Boolean> {
                updateBarChart(
                    barChart,
                    timeSeriesReportModel,
                    barChartModel,
                    it
                )
            }.also { getAccessibilityEnabled().observe(getContext() as LifecycleOwner, it) }
            // The renderer is installed before the data so that the first draw already uses the
            // pattern or plain style that matches the data sets built for the same flag.
            updateRenderer(dimmed)
            val barData = createBarData(barChartModel, dimmed)
            // Bars are 0.6 x-units wide; with x-granularity 1 this leaves a 0.4-unit gap between
            // neighbouring bars.
            barData.barWidth = 0.6f
            barChart.data = barData
            // The y-axis labels go through ChartHelper.formatValue with a
            // CompactDurationFormatter. The model is captured here, so labels always match the
            // item this bind drew.
            barChart.axisLeft.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    return ChartHelper.formatValue(getContext(), timeSeriesReportModel, value.toDouble(), CompactDurationFormatter())
                }
            }
            barChart.axisLeft.textColor = getThemeColors().get().axisLineColor
            // The dimension in pixels is divided by screen density, because the library's
            // setTextSize takes density-independent units. A 24 px dimension on a density-2 screen
            // gives 12.
            barChart.axisLeft.setTextSize(getContext().resources.getDimension(R.dimen.grid_largest_width) / getContext().resources.displayMetrics.density)
            // The label count is derived from the rounded y maximum; for example, a yMax of 41.6
            // is passed as 42.
            setCappedAxisLabelCount(barChart.axisLeft, barChart.yMax.roundToInt())
            barChart.isHighlightPerDragEnabled = false
            barChart.isHighlightPerTapEnabled = false
            barChart.axisRight.isEnabled = false
            barChart.legend.isEnabled = false
            barChart.description.isEnabled = false
            // Color 0 as an ARGB int has zero alpha, so the legend text would not be visible even
            // if the legend were drawn.
            barChart.legend.textColor = 0
            barChart.xAxis.setDrawGridLines(false)
            barChart.axisLeft.setDrawAxisLine(false)
            barChart.xAxis.setDrawAxisLine(false)
            barChart.axisLeft.setXOffset(2.dpToPx())
            barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            // The grid is dashed with a dash of dpToPx(5), a gap of dpToPx(10) and zero phase.
            barChart.axisLeft.enableGridDashedLine(5.dpToPx(), 10.dpToPx(), 0f)
            barChart.axisLeft.setGridLineWidth(getContext().resources.getFloat(R.dimen.font_size_line_chart_y_axis_label))
            // An alpha of 100 out of 255 leaves the accent color at about 39 percent opacity for
            // the grid lines.
            barChart.axisLeft.setGridColor(ColorUtils.setAlphaComponent(getThemeColors().get().accentColor, 100))
            barChart.setDrawBorders(false)
            barChart.legend.isEnabled = false
            barChart.xAxis.setDrawLabels(true)
            barChart.setScaleEnabled(false)
            // Bars always start at zero, so any negative values fall below the visible axis.
            barChart.axisLeft.axisMinimum = 0f
            barChart.setFitBars(true)
            // Sets the x range to half a unit beyond the first and last bar and installs the label
            // renderer.
            setupXAxis(timeSeriesReportModel)
            // At most 15 x-units are visible at once, matching the 15 labels that setupXAxis
            // keeps.
            barChart.setVisibleXRangeMaximum(15f)
            val clickListener = createClickListener()

            // Only non-regular bars get a legend row and the height adjustment. Regular bars hide
            // the list, so a recycled holder does not show legends left over from an earlier item.
            if (!barChartModel.isRegularBar) {
                adjustChartHeight()
                barChart.applyCategoryLegend(
                    timeSeriesReportModel.categories,
                    labelColor
                )
                // The entries are copied with toList before being handed to the legend adapter, so
                // later changes to the chart's legend do not alter the adapter's list.
                val legendEntries = barChart.legend.entries
                legendAdapter.updateLegends(legendEntries.toList(), clickListener)
                setLayoutManagerLegend(legendAdapter)
            } else {
                binding.list?.visibility = View.GONE
            }

            // Chart touch handling is turned off so taps fall through to the card, whose listener
            // routes to the item's redirection.
            barChart.isDragEnabled = false
            barChart.setOnTouchListener(null as View.OnTouchListener?)
            barChart.isClickable = false
            barChart.isFocusable = false
            // A fresh listener is built here; clickability comes from whether the earlier
            // createClickListener call returned non-null, and both calls check the same
            // conditions.
            binding.card.setOnClickListener(createClickListener())
            binding.card.isClickable = clickListener != null
        }

        /**
         * Called by the accessibility observer for each LiveData value. It rebuilds the renderer,
         * data and legend only when shouldUpdateRenderer says the installed renderer does not
         * match the flag, then redraws.
         */
        private fun updateBarChart(
            barChart: BarChart,
            timeSeriesReportModel: TimeSeriesReportModel,
            barChartModel: BarReportModel,
            accessibilityEnabled: Boolean
        ) {
            // The renderer is swapped before new data is assigned, the same order bindChart uses,
            // so the next invalidate draws data and style for the same flag.
            if (shouldUpdateRenderer(accessibilityEnabled)) {
                updateRenderer(accessibilityEnabled)
                barChart.data = createBarData(barChartModel, accessibilityEnabled)
                if (!barChartModel.isRegularBar) {
                    barChart.applyCategoryLegend(
                        timeSeriesReportModel.categories,
                        labelColor
                    )
                    val legendEntries = barChart.legend.entries
                    legendAdapter.updateLegends(legendEntries.toList(), createClickListener())
                    setLayoutManagerLegend(legendAdapter)
                }
                barChart.invalidate()
            }
        }

        /**
         * Builds the data sets with an empty category list and passes false as the first
         * buildSeries argument. The cast to List<IBarDataSet> is unchecked, so BarSeriesBuilder
         * must return bar data sets.
         */
        @Suppress("UNCHECKED_CAST")
        private fun createBarData(
            barChartModel: BarReportModel,
            accessibilityEnabled: Boolean
        ): BarData {
            val labelColor = labelColor
            val barColor = barColor
            val initialCategories = emptyList<ChartCategory>()

            // The accessibility flag is forwarded so the series can be styled for the pattern
            // renderer when it is on.
            val barDataSets = BarSeriesBuilder(
                barChartModel,
                labelColor,
                barColor,
                initialCategories
            ).buildSeries(false, accessibilityEnabled)

            return BarData(barDataSets as List<IBarDataSet>)
        }

        /**
         * These getters read the theme Provider on each access, so every rebuild uses the colors
         * current at that moment.
         */
        val labelColor: Int
            get() = getThemeColors().get().chartLineColor

        val barColor: Int
            get() = ColorUtils.setAlphaComponent(getThemeColors().get().accentColor, 100)

        /**
         * A new renderer object is created on every call; the pattern variant also gets a
         * ChartIconFactory built for the current dark-theme flag.
         */
        private fun updateRenderer(chartAccessibilityEnabled: Boolean) {
            val barChart = binding.chart
            barChart.renderer = if (chartAccessibilityEnabled) {
                PatternBarRenderer(
                    getContext(),
                    getThemeColors().get(),
                    ChartIconFactory(getContext(), isDarkTheme()),
                    barChart,
                    barChart.animator,
                    barChart.viewPortHandler
                )
            } else {
                BarRenderer(getContext(), barChart, barChart.animator, barChart.viewPortHandler)
            }
        }

        /**
         * With the flag on, an update is needed unless a PatternBarRenderer is installed. With it
         * off, an update is requested unless the renderer is both a BarRenderer and a
         * BarChartRenderer.
         */
        private fun shouldUpdateRenderer(chartAccessibilityEnabled: Boolean): Boolean {
            return if (chartAccessibilityEnabled) {
                getChart().renderer !is PatternBarRenderer
            } else {
                getChart().renderer !is BarRenderer || getChart().renderer !is BarChartRenderer
            }
        }

        /**
         * Fits the x-axis around the data and installs a label renderer for up to 15 labels.
         * chart.data must already be set, or reading xMin and xMax fails.
         */
        fun setupXAxis(analog: TimeSeriesReportModel) {
            val chart = getChart() as BarChart
            val leftAxisTransformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
            // Labels beyond the fifteenth are dropped; a report with 20 x labels shows only the
            // first 15.
            val xLabels = analog.xLabels.take(15)
            val xAxis = chart.xAxis
            xAxis.setGranularity(1f)
            // Half a unit of padding on each side keeps the outer bars fully inside the axis. With
            // x from 0 to 9, the axis runs from -0.5 to 9.5, and 0.6-wide bars span -0.3 to 9.3.
            chart.xAxis.axisMinimum = chart.data.xMin - .5f
            chart.xAxis.axisMaximum = chart.data.xMax + .5f
            // One label per kept x label, at granularity 1, so each bar gets at most one label.
            xAxis.labelCount = xLabels.size
            val xAxisRenderer = createBarXAxisRenderer(
                chart,
                getContext(),
                getThemeColors().get(),
                chart.viewPortHandler,
                leftAxisTransformer,
                chart.xAxis,
                xLabels
            )
            // The custom renderer is given the already trimmed label list, so it draws labels from
            // that list.
            chart.setXAxisRenderer(xAxisRenderer)
        }

        override fun getCardView(): View = binding.card

        override fun getChart(): Chart<*> = binding.chart

        override fun getRecyclerView(): RecyclerView? = binding.list

        override fun getTitleView(): TextView = binding.title

        override fun errorView(): TextView = binding.subtitle
    }

    /**
     * Donut card. It draws the first pie data set of a DonutReportModel with a hole, shows its
     * legend in a flexbox list, and swaps between the pattern and plain renderers as the
     * accessibility preference changes.
     */
    class DountViewHolder(
        val binding: ChartSectionBindingBase,
        themeColors: Provider<ThemeColors>,
        actionModelListener: ActionListener?,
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

        private var donutDataSet: DonutChart? = null
        private var accessibilityObserver: Observer<Boolean>? = null
        /**
         * Legend adapter for the donut's flexbox list; it is attached once in init and refreshed
         * on every bind and renderer swap.
         */
        private val categories: LegendAdapter = LegendAdapter(
            getContext(),
            ChartType.Donut,
            themeColors,
            chartAccessibilityPreferenceManager,
            isDarkTheme()
        )

        init {
            binding.itemList.adapter = categories
            binding.itemList.isNestedScrollingEnabled = false
        }

        /**
         * The cast to DonutReportModel throws for other models, so only donut reports may reach
         * type 8. The legend container is made visible here because showError hides it on the
         * error path.
         */
        override fun bindChart(timeSeriesReportModel: TimeSeriesReportModel) {
            attachAccessibility(itemView)
            binding.viewModel = getThemeColors().get()
            binding.dimmed = isDarkTheme()
            binding.cardView.contentDescription = timeSeriesReportModel.chartTitle
            binding.legendContainer.visibility = View.VISIBLE
            val pieChart = binding.chart
            pieChart.legend.resetCustom()
            pieChart.legend.setWordWrapEnabled(true)
            val dountReport: DonutReportModel = timeSeriesReportModel as DonutReportModel
            errorView().visibility = View.GONE
            pieChart.visibility = View.VISIBLE
            // When formattersConfig or yAxisDuration is missing the series is treated as a
            // non-duration series, and applyPieLegend below then receives true.
            val durationSeries = dountReport.formattersConfig?.yAxisDuration ?: false
            val dimmed = getAccessibilityEnabled().value ?: false
            if (isAppiumContentDescription()) {
                binding.chart.contentDescription =
                    getContext().getString(
                        R.string.chart_donutchart_contentDescription,
                        timeSeriesReportModel.chartTitle
                    )
            }
            // The context must be a LifecycleOwner; each bind replaces the previous observer, as in
            // the bar holder.
            accessibilityObserver?.let { getAccessibilityEnabled().removeObserver(it) }
            accessibilityObserver = Observer<Boolean> {
                updateDonutChart(
                    pieChart,
                    dountReport,
                    durationSeries,
                    it
                )
            }.also { getAccessibilityEnabled().observe(getContext() as LifecycleOwner, it) }
            // As in the bar holder, the renderer and the data are both chosen from the same flag
            // before the first draw.
            updateRenderer(dimmed)
            pieChart.data = createDonutData(dountReport, dimmed)
            // Slices are drawn as percentages of the total; value labels are turned off later in
            // createDonutData.
            pieChart.setUsePercentValues(true)
            pieChart.description.isEnabled = false
            pieChart.setDragDecelerationFrictionCoef(0.95f)
            pieChart.centerText = ""
            pieChart.setCenterTextSize(getContext().resources.getDimension(R.dimen.donut_center_text_size))
            pieChart.setCenterTextColor(getThemeColors().get().textColor)
            pieChart.isDrawHoleEnabled = true
            pieChart.setHoleColor(getThemeColors().get().textColorLight)
            // Hole and transparent circle radii are percentages of the chart radius, leaving a
            // 3-point translucent ring between 58 and 61.
            pieChart.holeRadius = 58f
            pieChart.transparentCircleRadius = 61f
            pieChart.setDrawCenterText(true)
            pieChart.isRotationEnabled = false
            pieChart.isHighlightPerTapEnabled = false
            // The later assignment of -90 replaces this 0, and rotation stays disabled, so users
            // cannot spin the chart.
            pieChart.rotationAngle = 0f
            pieChart.isRotationEnabled = false
            pieChart.legend.isEnabled = false
            pieChart.rotationAngle = -90f
            // Color 0 has zero alpha, so slice entry labels are not visible; the legend list
            // carries the category names instead.
            pieChart.setEntryLabelColor(0)
            pieChart.setEntryLabelTextSize(14f)
            pieChart.setOnTouchListener(null as View.OnTouchListener?)
            pieChart.isClickable = true
            // The legend entries must be produced here before they are read below for the flexbox
            // list.
            pieChart.applyPieLegend(
                dountReport.formattersConfig?.unitFormat,
                !durationSeries
            )
            val clickListener = createClickListener()
            // Copies the entries into the legend adapter; the same click listener is attached to
            // each legend row and to the card.
            categories.updateLegends(pieChart.legend.entries.toList(), clickListener)
            setupLayoutManager()
            // This reverses the isClickable = true above, so the final state has the chart not
            // clickable and taps go to the card.
            pieChart.isClickable = false
            pieChart.isFocusable = false
            binding.cardView.setOnClickListener(clickListener)
            binding.cardView.isClickable = clickListener != null
        }

        /**
         * A pie chart has no x-axis; returning null makes BaseTimeSeriesViewHolder.bind skip its
         * axis coloring.
         */
        override fun getXAxis(): XAxis? {
            return null
        }

        /**
         * Observer callback. Unlike bindChart, it sets new data before swapping the renderer, then
         * rebuilds the legend and layout manager and redraws. All of this happens only when the
         * installed renderer does not match the flag.
         */
        private fun updateDonutChart(
            lineChart: PieChart,
            dountReport: DonutReportModel,
            durationSeries: Boolean,
            accessibilityEnabled: Boolean
        ) {
            if (shouldUpdateRenderer(accessibilityEnabled)) {
                // The report and duration flag come from the bind that created this observer,
                // which is why bindChart removes the previous observer.
                lineChart.data = createDonutData(dountReport, accessibilityEnabled)
                updateRenderer(accessibilityEnabled)
                lineChart.applyPieLegend(
                    dountReport.formattersConfig?.unitFormat,
                    !durationSeries
                )
                val legendEntries = lineChart.legend.entries
                categories.updateLegends(
                    legendEntries.toList(),
                    createClickListener()
                )
                lineChart.setEntryLabelColor(0)
                setupLayoutManager()
                lineChart.invalidate()
            }
        }

        /**
         * A new renderer is created on each call; the pattern variant gets an icon factory built
         * for the current dark-theme flag.
         */
        private fun updateRenderer(chartAccessibilityEnabled: Boolean) {
            val pieChart = binding.chart
            pieChart.renderer = if (chartAccessibilityEnabled) {
                PatternDonutRenderer(
                    getContext(),
                    getThemeColors().get(),
                    ChartIconFactory(getContext(), isDarkTheme()),
                    pieChart,
                    pieChart.animator,
                    pieChart.viewPortHandler
                )
            } else {
                DonutRenderer(pieChart, pieChart.animator, pieChart.viewPortHandler)
            }
        }

        /**
         * With the flag on, an update is needed unless a PatternDonutRenderer is installed. With
         * it off, an update is needed unless the renderer is a DonutRenderer or a
         * BarChartRenderer.
         */
        private fun shouldUpdateRenderer(chartAccessibilityEnabled: Boolean): Boolean {
            return if (chartAccessibilityEnabled) {
                getChart().renderer !is PatternDonutRenderer
            } else {
                getChart().renderer !is DonutRenderer && getChart().renderer !is BarChartRenderer
            }
        }

        /**
         * Builds the data through DonutChart, keeps that DonutChart in donutDataSet, and uses only
         * the first returned data set. It throws if getDataSets returns an empty list, and the
         * unchecked casts assume pie data sets.
         */
        @Suppress("UNCHECKED_CAST")
        fun createDonutData(
            dountReport: DonutReportModel,
            accessibilityEnabled: Boolean
        ): PieData {
            val dataSets = DonutChart(
                dountReport,
                themeTextColor,
                labelColor,
                emptyList(),
                getThemeColors().get().chartLineColor,
                true
            ).also { donutDataSet = it }.getDataSets(accessibilityEnabled) as List<IPieDataSet>
            // Values are hidden and slices touch with no gap; a selected slice would move out by 5
            // units.
            val dataSet = dataSets.first() as PieDataSet
            dataSet.setDrawValues(false)
            dataSet.setSliceSpace(0f)
            dataSet.setSelectionShift(5f)
            dataSet.setHighlightEnabled(true)
            return PieData(dataSets.first())
        }

        /**
         * The label color is the theme's grey attribute at alpha 100 of 255; themeTextColor reads
         * the theme Provider on every access.
         */
        val labelColor: Int
            get() = ColorUtils.setAlphaComponent(getColorCompat(getContext(), R.attr.grey), 100)

        val themeTextColor: Int
            get() = getThemeColors().get().chartLineColor

        /**
         * Replaces the list's layout manager with a new flexbox manager on each call. It is called
         * from both bindChart and updateDonutChart.
         */
        fun setupLayoutManager() {
            val manager: FlexboxLayoutManager = object : FlexboxLayoutManager(getContext()) {
                override fun canScrollVertically(): Boolean {
                    // When flexWrap is 0, vertical scrolling follows whether the main axis is
                    // horizontal. With wrapping on a horizontal axis, it scrolls only when the
                    // manager is wider than the list's parent. All other cases scroll.
                    return if (flexWrap == 0) {
                        isMainAxisDirectionHorizontal
                    } else if (isMainAxisDirectionHorizontal) {
                        width > (binding.itemList.parent as View).width
                    } else {
                        true
                    }
                }
            }
            manager.flexDirection = 2
            manager.justifyContent = 2
            manager.alignItems = 2
            binding.itemList.layoutManager = manager
        }

        override fun getCardView(): View = binding.container

        override fun getChart(): Chart<*> = binding.chart

        override fun errorView(): TextView = binding.subtitleView

        override fun getRecyclerView(): RecyclerView? = binding.itemList

        override fun getTitleView(): TextView = binding.titleView

        /**
         * Called from showError so an errored donut card shows no stale legend; bindChart makes
         * the container visible again.
         */
        override fun hideExtras() {
            binding.legendContainer.visibility = View.GONE
        }
    }

    /**
     * Latest-score card whose score text shrinks for long values, with the length threshold chosen
     * by screen orientation.
     */
    class LatestScoreCompactViewHolder(
        private val binding: LatestScoreBinding,
        actionModelListener: ActionListener?,
        documentRepository: DocumentRepository,
        performanceTraceRepository: PerformanceTraceRouter,
        themeColors: Provider<ThemeColors>
    ) : LatestScoreViewHolder(binding.root, themeColors, actionModelListener, documentRepository, performanceTraceRepository) {

        /**
         * Both thresholds are read once when the holder is created; pickScoreSize picks one at
         * each bind from the current configuration.
         */
        private val compactThreshold = getResources().getInteger(R.integer.home_score_compact_portrait_length)
        private val wideThreshold = getResources().getInteger(R.integer.home_score_wide_landscape_length)

        override fun bindSimple(latestScoreModel: LatestScoreModel) {
            binding.score = latestScoreModel
        }

        /**
         * Sets the data-binding model and theme, and fills the max view with the previous-date
         * string; that date defaults to an empty string when the details are missing.
         */
        override fun bindDetails(latestScoreModel: LatestScoreModel) {
            binding.score = latestScoreModel
            binding.themeState = getThemeColors().get()
            binding.maxView.text = getResources().getString(
                R.string.last_month_last_updated,
                latestScoreModel.getPaScoreDetails()?.humanPreviousDate ?: ""
            )
            // The dimension is applied in pixels, because getDimension already returns pixel
            // units.
            binding.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(pickScoreSize(latestScoreModel)))
        }

        /**
         * A score text longer than the threshold gets the smaller size. With a threshold of 6,
         * "12,345" (6 characters) keeps the extra-large size and "123,456" (7 characters) drops to
         * large2.
         */
        private fun pickScoreSize(latestScoreModel: LatestScoreModel): Int {
            val threshold = if (getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                compactThreshold
            else
                wideThreshold
            return if (latestScoreModel.getScoreText().length > threshold) R.dimen.text_size_label_large2 else R.dimen.text_size_label_extralarge
        }

        override fun getArrowView(): TextView = binding.trendView

        override fun getDateView(): TextView = binding.minView

        override fun errorView(): TextView = binding.footerView

        override fun getFromDateView(): TextView = binding.maxView

        override fun getPercentView(): TextView = binding.unitView

        override fun getScoreView(): TextView = binding.valueView

        override fun getTitleView(): TextView = binding.labelView
    }

    /**
     * Template for latest-score cards: bind hides or fills the common views, and subclasses
     * provide those views and bind their own data-binding fields. Orientation defaults to VERTICAL
     * and is only used for its displayValue on click.
     */
    abstract class LatestScoreViewHolder(
        itemView: View,
        private val themeColors: Provider<ThemeColors>,
        private val actionModelListener: ActionListener?,
        private val documentRepository: DocumentRepository,
        private val performanceTraceRepository: PerformanceTraceRouter,
        private val orientation: Orientation = Orientation.VERTICAL
    ) : RecyclerView.ViewHolder(itemView) {
        private val context = itemView.context
        private val resources: Resources = context.resources

        /**
         * Registered once per holder; since clickability is read when accessibility asks, the
         * listener changes in bind are reflected.
         */
        init {
            attachAccessibility(itemView)
        }

        abstract fun bindSimple(latestScoreModel: LatestScoreModel)

        abstract fun bindDetails(latestScoreModel: LatestScoreModel)

        abstract fun getArrowView(): TextView

        abstract fun getDateView(): TextView

        abstract fun errorView(): TextView

        abstract fun getFromDateView(): TextView

        abstract fun getPercentView(): TextView

        abstract fun getScoreView(): TextView

        abstract fun getTitleView(): TextView

        protected fun getResources(): Resources = resources

        fun bind(chartItem: ChartItem) {
            // Recycled holders may carry a listener from a previous item, so click handling is
            // cleared first and added back only for a valid, non-zero, non-error score.
            itemView.setOnClickListener(null)
            itemView.isClickable = false
            // A model of any other type is shown as an error card, with the score, dates, percent
            // and arrow hidden.
            if (chartItem.chartReportModel !is LatestScoreModel) {
                val chartModel = LatestScoreModel()
                chartModel.chartErrorMessage = chartItem.chartReportModel.chartErrorMessage.ifEmpty {
                    resources.getString(R.string.no_records_to_display)
                }
                // The visible text is always the no-records string. The item's own message, or
                // that string when the message is empty, goes only into the placeholder model
                // passed to bindSimple.
                errorView().text = resources.getString(R.string.no_records_to_display)
                getTitleView().text = chartItem.chartMetadata.title
                errorView().visibility = View.VISIBLE
                getTitleView().visibility = View.VISIBLE
                getFromDateView().visibility = View.GONE
                getPercentView().visibility = View.GONE
                getScoreView().visibility = View.GONE
                getDateView().visibility = View.GONE
                getArrowView().visibility = View.GONE
                // A fresh LatestScoreModel is passed so the data-binding layout still has a
                // non-null model on the error path.
                bindSimple(chartModel)
            } else {
                val latestScoreModel = chartItem.chartReportModel
                getFromDateView().visibility = View.VISIBLE
                getScoreView().visibility = View.VISIBLE
                getDateView().visibility = View.VISIBLE
                // Trace metadata starts before the views are filled; the render trace starts at
                // the end of this branch.
                trackScoreView(latestScoreModel)
                bindDetails(latestScoreModel)
                getTitleView().text = (chartItem.chartMetadata.title.takeIf { !it.isNullOrEmpty() }
                    ?: latestScoreModel.name)
                var color: Int
                // A missing or unparsable change counts as 0.0; for example, a change of "n/a" is
                // passed to trendColor as 0.0.
                val changeAmount: Double = latestScoreModel.getPaScoreDetails()?.change?.toDoubleOrNull() ?: 0.0
                val direction: Direction? = latestScoreModel.getPaScoreDetails()?.direction
                color = ChartHelper.trendColor(themeColors.get(), changeAmount, direction)
                // A BLACK result from trendColor is replaced by the theme's text color, so the
                // arrow and percent stay readable on dark themes.
                if (color == Color.BLACK) {
                    color = themeColors.get().textColor
                }
                getPercentView().setTextColor(color)
                getArrowView().setTextColor(color)
                getScoreView().text = latestScoreModel.getScoreText()
                getDateView().text = latestScoreModel.getPaScoreDetails()?.humanDate ?: ""
                // A null score detail gives an empty arrow state, which updateArrow treats like
                // "steady" and hides the arrow.
                updateArrow(latestScoreModel.getPaScoreDetails()?.changeArrow ?: "")
                updatePercent(latestScoreModel)
                errorView().text = getScoreMessage(latestScoreModel)
                // Zero and error scores stay unclickable; onItemClick also requires a listener and
                // a redirection before it navigates.
                if (!latestScoreModel.isZero() && !latestScoreModel.isError) {
                    itemView.setOnClickListener { onItemClick(this, chartItem, it) }
                }
                performanceTraceRepository.startPerformanceTrace(Trace.RenderChartsInAlpTrace)
            }
        }

        /**
         * The percent view is hidden when the text is empty, but its text and content description
         * are still set, so they never hold stale values from a previous item.
         */
        private fun updatePercent(latestScoreModel: LatestScoreModel) {
            val percentText = latestScoreModel.getPercentText()
            if (percentText.isEmpty()) {
                getPercentView().visibility = View.GONE
            } else {
                getPercentView().visibility = View.VISIBLE
            }
            // Directional marks keep the sign and percent in left-to-right order
            getPercentView().text = "\u202D $percentText \u202C"
            getPercentView().contentDescription = percentText
        }

        fun trackScoreView(latestScoreModel: LatestScoreModel) {
            performanceTraceRepository.startTraceMetadata(
                TraceBundleFactory.createVisualizationReportMetadata(
                    latestScoreModel.name,
                    latestScoreModel.chartReportId,
                    latestScoreModel.reportType?.name
                )
            )
        }

        /**
         * The view is made visible first; only "up" and "down" keep it shown, each with its own
         * glyph, and every other state, including "steady", hides it.
         */
        private fun updateArrow(arrowState: String) {
            getArrowView().visibility = View.VISIBLE
            when (arrowState) {
                "up" -> {
                    getArrowView().text = "\u25B2"
                }
                "down" -> {
                    getArrowView().text = "\u25BC"
                }
                "steady" -> {
                    getArrowView().visibility = View.GONE
                }
                else -> {
                    getArrowView().visibility = View.GONE
                }
            }
        }

        /**
         * Zero is checked before error, so a model that is both shows the no-data string instead
         * of its error message; a normal score gets an empty message.
         */
        private fun getScoreMessage(scoreModel: LatestScoreModel): String {
            var message = ""
            if (scoreModel.isZero()) {
                message = resources.getString(R.string.no_score_data_available)
            } else if (scoreModel.isError) {
                message = scoreModel.chartErrorMessage
            }
            return message
        }

        fun getThemeColors(): Provider<ThemeColors> = themeColors

        /**
         * The check is repeated here because the click listener is attached without testing for a
         * listener or a redirection. The orientation's displayValue is forwarded to the click
         * helper.
         */
        private fun onItemClick(holder: LatestScoreViewHolder, chartItem: ChartItem, view: View) {
            if (holder.actionModelListener != null && chartItem.chartMetadata.redirection != null) {
                ChartHelper.handleChartClick(
                    chartItem,
                    holder.actionModelListener,
                    holder.documentRepository,
                    holder.orientation.displayValue
                )
            }
        }

    }

    /**
     * Default latest-score card. It applies the theme shadow colors and shows the previous-date
     * text in the note view.
     */
    class LatestScoreDefaultViewHolder(
        private val binding: ScoreCardBinding,
        actionModelListener: ActionListener?,
        documentRepository: DocumentRepository,
        performanceTraceRepository: PerformanceTraceRouter,
        orientation: Orientation,
        themeColors: Provider<ThemeColors>
    ) : LatestScoreViewHolder(
        binding.root,
        themeColors,
        actionModelListener,
        documentRepository,
        performanceTraceRepository,
        orientation
    ) {

        /**
         * Both shadow colors come from the theme, so the card's outline shadow follows the theme
         * instead of the system default.
         */
        override fun bindDetails(latestScoreModel: LatestScoreModel) {
            binding.card.outlineAmbientShadowColor = getThemeColors().get().shadowColor
            binding.card.outlineSpotShadowColor = getThemeColors().get().shadowColor
            binding.item = getThemeColors().get()
            binding.score = latestScoreModel
            binding.note.text = latestScoreModel.getPaScoreDetails()?.humanPreviousDate ?: ""
        }

        override fun bindSimple(latestScoreModel: LatestScoreModel) {
            binding.score = latestScoreModel
        }

        override fun getArrowView(): TextView = binding.trend

        override fun getDateView(): TextView = binding.detail

        override fun errorView(): TextView = binding.footer

        override fun getFromDateView(): TextView = binding.note

        override fun getPercentView(): TextView = binding.unit

        override fun getScoreView(): TextView = binding.value

        override fun getTitleView(): TextView = binding.label
    }

    /**
     * Line card. A ChartConfigurator configures the chart, custom renderers draw the axes,
     * multi-line reports get a legend row, and the accessibility observer reconfigures the chart
     * when the flag changes.
     */
    class LineChartViewHolder(
        private val binding: ChartCardBinding,
        themeColors: Provider<ThemeColors>,
        actionModelListener: ActionListener?,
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
         * Legend adapter for multi-line reports; single-line reports hide the list instead.
         */
        private val categories = LegendAdapter(
            getContext(),
            ChartType.Line,
            themeColors,
            chartAccessibilityPreferenceManager,
            isDarkTheme()
        )
        /**
         * This holder keeps its own copy, because the base class's field of the same resource is
         * private.
         */
        private val chartSpacing: Float = getContext().resources.getDimension(R.dimen.card_corner_radius)
        private var accessibilityObserver: Observer<Boolean>? = null

        init {
            binding.list?.apply {
                adapter = categories
                isNestedScrollingEnabled = false
            }
        }

        override fun bindChart(timeSeriesReportModel: TimeSeriesReportModel) {
            binding.setTicket(getThemeColors().get())
            binding.setLoading(isDarkTheme())
            val lineChart = binding.chart
            lineChart.legend.resetCustom()
            lineChart.legend.setWordWrapEnabled(true)
            errorView().visibility = View.GONE
            lineChart.visibility = View.VISIBLE
            // The builder keeps this starting flag; updateLineChart compares later LiveData values
            // against the builder's flag, so it only reconfigures on a real change.
            val dimmed = getAccessibilityEnabled().value ?: false
            val lineChartBuilder = ChartConfigurator(
                timeSeriesReportModel,
                getContext(),
                dimmed,
                getThemeColors().get()
            )
            if (isAppiumContentDescription()) {
                binding.chart.contentDescription =
                    getContext().getString(
                        R.string.chart_linechart_contentDescription,
                        timeSeriesReportModel.chartTitle
                    )
            }
            // Each bind replaces the previous observer, as in the bar holder.
            accessibilityObserver?.let { getAccessibilityEnabled().removeObserver(it) }
            accessibilityObserver = Observer<Boolean> {
                updateLineChart(
                    lineChartBuilder,
                    timeSeriesReportModel,
                    lineChart,
                    it
                )
            }.also { getAccessibilityEnabled().observe(getContext() as LifecycleOwner, it) }
            // Configures series and colors first; the axis, label and legend settings below depend
            // on the data this step installs.
            applyLineBuilder(lineChartBuilder, timeSeriesReportModel, dimmed)
            lineChart.axisLeft.setXOffset(0.dpToPx())

            // The label count is derived from the rounded y maximum, so it must run after the data
            // is applied; a yMax of 7.4 passes 7.
            setCappedAxisLabelCount(lineChart.axisLeft, lineChart.yMax.roundToInt())

            lineChart.isHighlightPerDragEnabled = false
            lineChart.isHighlightPerTapEnabled = false
            lineChart.axisRight.isEnabled = false
            lineChart.legend.isEnabled = false
            lineChart.setBackgroundColor(Color.TRANSPARENT)
            lineChart.xAxis.setDrawLabels(true)
            // Installs the custom left and x axis renderers and the index-based x label formatter.
            setupAxes(lineChart, timeSeriesReportModel)

            lineChart.axisLeft.textColor = getThemeColors().get().axisLineColor

            // This replaces the zero offset set earlier; the last value set before drawing is the
            // one used.
            lineChart.axisLeft.setXOffset((-5).dpToPx())

            lineChart.axisLeft.setGridLineWidth(getContext().resources.getFloat(R.dimen.font_size_line_chart_y_axis_label))
            lineChart.axisLeft.setGridColor(ColorUtils.setAlphaComponent(getThemeColors().get().accentColor, 100))
            val leftAxisTransformer = binding.chart.getTransformer(YAxis.AxisDependency.LEFT)
            createYAxisRenderer(
                getContext(),
                getThemeColors().get(),
                "",
                binding.chart.viewPortHandler,
                leftAxisTransformer,
                binding.chart.axisLeft
            )
            // The y labels use the same ChartHelper formatting as the bar card, capturing this
            // bind's model.
            lineChart.axisLeft.valueFormatter = (object : ValueFormatter() {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    return ChartHelper.formatValue(getContext(), timeSeriesReportModel, value.toDouble(), CompactDurationFormatter())
                }
            })
            // The y-axis is pinned at zero only when no value is negative; otherwise the library
            // fits the minimum to the data.
            if (!timeSeriesReportModel.isNegativeValueExists) lineChart.axisLeft.axisMinimum = 0f
            // Throws if the chart has no line data sets, or if the first one is not a LineDataSet,
            // so applyLineBuilder must have produced at least one.
            val dataSet = lineChart.getLineDataSets().first() as LineDataSet
            // For single-value lines with a touch listener present, the first point is highlighted
            // with a marker, so a lone point is visible.
            if (lineChart.hasSingleValueLines()) {
                if (lineChart.onTouchListener != null) {
                    lineChart.setDrawMarkers(true)
                    lineChart.highlightValue(dataSet.values.first().x, 0)
                }
            }
            // Zoom setup takes only the first data set, so it is fitted to the first line.
            binding.chart.configureXAxisZoom(dataSet)

            val clickListener = createClickListener()
            // Multi-line charts get a smaller chart height and a legend row. Single-line charts
            // hide the row and, at large font scales, take the taller height2 dimension.
            if (timeSeriesReportModel.isMultiLine) {
                adjustChartHeight()
                lineChart.applyLineLegend(
                    timeSeriesReportModel.categories,
                    itemCountColor
                )
                val legendEntries = lineChart.legend.entries
                categories.updateLegends(
                    legendEntries.toList(),
                    clickListener
                )
                setLayoutManagerLegend(categories)
            } else {
                // The font scale is read from the application context's configuration and compared
                // with TextScale.Large's value; a scale at or above it gives the taller chart.
                if (getContext().applicationContext.resources.configuration.fontScale >= TextScale.Large.value) {
                    getChart().layoutParams.height = (getContext().resources.getDimension(R.dimen.line_chart_height2)).toInt()
                }
                binding.list?.visibility = View.GONE
            }
            // Chart touch and scaling are off, so taps reach the card, which is clickable only
            // when a redirection listener exists.
            lineChart.setScaleEnabled(false)
            lineChart.isClickable = false
            lineChart.isFocusable = false
            lineChart.setOnTouchListener(null as View.OnTouchListener?)
            binding.card.setOnClickListener(clickListener)
            binding.card.isClickable = clickListener != null
        }

        /**
         * Replaces the left y and x axis renderers with custom ones that share the left-axis
         * transformer, and removes extra offsets so the chart fills the card.
         */
        private fun setupAxes(
            lineChart: LineChart, lineModel: TimeSeriesReportModel
        ) {
            val leftAxisTransformer = lineChart.getTransformer(YAxis.AxisDependency.LEFT)
            lineChart.setRendererLeftYAxis(
                createYAxisRenderer(
                    getContext(),
                    getThemeColors().get(),
                    "",
                    lineChart.viewPortHandler,
                    leftAxisTransformer,
                    lineChart.axisLeft
                )
            )
            lineChart.setExtraOffsets(0f, 0f, 0f, 0f)
            val xAxisRenderer = createXAxisRenderer(
                getContext(),
                getThemeColors().get(),
                lineChart.viewPortHandler,
                leftAxisTransformer,
                lineChart.xAxis
            )
            lineChart.setXAxisRenderer(xAxisRenderer)
            // The labels are captured once; the formatter maps an x value to a list index by
            // truncation. A value of 2.7 shows xLabels[2], and -1 or an index past the end shows
            // an empty string.
            val xLabels = lineModel.xLabels
            lineChart.xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    return xLabels.getOrNull(value.toInt()) ?: ""
                }
            }
        }

        /**
         * Reconfigures the whole chart through the builder. The series color is recomputed for the
         * given flag, and the grid color uses the accent color at alpha 100 of 255.
         */
        private fun applyLineBuilder(
            lineChartBuilder: ChartConfigurator,
            model: TimeSeriesReportModel,
            chartAccessibilityEnabled: Boolean
        ) {
            val lineChart = binding.chart
            lineChartBuilder.configureChart(
                lineChart,
                chartSpacing,
                ColorUtils.setAlphaComponent(getThemeColors().get().accentColor, 100),
                getThemeColors().get().textColor,
                getThemeColors().get().axisLineColor,
                model.getSeriesColor(
                    getContext(),
                    chartAccessibilityEnabled,
                    getThemeColors().get()
                ),
                false,
                chartAccessibilityEnabled,
                true
            )
        }

        /**
         * Observer callback. When the flag differs from the builder's, it updates the builder
         * first, reapplies it, rebuilds the legend for multi-line reports and redraws.
         */
        private fun updateLineChart(
            lineChartBuilder: ChartConfigurator,
            model: TimeSeriesReportModel,
            lineChart: LineChart,
            accessibilityEnabled: Boolean
        ) {
            // An unchanged value, such as the first delivery of the value read at bind time, does
            // nothing.
            if (lineChartBuilder.isChartAccessibilityEnabled != accessibilityEnabled) {
                lineChartBuilder.isChartAccessibilityEnabled = accessibilityEnabled
                applyLineBuilder(lineChartBuilder, model, accessibilityEnabled)
                if (model.isMultiLine) {
                    lineChart.applyLineLegend(
                        model.categories,
                        itemCountColor
                    )
                    val legendEntries = lineChart.legend.entries
                    categories.updateLegends(
                        legendEntries.toList(),
                        createClickListener()
                    )
                    setLayoutManagerLegend(categories)
                }
                binding.chart.invalidate()
            }
        }

        /**
         * The legend label color is the theme's chartLineColor, read on each access.
         */
        private val itemCountColor: Int
            get() = getThemeColors().get().chartLineColor

        override fun getCardView(): View = binding.container

        override fun getChart(): Chart<*> = binding.chart

        override fun errorView(): TextView = binding.footer

        override fun getRecyclerView(): RecyclerView? = binding.list

        override fun getTitleView(): TextView = binding.titleView
    }

    /**
     * Score card layout; both bind paths set the same model and the adapter's dark-theme flag on
     * the binding.
     */
    class ScoreCardViewHolder(
        private val binding: ScoreCardBinding2,
        private val themeColors: Provider<ThemeColors>,
        actionModelListener: ActionListener?,
        documentRepository: DocumentRepository,
        performanceTraceRepository: PerformanceTraceRouter,
        orientation: Orientation,
        private val isDark: Boolean
    ) : ScoreViewHolder(binding.root, actionModelListener, documentRepository, performanceTraceRepository, orientation, themeColors) {

        /**
         * Error and success paths assign the same fields here, so what differs between them is
         * only what ScoreViewHolder.bind sets on the shared views.
         */
        override fun bindSimple(singleScoreReportModel: ScoreReportModel) {
            binding.scoreReport = singleScoreReportModel
            binding.showScore = isDark
        }

        override fun bindDetails(singleScoreReportModel: ScoreReportModel) {
            binding.scoreReport = singleScoreReportModel
            binding.showScore = isDark
        }

        override fun errorView(): TextView = binding.labelView

        override fun getScoreView(): TextView = binding.scoreView

        override fun getTitleView(): TextView = binding.titleView
    }

    /**
     * Trims legend entries that do not fit completely in the horizontal legend row.
     */
    class LegendItemDecoration(
        private val adapter: LegendAdapter, private val linearLayoutManager: LinearLayoutManager
    ) : RecyclerView.ItemDecoration() {
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
            // NO_POSITION (-1) plus one gives 0, which the check below rejects. For example, when
            // items 0 to 3 are fully visible, the value is 4.
            val firstOutOfSight = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1
            // Entries are removed only when a child exists at that index, so a row that fits
            // completely is left alone; the removal goes through the list's current adapter.
            if (firstOutOfSight != -1 && firstOutOfSight > 0 && parent.getChildAt(firstOutOfSight) != null) {
                (parent.adapter as? LegendAdapter)?.removeLegendsFrom(firstOutOfSight)
            }
        }
    }

    /**
     * Compact score card whose score text is shrunk for long values, using the same orientation
     * thresholds as the compact latest-score card.
     */
    class ScoreCompactViewHolder(
        private val binding: ScoreReportBinding,
        actionModelListener: ActionListener?,
        documentRepository: DocumentRepository,
        performanceTraceRepository: PerformanceTraceRouter,
        orientation: Orientation,
        themeColors: Provider<ThemeColors>
    ) : ScoreViewHolder(binding.root, actionModelListener, documentRepository, performanceTraceRepository, orientation, themeColors) {

        /**
         * Read once at construction; pickScoreSize chooses between them with the configuration
         * current at each bind.
         */
        private val compactThreshold = getResources().getInteger(R.integer.home_score_compact_portrait_length)
        private val wideThreshold = getResources().getInteger(R.integer.home_score_wide_landscape_length)

        override fun bindSimple(singleScoreReportModel: ScoreReportModel) {
            binding.scoreReport = singleScoreReportModel
        }

        override fun bindDetails(singleScoreReportModel: ScoreReportModel) {
            binding.scoreReport = singleScoreReportModel
            getScoreView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(pickScoreSize(singleScoreReportModel)))
        }

        /**
         * Score texts longer than the threshold for the current orientation get the large2 size;
         * all others get extralarge.
         */
        private fun pickScoreSize(singleScoreReportModel: ScoreReportModel): Int {
            val threshold = if (getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) compactThreshold else wideThreshold
            return if (singleScoreReportModel.getScoreText().length > threshold) R.dimen.text_size_label_large2 else R.dimen.text_size_label_extralarge
        }

        override fun errorView(): TextView = binding.detailView

        override fun getScoreView(): TextView = binding.valueView

        override fun getTitleView(): TextView = binding.labelView
    }

    /**
     * Template for score-report cards. bind chooses the error or the score state, and subclasses
     * supply the views and data-binding models through the abstract methods.
     */
    abstract class ScoreViewHolder(itemView: View,
                                   private val actionModelListener: ActionListener?,
                                   private val documentRepository: DocumentRepository,
                                   private val performanceTraceRepository: PerformanceTraceRouter,
                                   private val orientation: Orientation,
                                   private val themeColors: Provider<ThemeColors>
                    ) : RecyclerView.ViewHolder(itemView) {
        private val context = itemView.context
        private val resources: Resources = context.resources

        abstract fun bindSimple(singleScoreReportModel: ScoreReportModel)

        abstract fun bindDetails(singleScoreReportModel: ScoreReportModel)

        abstract fun errorView(): TextView

        abstract fun getScoreView(): TextView

        abstract fun getTitleView(): TextView

        /**
         * Registered once per holder; the delegate reads the item view's clickability when
         * accessibility asks, so bind only has to update isClickable.
         */
        init {
            attachAccessibility(itemView)
        }

        fun getResources(): Resources = resources

        /**
         * The click listener is cleared first because holders are recycled. It is added back only
         * when the score message is empty.
         */
        fun bind(chartItem: ChartItem) {
            itemView.setOnClickListener(null)
            itemView.isClickable = false
            // A model of any other type gives an error card showing the item's own message, or the
            // no-records string when that message is empty.
            if (chartItem.chartReportModel !is ScoreReportModel) {
                // A placeholder ScoreReportModel keeps the data-binding layout supplied with a
                // non-null model on the error path.
                val chartModel = ScoreReportModel()
                chartModel.chartErrorMessage = chartItem.chartReportModel.chartErrorMessage.ifEmpty {
                    resources.getString(R.string.no_records_to_display)
                }
                errorView().text = chartModel.chartErrorMessage
                getTitleView().text = chartItem.chartMetadata.title
                errorView().visibility = View.VISIBLE
                getTitleView().visibility = View.VISIBLE
                getScoreView().visibility = View.GONE
                bindSimple(chartModel)
            } else {
                val singleScoreReportModel = chartItem.chartReportModel
                getScoreView().visibility = View.VISIBLE
                performanceTraceRepository.startTraceMetadata(
                    TraceBundleFactory.createVisualizationReportMetadata(
                        singleScoreReportModel.getChartTitle(),
                        singleScoreReportModel.chartReportId,
                        singleScoreReportModel.reportType?.name
                    )
                )
                bindDetails(singleScoreReportModel)
                // The theme text color is passed in as the fallback, and a BLACK result is
                // replaced by the same color, so a plain black score never appears on dark themes.
                val color: Int = singleScoreReportModel.getScoreTextColor(themeColors.get().textColor)
                if (color == Color.BLACK) {
                    getScoreView().setTextColor(themeColors.get().textColor)
                } else {
                    getScoreView().setTextColor(color)
                }
                // A non-empty metadata title wins; a null or empty one falls back to the report's
                // own chart title.
                getTitleView().text = chartItem.chartMetadata.title.takeIf { !it.isNullOrEmpty() } ?: singleScoreReportModel.getChartTitle()
                val scoreMessage = getScoreMessage(singleScoreReportModel)
                errorView().text = scoreMessage
                // Both zero-error and error models produce a message, so only a clean score
                // becomes clickable.
                if (TextUtils.isEmpty(scoreMessage)) {
                    itemView.setOnClickListener {
                        onItemClick(this, chartItem, singleScoreReportModel, it)
                    }
                }
            }
        }

        /**
         * Navigation also needs a listener and a redirection and no zero error. The orientation's
         * displayValue is passed along to the click helper.
         */
        private fun onItemClick(holder: ScoreViewHolder, chartItem: ChartItem, singleScoreReportModel: ScoreReportModel, view: View) {
            if (holder.actionModelListener != null && chartItem.chartMetadata.redirection != null && !singleScoreReportModel.isZeroError()) {
                ChartHelper.handleChartClick(
                    chartItem,
                    holder.actionModelListener,
                    holder.documentRepository,
                    holder.orientation.displayValue
                )
            }
        }

        /**
         * A zero error is checked first and gets the period-specific no-data string; other errors
         * show the model's message, and valid scores give an empty string.
         */
        private fun getScoreMessage(scoreModel: ScoreReportModel): String {
            val message: String
            message = if (scoreModel.isZeroError()) {
                resources.getString(R.string.no_score_data_available_for_this_period)
            } else if (scoreModel.isError) {
                scoreModel.chartErrorMessage

            } else {
                ""
            }
            return message
        }

    }
}
