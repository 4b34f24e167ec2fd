/*
 * Shows a list of chart entry cards in a RecyclerView, one card per ChartEntryLabel, and picks one
 * of four card layouts from each entry's header type. updateData swaps the list in, and
 * setVisualization and setNavigationExists supply the shared state that onBindViewHolder reads to
 * decide on tap navigation, the arrow and the accessibility pattern icon. setVisualization must be
 * called before any bind that builds a pattern icon, because createPatternDrawable reads the
 * visualization type without a null check. Each nested view holder fills its own binding from the
 * entry and exposes its arrow, pattern image and card views so the adapter can handle them the
 * same way.
 */
package app.visualization

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.IndicatorDirection
import com.zennetec.sdk.rest.models.visualization.SingleScoreDataMetadata
import com.zennetec.sdk.rest.models.visualization.Target
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import app.state.ThemeColors
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.abs
import app.chart.BarHighlightHelper
import app.chart.ChartIconFactory
import app.chart.buildShadowOffsets
import app.upload2.setGone
import app.upload2.setVisible
import diff.ListDiffCallback
import app.res.R
import graphics.dashed.VerticalDashedLineDrawable
import app.databinding2.DetailBinding5
import app.databinding2.DurationHeaderBinding
import app.databinding2.ItemHeaderBinding2
import app.databinding2.ItemStatusBinding4

/**
 * Adapter whose view holders are all cast to one generic type, so onBindViewHolder can treat every
 * card layout alike.
 */
class VisualizationAdapter2(
    private val navigationListener: VisualizationListener,
    private val themeColors: ThemeColors,
    private val isDarkTheme: Boolean,
    private val useAppiumContentDescription: Boolean
) :
    RecyclerView.Adapter<VisualizationAdapter2.VisualizationViewHolder<ViewDataBinding, ChartEntryLabel>>() {

    /**
     * Stays null until setVisualization is called; while it is null, cards get no click action and
     * no pattern icon.
     */
    private var visualization: Visualization? = null
    /**
     * Kept only so updateData can compare the size of the previous category selection with the
     * next one.
     */
    private var selectedCategories: List<ChartCategory> = emptyList()
    /**
     * Backing list for the adapter; updateData clears and refills it in place, so any earlier copy
     * has to be taken before the clear.
     */
    private val items = ArrayList<ChartEntryLabel>()
    /**
     * Pattern icons cached by pattern index and shared by all cards, so each index is built once
     * for the adapter's lifetime.
     */
    private val patternDrawables = LinkedHashMap<Int, BitmapDrawable>()
    private var navigationExists: Boolean = false
    private var accessibilityEnabled: Boolean = false

    override fun getItemCount(): Int = items.size

    /**
     * Sets the card's tap action and arrow first, then binds the content, then shows either the
     * pattern icon or a plain background.
     */
    override fun onBindViewHolder(holder: VisualizationViewHolder<ViewDataBinding, ChartEntryLabel>, position: Int) {
        val cardView = holder.getCardView()
        visualization?.let { safeViz ->
            if (ChartDataMapper2.isSingleTableSource(
                    navigationExists,
                    safeViz
                )
            ) {
                // The arrow shows only when the list holds exactly one entry; with two or more
                // entries the cards stay tappable but show no arrow.
                if (itemCount == 1) {
                    holder.getArrowView().setVisible()
                } else {
                    holder.getArrowView().setGone()
                }
                // The lambda captures the position at bind time and reads items at that index when
                // the card is tapped.
                cardView.setOnClickListener {
                    navigationListener.onVisualizationEntry(
                        visualization!!,
                        items[position].entryInfo
                    )
                }
            } else {
                // Cleared explicitly because recycled holders may still carry a listener from an
                // earlier bind.
                cardView.setOnClickListener(null)
                holder.getArrowView().setGone()
            }
        } ?: run {
            cardView.setOnClickListener(null)
            holder.getArrowView().setGone()
        }
        holder.bind(items[position])
        // The icon index comes from the holder, so a PA card with targets shown uses rowIndex + 1
        // while the other layouts use rowIndex directly.
        if (accessibilityEnabled) {
            visualization?.let {
                val pattern = holder.getPatternIndex(items, position)
                val patternDrawable = createPatternDrawable(holder.binding.root.context, pattern)
                holder.getAccessibleShape().setImageDrawable(patternDrawable)
                holder.getAccessibleShape().setVisible()
            }
        } else {
            holder.getAccessibleShape().setGone()
            // Runs only when accessibility is off; the pattern icon view is hidden in that case.
            cardView.setBackgroundColor(items[position].entryInfo.columnIndex)
        }
    }

    /**
     * The view type is the header type value from getItemViewType. Any value that is not duration,
     * long or PA, including the 0 fallback, produces a simple header.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisualizationViewHolder<ViewDataBinding, ChartEntryLabel> {
        when (viewType) {
            HeaderStyle.DURATION_HEADER.value -> {
                val binding =
                    DataBindingUtil.inflate<DurationHeaderBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_chart_header_duration, parent, false)
                return VisualizationViewHolder.DurationHeaderViewHolder(
                    binding.root,
                    binding,
                    themeColors,
                    isDarkTheme
                ) as VisualizationViewHolder<ViewDataBinding, ChartEntryLabel>
            }

            HeaderStyle.LONG_HEADER_WITH_SUBTITLE.value -> {
                val binding = DataBindingUtil.inflate<ItemStatusBinding4>(
                    LayoutInflater.from(parent.context), R.layout.item_chart_header_long, parent, false
                )
                return VisualizationViewHolder.LongHeaderViewHolder(
                    binding.root,
                    binding,
                    themeColors,
                    isDarkTheme
                ) as VisualizationViewHolder<ViewDataBinding, ChartEntryLabel>
            }

            HeaderStyle.PA.value -> {
                val binding = DataBindingUtil.inflate<DetailBinding5>(
                    LayoutInflater.from(parent.context), R.layout.item_chart_header_pa, parent, false
                )
                // Target details are shown unless every PA item has its target disabled
                val anyWithTarget = items.any { it is VisualizationEntryInfo && it.isTargetEnabled }
                return VisualizationViewHolder.PerformanceViewHolder(
                    binding.root,
                    binding,
                    themeColors,
                    isDarkTheme,
                    useAppiumContentDescription,
                    anyWithTarget
                ) as VisualizationViewHolder<ViewDataBinding, ChartEntryLabel>
            }

            else -> {
                val binding = DataBindingUtil.inflate<ItemHeaderBinding2>(
                    LayoutInflater.from(parent.context), R.layout.item_chart_header, parent, false
                )
                return VisualizationViewHolder.SimpleHeaderViewHolder(
                    binding.root,
                    binding,
                    themeColors,
                    isDarkTheme
                ) as VisualizationViewHolder<ViewDataBinding, ChartEntryLabel>
            }
        }
    }

    /**
     * Two update paths: the same number of selected categories means a full reset, and a different
     * number means an animated diff.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(
        newData: List<ChartEntryLabel>,
        newSelectedCategories: List<ChartCategory>,
        recyclerView: RecyclerView,
        isAccessibilityEnabled: Boolean
    ) {
        accessibilityEnabled = isAccessibilityEnabled
        // Equal counts scroll back to the top and rebind every row, for example when switching
        // from one set of three categories to another set of three.
        if (selectedCategories.size == newSelectedCategories.size) {
            recyclerView.scrollToPosition(0)
            items.clear()
            items.addAll(newData)
            notifyDataSetChanged()
        } else {
            // A copy is needed because the next line empties items, and DiffUtil must compare the
            // old rows against the refilled list.
            val oldList = ArrayList(items)
            items.clear()
            items.addAll(newData)
            val diffResult = DiffUtil.calculateDiff(VisualizationDiffCallback(oldList, items))
            diffResult.dispatchUpdatesTo(this)
        }
        // Stored after the update, so the next call compares against this selection.
        this.selectedCategories = newSelectedCategories
    }

    fun setNavigationExists(isNavigationExists: Boolean) {
        this.navigationExists = isNavigationExists
    }

    fun setVisualization(visualization: Visualization) {
        this.visualization = visualization
    }

    /**
     * Falls back to 0 when the position is out of range or the entry has no header type.
     */
    override fun getItemViewType(position: Int): Int {
        return items.getOrNull(position)?.entryInfo?.headerType?.value
            ?: 0
    }

    class VisualizationDiffCallback(
        oldList: ArrayList<ChartEntryLabel>,
        newList: List<ChartEntryLabel>
    ) : ListDiffCallback<ChartEntryLabel>(oldList, newList) {
        /**
         * Always false, so every row that DiffUtil matches as the same item is still rebound with
         * the new content.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = false
    }

    /**
     * Looks up the cache first. On a miss it builds a tiled icon for vertical bar, pie and donut
     * charts and a dashed vertical line bitmap for every other type, then caches the result under
     * the index.
     */
    private fun createPatternDrawable(context: Context, position: Int): Drawable {
        val chartIconFactory = ChartIconFactory(context, false, isDarkTheme)
        // The cache key is the index alone, so an icon built for one chart type is reused even
        // after setVisualization switches to another type.
        if (patternDrawables.containsKey(position)) {
            return patternDrawables[position]!!
        }
        return when (visualization!!.type) {
            VisualizationType.VERTICAL_BAR, VisualizationType.PIE, VisualizationType.DONUT -> {
                val drawable = chartIconFactory.createTiledDrawable(position)
                patternDrawables[position] = drawable
                drawable
            }

            else -> {
                val patterns = buildShadowOffsets(context)
                // This maps a pattern index to an entry in the shadow offsets. With 4 offsets,
                // index 3 gives entry 2 and index 6 gives entry 2 (6 % 4). Index 4 gives entry 3,
                // because only index 0 and indexes greater than the size wrap.
                val pattern = if (position > patterns.size || position == 0)
                    position % patterns.size
                else position - 1
                // The chosen shadow offset supplies the dash length and gap, with no phase shift.
                val pathEffect =
                    DashPathEffect(
                        floatArrayOf(
                            patterns[pattern].getWidth(),
                            patterns[pattern].getSpace()
                        ), 0f
                    )
                val lineLength = context.resources.getDimension(R.dimen.chart_pattern_line_length).toInt()
                val lineWidth = context.resources.getDimensionPixelSize(R.dimen.chart_pattern_line_width)
                // The line is drawn in the theme's primary colour and rendered into a bitmap of
                // lineLength by lineWidth pixels for the ImageView.
                val drawable = VerticalDashedLineDrawable(
                    ChartDataMapper2.resolveChartColor(context, R.attr.colorPrimary, true, themeColors),
                    pathEffect,
                    context.resources.getDimension(R.dimen.chart_pattern_stroke_width),
                    lineLength,
                    lineWidth
                )
                val bitmapDrawable = BitmapDrawable(
                    context.resources, drawable.toBitmap(lineLength, lineWidth)
                )
                patternDrawables[position] = bitmapDrawable
                bitmapDrawable
            }
        }
    }

    /**
     * Base holder: each layout binds an entry, reports the index for its pattern icon, and hands
     * back its arrow, pattern image and card views.
     */
    abstract class VisualizationViewHolder<T : ViewDataBinding, V : ChartEntryLabel>(
        itemView: View,
        val binding: T,
        val themeColors: ThemeColors,
        val isDarkTheme: Boolean
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Taken from the binding's root view and used for string and resource lookups in every
         * subclass.
         */
        protected val context: Context = binding.root.context

        abstract fun bind(item: V)

        abstract fun getPatternIndex(data: List<ChartEntryLabel>, position: Int): Int

        abstract fun getArrowView(): View
        abstract fun getAccessibleShape(): ImageView
        abstract fun getCardView(): FrameLayout

        /**
         * Long header card; when the entry has a total it shows the value's share of that total,
         * otherwise just the value text.
         */
        class LongHeaderViewHolder(
            itemView: View,
            binding: ItemStatusBinding4,
            themeColors: ThemeColors,
            isDarkTheme: Boolean
        ) : VisualizationViewHolder<ItemStatusBinding4, ChartEntryLabel>(itemView, binding, themeColors, isDarkTheme) {

            /**
             * The share is |y| / total * 100 with two decimals; for example y = -30 and total =
             * 120 give 25. The hint holds the value, label and share, and the subtitle holds the
             * formatted total.
             */
            private fun formatAndSetTotal(total: Float, y: Float, sourceValue: String, format: Format, reportLabel: String, type: FieldType) {
                val totalStr = ChartDataMapper2.formatTotal(total.toDouble(), context, format, type)
                val gaugePercentage = BarHighlightHelper.formatNumber((abs(y.toDouble()) / total) * 100, 2)
                val hint = context.getString(R.string.content_desc_donut_meter_with_taskcount, sourceValue, reportLabel, gaugePercentage)
                val sourceTo = context.resources.getString(R.string.content_desc_donut_meter_total, totalStr, reportLabel)
                binding.setHint(hint)
                binding.setSubtitle(sourceTo)
            }

            /**
             * The subtitle is blanked so a recycled card does not keep a total from an earlier
             * entry.
             */
            private fun updateLabelOnly(value: String) {
                binding.setHint(value)
                binding.setSubtitle("")
            }

            /**
             * minValue acts as the total and scale as the amount. Format(0) is used when the entry
             * has no format and an empty label when it has no subtitle.
             */
            override fun bind(item: ChartEntryLabel) {
                val settings = item.entryInfo
                val valueStr = item.getDisplayValue(context)
                val total = settings.minValue
                if (total != null) {
                    formatAndSetTotal(total, settings.scale, valueStr, settings.format ?: Format(0), settings.subtitle ?: "", settings.fieldType)
                } else {
                    updateLabelOnly(valueStr)
                }
                binding.setTitle(settings.displayText)
                binding.setItem(themeColors)
                binding.setSelected(isDarkTheme)
                binding.setBadgeCount(settings.columnIndex)
            }

            override fun getPatternIndex(data: List<ChartEntryLabel>, position: Int): Int {
                return data[position].entryInfo.rowIndex
            }

            override fun getArrowView(): View = binding.arrow

            override fun getAccessibleShape(): ImageView = binding.accessibleShape

            override fun getCardView(): FrameLayout = binding.ChartHeaderCard
        }

        /**
         * PA card showing a value, its change since the previous entry, the date labels and, when
         * isTargetVisible is set, the target and the gap to it.
         */
        class PerformanceViewHolder(
            itemView: View,
            binding: DetailBinding5,
            themeColors: ThemeColors,
            isDarkTheme: Boolean,
            private val useAppiumContentDescription: Boolean,
            private val isTargetVisible: Boolean
        ) : VisualizationViewHolder<DetailBinding5, VisualizationEntryInfo>(itemView, binding, themeColors, isDarkTheme) {

            /**
             * Only the sign of change is used: a positive value gives UP, a negative one DOWN, and
             * zero STEADY; the colour is passed in by the caller.
             */
            private fun updateChangeArrow(change: Float, changeColor: Int) {
                val arrowView = binding.arrowTextView
                arrowView.setVisible()
                val trend = when {
                    change > 0f -> Change.Trend.UP
                    change < 0f -> Change.Trend.DOWN
                    else -> Change.Trend.STEADY
                }
                with(ChartStyles) { trend.bindTrendIcon(binding.arrowTextView, context, changeColor, useAppiumContentDescription) }
            }

            /**
             * Hidden when formatting yields null or empty text, so the date row takes no space.
             */
            private fun updateScoreDates(scoreDates: List<String>) {
                val formatted = ScoreFormatter.formatScoreDates(scoreDates, ChartValueFormatter.AggregateType.LATEST, context)
                binding.dateTextView.text = formatted
                if (formatted.isNullOrEmpty()) {
                    binding.dateTextView.setGone()
                } else {
                    binding.dateTextView.setVisible()
                }
            }

            /**
             * Reads the first element of the previous entry's data only when that data is a
             * MutableList. With no previous entry, no data or no hint, the label is cleared and
             * hidden.
             */
            private fun updateFromDate(entryInfo: PAEntryInfo) {
                val previousEntries = entryInfo.previousEntry?.data as? MutableList<*>
                val category = previousEntries?.firstOrNull() as ChartColumnSettings?
                val hint = category?.hint?.let { ScoreFormatter.formatPeriodLabel(listOf(it), context) }
                binding.fromDateTextView.text = hint
                if (hint.isNullOrEmpty()) {
                    binding.fromDateTextView.setGone()
                } else {
                    binding.fromDateTextView.setVisible()
                }
            }

            @SuppressLint("SetTextI18n")
            private fun updateTarget(entryInfo: PAEntryInfo, direction: IndicatorDirection) {
                // A missing deviation counts as 0, which takes the branch without a percentage.
                val diff = entryInfo.deviation ?: 0f
                val value = BarHighlightHelper.formatNumber(entryInfo.deviation?.toDouble() ?: 0.0, entryInfo.format?.precision ?: 0)
                val formatCurrency = value.applyUnitFormat(entryInfo.format?.unitFormat)
                // The target is formatted with one decimal, while the deviation uses the entry's
                // own precision, or 0 when there is none.
                val formatTarget = entryInfo.target.formatTargetValue(entryInfo.format, 1)
                if (formatTarget.isNullOrEmpty() || entryInfo.target == null) {
                    binding.labelText.text = context.getString(R.string.metric_target)
                    binding.statusText.text = context.getString(R.string.performance_meter_default)
                } else {
                    val targetValue = entryInfo.target?.value
                    // When the target value is null the label keeps whatever text it already had.
                    if (targetValue != null) {
                        binding.labelText.text = formatTarget.truncateLabel()
                    }
                    if (diff == 0.0f) {
                        binding.statusText.text = formatCurrency.truncateLabel()
                    } else {
                        val percentage = computeGap(diff, entryInfo.target, targetValue, direction)
                        val str = percentage.formatPercent()
                        binding.statusText.text = "${formatCurrency.truncateLabel()} ($str)"
                    }
                }
            }

            /**
             * Puts the number into the "{0}" slot of the unit format; with no format the number is
             * returned unchanged.
             */
            private fun String.applyUnitFormat(format: String?): String {
                if (format != null) {
                    return format.replace("{0}", this)
                }
                return this
            }

            /**
             * A whole-number percent uses "#%", so 0.25 prints as 25%. Anything else uses "#.0%",
             * so 0.125 prints as 12.5%. DecimalFormat multiplies by 100 for the percent sign.
             */
            private fun Double.formatPercent(): String {
                val fractionDigits = if (100 * this % 1 == 0.0) 0 else 2
                val format = DecimalFormat()
                format.minimumIntegerDigits = 1
                format.minimumFractionDigits = fractionDigits
                format.maximumFractionDigits = fractionDigits
                val plain = BigDecimal(this).stripTrailingZeros().toPlainString()
                val decimal = BigDecimal(plain)
                if (fractionDigits == 0) {
                    format.applyPattern("#%")
                } else {
                    format.applyPattern("#.0%")
                }
                return format.format(decimal)
            }

            /**
             * Returns null when there is no format or no unit format. A missing target value is
             * formatted as 0.
             */
            private fun Target?.formatTargetValue(formattersConfig: Format?, decimalPrecision: Int): String? {
                val unitFormat = formattersConfig?.unitFormat ?: return null
                val targetValue = this?.value?.toDouble() ?: 0.0
                return unitFormat.replace("{0}", BarHighlightHelper.formatNumber(targetValue, decimalPrecision))
            }

            /**
             * An empty string means "no change to show"; updateChange relies on this to swap in
             * the empty-state view.
             */
            private fun formatChangeText(context: Context, value: Float?, percent: Float?): String {
                if (value == null) {
                    return ""
                }
                var text = ChartDataMapper2.formatValue(value, Format(1)) ?: ""
                if (percent != null) {
                    val percentText = ChartDataMapper2.formatValue(percent, Format(1))
                    text = context.getString(R.string.change_with_percentage, text, percentText)
                }
                return text
            }

            /**
             * The gap becomes a fraction of the target when a target object exists and its value
             * is positive; otherwise the raw gap is used. For example, gap -5 and target 20 give
             * -0.25, and with direction NONE the result is 0.25.
             */
            private fun computeGap(gap: Float, pointTarget: Target?, targetValue: Float?, direction: IndicatorDirection): Double {
                val number: Number = if (pointTarget != null && targetValue != null && targetValue > 0f) {
                    gap / targetValue
                } else {
                    gap / 1.0
                }
                return if (direction == IndicatorDirection.NONE) abs(number.toDouble()) else number.toDouble()
            }

            // Labels longer than ten characters are cut and end with "..."
            private fun String?.truncateLabel(): String {
                if (this.isNullOrEmpty()) {
                    return ""
                }
                if (this.length > 10) {
                    return this.substring(0, 10) + "..."
                }
                return this
            }

            /**
             * Resets the change row to its visible default on every bind, then fills it from one
             * of three cases. The colour comes from the delta and direction and is applied last in
             * every case.
             */
            private fun updateChange(entryInfo: PAEntryInfo, direction: IndicatorDirection) {
                val diffVal = entryInfo.valueDelta
                val color = ChartDataMapper2.resolveIndicatorColor(themeColors, diffVal?.toDouble(), direction)
                binding.arrowTextView.setGone()
                binding.changeDataContainer.setVisible()
                binding.changeEmptyStateTextView.setGone()
                var changeText: CharSequence? = null

                when {
                    // A zero delta shows zero change and zero percent. The trend arrow stays
                    // hidden from the reset above.
                    diffVal == 0.0f -> {
                        changeText = formatChangeText(context, 0.0f, 0.0f)
                    }

                    // The arrow and text appear only when both the delta and the previous value
                    // exist; if either is missing, changeText stays null and the empty state is
                    // shown.
                    entryInfo.previousEntry != null -> {
                        val previousValueAxis = entryInfo.previousEntry?.y
                        if (diffVal != null && previousValueAxis != null) {
                            updateChangeArrow(diffVal, color)
                            // A previous value of 0 leaves out the percentage rather than dividing
                            // by zero. Otherwise a delta of 5 on a previous value of 20 gives 25.
                            changeText = if (entryInfo.previousEntry?.y == 0f) {
                                formatChangeText(context, diffVal, null)
                            } else {
                                formatChangeText(context, diffVal, (diffVal / previousValueAxis) * 100)
                            }
                        }
                    }

                    else -> {
                        // With no previous entry, a missing delta draws a steady arrow, but the
                        // text is still empty because formatChangeText receives null.
                        updateChangeArrow(diffVal ?: 0.0f, color)
                        changeText = formatChangeText(context, diffVal, 0.0f)
                    }
                }

                // formatChangeText returns an empty string only when the delta is null. That case
                // swaps the change row for the empty-state text, as does having no change text.
                if (changeText.isNullOrEmpty()) {
                    binding.changeDataContainer.setGone()
                    binding.changeEmptyStateTextView.setVisible()
                } else {
                    binding.countText.text = changeText
                }

                binding.countText.setTextColor(color)
            }

            /**
             * Requires item.entryInfo to be a PAEntryInfo, since the cast below has no fallback.
             */
            override fun bind(item: VisualizationEntryInfo) {
                val data = item.visualization
                val scoreData = data?.let { ScoreMapper { themeColors }.map(it) }
                val metrics = item.visualization?.data?.resultList?.firstOrNull()?.response
                val metadata = metrics?.metadata as? SingleScoreDataMetadata

                // isDarkTheme is passed to setExpanded, matching the other holders, which pass it
                // through their own binding setters.
                binding.setScreenTheme(themeColors)

                binding.setExpanded(isDarkTheme)
                val dataSourceLabel = metrics?.metadata?.dataSourceLabel

                if (!dataSourceLabel.isNullOrEmpty()) {
                    binding.label1.setVisible()
                    binding.setSubtitle(dataSourceLabel)
                } else {
                    binding.label1.setGone()
                }

                val targetInfo = item.entryInfo as PAEntryInfo
                val label = item.getDisplayValue(context)
                binding.setTitle(label)
                binding.valueText.setTextColor(themeColors.primaryTextColor())
                // A missing metadata object or direction means NONE, which makes computeGap report
                // the gap as an absolute value.
                val direction =  metadata?.indicatorDirection ?: IndicatorDirection.NONE
                updateChange(targetInfo, direction)
                updateFromDate(targetInfo)
                // Dates are only shown when the item carries a visualization. The mapped score
                // data itself is not read beyond this null check.
                scoreData?.let { updateScoreDates(listOf(targetInfo.hint)) }
                if (isTargetVisible) {
                    binding.targetAndGapContainer.setVisible()
                    val direction =
                        metadata?.indicatorDirection ?: IndicatorDirection.NONE
                    updateTarget(targetInfo, direction)
                } else {
                    binding.targetAndGapContainer.setGone()
                }
            }

            /**
             * The shift of one keeps PA cards with targets on different pattern icons from those
             * without; for example, rowIndex 2 becomes pattern 3.
             */
            override fun getPatternIndex(data: List<ChartEntryLabel>, position: Int): Int {
                return if (isTargetVisible) data[position].entryInfo.rowIndex + 1 else data[position].entryInfo.rowIndex
            }

            override fun getArrowView(): View = binding.arrow

            override fun getAccessibleShape(): ImageView = binding.accessibleShape

            override fun getCardView(): FrameLayout = binding.ChartHeaderCard
        }

        /**
         * Duration header card; only donut and pie entries that carry a total show the total line.
         */
        class DurationHeaderViewHolder(
            itemView: View,
            binding: DurationHeaderBinding,
            themeColors: ThemeColors,
            isDarkTheme: Boolean
        ) : VisualizationViewHolder<DurationHeaderBinding, ChartEntryLabel>(itemView, binding, themeColors, isDarkTheme) {

            /**
             * Uses the same |y| / total * 100 share as the long header. The total text gets an
             * empty label, and the title holds the value with its share.
             */
            private fun formatAndSetTotal(total: Float, y: Float, sourceValue: String, format: Format?, type: FieldType) {
                val totalStr = ChartDataMapper2.formatTotal(total.toDouble(), context, format, type)
                val gaugePercentage = BarHighlightHelper.formatNumber((abs(y.toDouble()) / total) * 100, 2)
                val hint = context.getString(R.string.content_desc_donut_meter, sourceValue, gaugePercentage)
                binding.total.text = context.getString(R.string.content_desc_donut_meter_total, totalStr, "")
                binding.setTitle(hint)
            }

            override fun bind(item: ChartEntryLabel) {
                binding.setTheme(themeColors)
                binding.setDarkTheme(isDarkTheme)
                binding.setItem(item)

                val info = item.entryInfo
                // Non-donut, non-pie entries hide the total and show only the display value as the
                // title.
                if (info.visualizationType != VisualizationType.DONUT && info.visualizationType != VisualizationType.PIE) {
                    binding.total.setGone()
                    binding.setTitle(item.getDisplayValue(context))
                } else {
                    // minValue is treated as the total here; when it is null the total row is
                    // hidden and the title keeps whatever the binding set.
                    info.minValue?.let { maxVal ->
                        formatAndSetTotal(maxVal, info.scale, item.getDisplayValue(context), info.format, info.fieldType)
                        binding.total.setVisible()
                    } ?: binding.total.setGone()
                }
            }

            override fun getPatternIndex(data: List<ChartEntryLabel>, position: Int): Int {
                return data[position].entryInfo.rowIndex
            }

            override fun getArrowView(): View = binding.arrow

            override fun getAccessibleShape(): ImageView = binding.accessibleShape

            override fun getCardView(): FrameLayout = binding.ChartHeaderCard
        }

        /**
         * Plain header card that binds the theme, the entry and its display value as the title.
         */
        class SimpleHeaderViewHolder(
            itemView: View,
            binding: ItemHeaderBinding2,
            themeColors: ThemeColors,
            isDarkTheme: Boolean
        ) : VisualizationViewHolder<ItemHeaderBinding2, ChartEntryLabel>(itemView, binding, themeColors, isDarkTheme) {
            override fun bind(item: ChartEntryLabel) {
                binding.setTheme(themeColors)
                // isDarkTheme is passed to setLoading, the same way the other holders pass it to
                // their own binding setters.
                binding.setLoading(isDarkTheme)
                binding.setHeader(item)
                binding.setTitle(item.getDisplayValue(context))
            }

            override fun getPatternIndex(data: List<ChartEntryLabel>, position: Int): Int {
                return data[position].entryInfo.rowIndex
            }

            override fun getArrowView(): View = binding.arrow

            override fun getAccessibleShape(): ImageView = binding.accessibleShape

            override fun getCardView(): FrameLayout = binding.ChartHeaderCard
        }
    }

}
