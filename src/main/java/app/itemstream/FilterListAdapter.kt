/*
 * Drives a RecyclerView of report filter rows. It picks one of nine row layouts from the runtime
 * class of each CellFilter and binds it to a holder that shows and edits that filter. The filter
 * list, the server formatting properties and the helpers live in the companion object, so every
 * adapter instance and every holder shares them. Edits flow from a row's widgets into
 * saveFilterValue, a text watcher or a slider callback; these change the filter model and then
 * tell the hosting Context, when it implements FilterHost, through onFilterEdited and setLoading.
 * Each bind starts trace metadata first and records the render trace last, and numbers are shown
 * with the server locale and the filter's pattern, then turned back into plain numbers while an
 * input is edited.
 */
package app.itemstream

import app.upload2.AccessibilityHelper
import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.jaygoo.widget.SeekBar
import com.zennetec.mobilesky.utils.DateTimeUtils
import com.zennetec.nowchat.R
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.filters.BooleanFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter
import app.databinding2.BoxFilterBinding
import app.databinding2.DurationFilterBinding
import app.databinding2.FilterBinding
import app.databinding2.FilterEditBinding
import app.databinding2.FiltersBinding
import app.databinding2.ListFilterBinding
import app.databinding2.RadioOptionsBinding
import app.databinding2.SliderFilterBinding
import app.databinding2.SortingBinding
import diff.ListDiffCallback
import javax.inject.Provider as ValueProvider
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Currency
import java.util.Locale
import list.ItemConsumer
import logging.AppLogger
import app.di.factories3.PerformanceTraceRouter
import app.res.ResourceIds2
import app.res.ResourceIds3
import app.res.ResourceIdsExtra
import app.settings2.ClockSettings
import app.state.ThemeColors
import app.trace.metadata.Trace2
import app.trace.metadata.TraceBundleFactory

/**
 * The stored Context is passed to every bind, so host callbacks go to this Context rather than to
 * the parent view's. The theme colors are fetched from the provider once per bind, so changed
 * colors appear on the next rebind.
 */
class FilterListAdapter(
    private val themeColorsProvider: ValueProvider<ThemeColors>,
    private var context: Context,
    private val performanceTraceRepository: PerformanceTraceRouter,
    private val serverPropertiesRepo: ServerPropertiesPreferences?,
    private val filterPropertyProvider: ClockSettings,
    private val dateFilterTimeFormat: TimeFormatHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Writes into companion state shared by all instances and holders. The most recently
        // constructed adapter decides the locale and duration labels that every row uses, and a
        // null argument returns them to device defaults and resources.
        serverProperties = serverPropertiesRepo
    }

    /**
     * Receives a filter when a whole row is tapped: the generic, sorting and list rows and the
     * date footer. It stays null until setListener is called, and then those taps do nothing.
     */
    private var listener: ItemConsumer<CellFilter>? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Delegates to getViewType so the type matches both the layout chosen in
        // onCreateViewHolder and the casts in onBindViewHolder.
        return getViewType(items.get(position))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val themeColors = themeColorsProvider.get()
        val filter = items.get(position)
        val filterListener = listener
        // The holder class was created from this same view type in onCreateViewHolder, so each
        // cast matches. The else branch receives type 8, which is any filter that none of the
        // known subclasses matched.
        when (getViewType(filter)) {
            FilterHelper.TYPE_BOX -> (holder as BoxFilterViewHolder).bind(filter as BoxFilter, themeColors!!, context, performanceTraceRepository)
            FilterHelper.TYPE_DATE -> (holder as DateFilterViewHolder).bind(filter as DateFilter, filterListener, themeColors!!, context, performanceTraceRepository, filterPropertyProvider, dateFilterTimeFormat)
            FilterHelper.TYPE_TEXT -> (holder as TextFilterViewHolder).bind(filter as TextFilter, themeColors!!, context, performanceTraceRepository)
            // Slider, list and sorting rows receive the FilterHost resolved here. Most other rows
            // look it up from the Context themselves each time they need it.
            FilterHelper.TYPE_SLIDER -> (holder as SliderFilterViewHolder).bind(filter as SliderFilter, themeColors!!, context, getFilterListener(context), performanceTraceRepository)
            FilterHelper.TYPE_LIST -> (holder as ListFilterViewHolder).bind(filter as ListFilter, filterListener, themeColors!!, getFilterListener(context), context, performanceTraceRepository)
            FilterHelper.TYPE_DURATION -> (holder as DurationFilterViewHolder).bind(filter as DurationFilter, filterListener, themeColors!!, context, performanceTraceRepository)
            FilterHelper.TYPE_BOOLEAN -> (holder as BooleanFilterViewHolder).bind(filter as BooleanFilter, themeColors!!, context, performanceTraceRepository)
            FilterHelper.TYPE_ITEM_SORTING -> (holder as ItemSortingViewHolder).bind(filter as ItemSorting, filterListener, themeColors!!, getFilterListener(context), context, performanceTraceRepository)
            else -> (holder as CellFilterViewHolder).bind(filter, filterListener, themeColors!!, performanceTraceRepository)
        }
    }

    /**
     * Inflates one data-binding layout per view type without attaching it to the parent, as
     * RecyclerView requires. Any type outside 0–7 gets the generic filter layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FilterHelper.TYPE_BOX -> BoxFilterViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    ResourceIds2.boxFilterItem,
                    parent,
                    false
                )
            )
            FilterHelper.TYPE_DATE -> DateFilterViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    ResourceIds2.dateFilterItem,
                    parent,
                    false
                )
            )
            FilterHelper.TYPE_TEXT -> TextFilterViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    ResourceIds2.textFilterItem,
                    parent,
                    false
                )
            )
            FilterHelper.TYPE_SLIDER -> SliderFilterViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    ResourceIds2.sliderFilterItem,
                    parent,
                    false
                )
            )
            FilterHelper.TYPE_LIST -> ListFilterViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    ResourceIds2.listFilterItem,
                    parent,
                    false
                )
            )
            FilterHelper.TYPE_DURATION -> DurationFilterViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    ResourceIds2.durationFilterItem,
                    parent,
                    false
                )
            )
            FilterHelper.TYPE_BOOLEAN -> BooleanFilterViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    ResourceIds2.booleanFilterItem,
                    parent,
                    false
                )
            )
            FilterHelper.TYPE_ITEM_SORTING -> ItemSortingViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    ResourceIds2.sortingFilterItem,
                    parent,
                    false
                )
            )
            else -> CellFilterViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    ResourceIds2.filterItem,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Returns the Context itself when it implements FilterHost, and null otherwise. With null,
     * every host callback is skipped without error.
     */
    private fun getFilterListener(context: Context): FilterHost? {
        if (context is FilterHost) return context else return null
    }

    fun refreshItems() {
        // Rebinds every row without diffing or move animations, so changes made to filter objects
        // in place become visible even though the list itself is unchanged.
        notifyDataSetChanged()
    }

    fun setItems(filterItems: List<CellFilter>) {
        // The diff is computed synchronously here, before the shared list is cleared, so the
        // result describes the change from the old contents to the new ones.
        val differ = ListDiffCallback(items, filterItems)
        val result = DiffUtil.calculateDiff(differ)

        items.clear()
        items.addAll(filterItems)
        // Updates are dispatched only after the list holds the new items, so the rebinds
        // RecyclerView triggers read the new filters. Because the list is companion state, every
        // other adapter instance sees the same contents.
        result.dispatchUpdatesTo(this)
    }

    fun setListener(listener: ItemConsumer<CellFilter>) {
        // Replaces any earlier listener. Rows bound before this call keep the listener their click
        // lambdas captured until they are rebound.
        this.listener = listener
    }

    /**
     * Holds the row list, the server formatting properties and the helpers that the static holder
     * classes call without an adapter reference. Its state is static and outlives any single
     * adapter.
     */
    companion object FilterHelper {
        /**
         * Writes the text typed into one of a filter's two value slots (0 = first, else second),
         * keeping whatever the other slot holds; missing slots are filled with empty values.
         */
        @JvmStatic
        fun updateCellFilter(cellFilter: CellFilter, first: String, second: String, position: Int, context: Context) {
            // The selected-values list is changed in place. No host is notified and no other
            // filter state is touched.
            val values = cellFilter.getSelectedValues()
            val slot = if (position == 0) 0 else 1
            // Example: an empty list with position 1 gets two empty pairs; slot 1 then becomes
            // (second, "") while slot 0 stays ("", "").
            while (values.size <= slot) {
                values.add(com.zennetec.sdk.utils.parcelable.Pair("", ""))
            }
            // The second element of the written pair is always empty.
            values[slot] = com.zennetec.sdk.utils.parcelable.Pair(if (slot == 0) first else second, "")
        }

        /**
         * Set from the adapter constructor. When null, getLocale uses the device locale and
         * formatDuration uses only the string resources.
         */
        private var serverProperties: ServerPropertiesPreferences? = null

        /**
         * View-type ids returned by getViewType. They must stay distinct, because RecyclerView
         * uses them to pick recycled holders.
         */
        private const val TYPE_BOX: Int = 3
        private const val TYPE_DATE: Int = 1
        private const val TYPE_TEXT: Int = 0
        private const val TYPE_SLIDER: Int = 2
        private const val TYPE_LIST: Int = 4
        private const val TYPE_DURATION: Int = 5
        private const val TYPE_BOOLEAN: Int = 6
        private const val TYPE_ITEM_SORTING: Int = 7

        /**
         * Type for any CellFilter outside the eight known subclasses. It maps to the generic row
         * and is skipped by hasAnySelectedValue.
         */
        private const val TYPE_FILTERS = 8

        /**
         * Uses the server language and country only when both are non-empty. For example, language
         * "de" with an empty country falls back to Locale.getDefault(). Despite the nullable
         * return type, the result is never null.
         */
        private fun getLocale(): Locale? {
            var locale: Locale? = null
            serverProperties?.apply {
                val languageCode: String = formattingLocaleLanguageCode ?: ""
                val countryCode: String = formattingLocaleCountryCode ?: ""
                if (languageCode.length > 0 && countryCode.length > 0)
                    locale = Locale(languageCode, countryCode)
                else
                    locale = Locale.getDefault()
            }

            // Covers the case where serverProperties is null, so the apply block never ran.
            if (locale == null) locale = Locale.getDefault()

            return locale
        }

        private fun getViewType(filterObject: CellFilter): Int {
            // The first matching is-check wins, so the order of the branches matters only if one
            // filter class extends another.
            return when (filterObject) {
                is BoxFilter -> TYPE_BOX
                is SliderFilter -> TYPE_SLIDER
                is TextFilter -> TYPE_TEXT
                is ListFilter -> TYPE_LIST
                is DateFilter -> TYPE_DATE
                is DurationFilter -> TYPE_DURATION
                is BooleanFilter -> TYPE_BOOLEAN
                is ItemSorting -> TYPE_ITEM_SORTING
                else -> TYPE_FILTERS
            }
        }

        /**
         * Same lookup as the adapter's method, here reachable from the static holder classes.
         */
        private fun getFilterListener(context: Context): FilterHost? {
            if (context is FilterHost) return context else return null
        }

        /**
         * Starts trace metadata tagged with the filter type and id. Each holder's bind calls this
         * first and traceFilterEnd last, and a null router skips both calls.
         */
        private fun traceFilterSelection(
            performanceTraceRepository: PerformanceTraceRouter?,
            filterType: String,
            filterId: String
        ) {
            if (performanceTraceRepository != null) performanceTraceRepository.startTraceMetadata(
                TraceBundleFactory.createFilterMetadata(
                    filterType,
                    filterId
                )
            )
        }

        /**
         * Records the filter-item render trace whose metadata traceFilterSelection started.
         */
        private fun traceFilterEnd(performanceTraceRepository: PerformanceTraceRouter?) {
            if (performanceTraceRepository != null) performanceTraceRepository.recordPerformanceTrace(Trace2.RenderBackendFilterItemUITrace)
        }

        /**
         * Maps the checked id by child position: child 0 gives "" (no selection), child 1 gives
         * "true" and child 2 gives "false". An id matching none of them also gives "". getChildAt
         * returns null past the last child, so the group must hold at least three children.
         */
        fun getSelectedRadioValue(id: Int, radioGroup: RadioGroup): String {
            if (radioGroup.getChildAt(0).id == id) {
                return ""
            } else if (radioGroup.getChildAt(1).id == id) {
                return "true"
            } else if (radioGroup.getChildAt(2).id == id) {
                return "false"
            }
            return ""
        }

        /**
         * Each call builds a new watcher. Callers keep the instance so they can later remove that
         * same watcher.
         */
        fun createTextWatcher(
            context: Context,
            cellFilter: CellFilter,
            position: Int,
            themeColors: ThemeColors
        ): TextWatcher {
            return CellFilterTextWatcher(context, cellFilter, position, themeColors)
        }

        /**
         * Turns a plain number string into display text by parsing it with the device locale and
         * formatting it with the server locale and the filter's pattern. Example: "1234.5" with
         * pattern "#,##0.00" and an en-US server locale becomes "1,234.50". Empty input or an
         * empty pattern returns the input unchanged.
         */
        private fun formatNumber(selectedValue: String, filter: FiltersModel): String {
            var value = selectedValue
            if (selectedValue.isEmpty() || filter.format.formatString.isEmpty()) return selectedValue
            val number: Number?

            // Use default locale
            try {
                // A parse failure is logged and the raw text is returned, so unparseable input is
                // shown exactly as typed.
                number = NumberFormat.getNumberInstance().parse(selectedValue)
            } catch (error: ParseException) {
                AppLogger.e(error)
                return selectedValue
            }

            // With the currency sign removed, the output holds only the number; box rows show the
            // symbol in their own side labels.
            val format = filter.format.formatString.replace("¤", "")

            var numberFormat: NumberFormat =
                NumberFormat.getNumberInstance(getLocale())

            try {
                val decimalFormat = (numberFormat as DecimalFormat)
                // A pattern that DecimalFormat rejects throws IllegalArgumentException, and the
                // "#,##0.#" fallback is used instead.
                decimalFormat.applyPattern(format.trim())
            } catch (error: IllegalArgumentException) {
                numberFormat = DecimalFormat(defaultNumberPattern())
                AppLogger.e(error)
            }

            // NumberFormat.parse reads as far as it can from the start, so "12abc" is formatted as
            // 12.
            number?.let { numberFormat.format(it)?.let { formattedValue -> value = formattedValue } }
            return value
        }

        /**
         * Reverses formatNumber so that an input holds a plain number while it is edited. The text
         * is parsed with the server locale and pattern and rewritten with Number.toString.
         * Example: "(1,234.50)" becomes "-1,234.50", parses to -1234.5 and returns "-1234.5";
         * "1,234" parses to a Long and returns "1234".
         */
        fun normalizeInput(formattedValue: String, filtersModel: FiltersModel): String {
            var value = formattedValue

            if (formattedValue.isEmpty() || filtersModel.format.formatString.isEmpty()) {
                return formattedValue
            }

            var formattedString = formattedValue

            // If it begins with ( then it is either parenthesis format or the
            // user entered this by typing. Either way it is treated as regular minus.
            if (formattedString.startsWith("(")) {
                formattedString = formattedString.replace("(", "-").replace(")", "")
            }

            val format = filtersModel.format.formatString.replace("¤", "")

            var numberFormat: NumberFormat =
                NumberFormat.getNumberInstance(getLocale())

            try {
                val decimalFormat = (numberFormat as DecimalFormat)
                decimalFormat.applyPattern(format.trim())
            } catch (error: IllegalArgumentException) {
                numberFormat = DecimalFormat(defaultNumberPattern())
                AppLogger.e(error)
            }

            try {
                // On a ParseException the original text, parentheses included, is returned,
                // because value still holds formattedValue.
                numberFormat.parse(formattedString)?.let { string -> value = string.toString() }
            } catch (e: ParseException) {
                AppLogger.e(e)
            }
            return value
        }

        /**
         * Fallback whenever a filter pattern is rejected. It uses grouping, at least one integer
         * digit and at most one decimal place, with device-locale symbols; 1234.56 shows as
         * "1,234.6" under en-US.
         */
        private fun defaultNumberPattern(): String {
            return "#,##0.#"
        }

        /**
         * Reports whether any filter in the shared list has a selected pair whose first value is
         * non-empty. Filters of the generic type 8 are never examined. Holders pass the result to
         * the host's setLoading.
         */
        private fun hasAnySelectedValue(): Boolean {
            for (item in items) {
                when (getViewType(item)) {
                    TYPE_BOX, TYPE_DATE, TYPE_TEXT, TYPE_SLIDER, TYPE_LIST, TYPE_DURATION, TYPE_BOOLEAN, TYPE_ITEM_SORTING -> {
                        for (selectedPair in item.getSelectedValues()) {
                            val selectedString = selectedPair?.first
                            if (selectedString != null && selectedString.isNotEmpty()) return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Writes a value typed or picked in a box, text or boolean row into its model and then
         * notifies the host; other filter types only get the setLoading update. For box filters,
         * position 0 writes the minimum slot and position 1 the maximum.
         */
        fun saveFilterValue(
            cellFilter: CellFilter,
            valueToSave: String,
            SecondvalueToSave: String,
            position: Int,
            context: Context
        ) {
            if (cellFilter is BoxFilter) {
                if (position == 0) {
                    // Replaces an existing minimum instead of adding a second one.
                    if (cellFilter.getSelectedValues().size > 0) {
                        cellFilter.removeSelectedItem(0)
                    }
                    cellFilter.addValue(valueToSave)
                    cellFilter.selectValueAtPosition(valueToSave, 0)
                }
                if (position == 1) {
                    // With nothing selected, the minimum slot is filled first so the maximum lands
                    // in slot 1. Example: an empty filter saved at position 1 with "5" and "9"
                    // ends as [5, 9].
                    if (cellFilter.getSelectedValues().size == 0) {
                        cellFilter.addValue(valueToSave)
                        cellFilter.selectValueAtPosition(valueToSave, 0)
                    } else if (cellFilter.getSelectedValues().size > 1) {
                        cellFilter.removeSelectedItem(1)
                    }
                    cellFilter.addValue(SecondvalueToSave)
                    cellFilter.selectValue(SecondvalueToSave)
                }
                getFilterListener(context)?.let {
                    it.onFilterEdited(cellFilter)
                }
            } else if (cellFilter is TextFilter) {
                // A text filter ends with a single value, so old values are cleared before the new
                // one is added.
                cellFilter.clear()
                cellFilter.addValue(valueToSave)
                cellFilter.selectValue(valueToSave)
                getFilterListener(context)?.let {
                    it.onFilterEdited(cellFilter)
                }
            } else if (cellFilter is BooleanFilter) {
                cellFilter.clear()
                // An empty value leaves the boolean filter cleared, with no selection.
                if (valueToSave != "") {
                    cellFilter.addValue(valueToSave)
                    cellFilter.selectValue(valueToSave)
                }
                getFilterListener(context)?.let {
                    it.onFilterEdited(cellFilter)
                }
            }
            // Runs for every filter type and only after the model change, so the flag reflects the
            // value just saved.
            getFilterListener(context)?.let { it.setLoading(hasAnySelectedValue()) }
        }

        /**
         * Backing list shared by every adapter instance. setItems replaces its contents, and the
         * static helpers read it directly.
         */
        private val items: ArrayList<CellFilter> = ArrayList<CellFilter>()
    }

    /**
     * Row for filters outside the known subclasses. A tap anywhere on the row is forwarded to the
     * adapter listener.
     */
    class CellFilterViewHolder(private val binding: FiltersBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            filtersModel: CellFilter,
            listener: ItemConsumer<CellFilter>?,
            themeColors: ThemeColors,
            performanceTraceRepository: PerformanceTraceRouter
        ) {
            traceFilterSelection(performanceTraceRepository, "UNKNOWN", filtersModel.id)
            // This cast requires the filter to be a FiltersModel and throws ClassCastException
            // otherwise.
            binding.filters = filtersModel as FiltersModel
            binding.colors = themeColors
            binding.headerText = "--none"
            binding.root.setOnClickListener { v -> listener?.accept(filtersModel) }
            traceFilterEnd(performanceTraceRepository)
        }
    }

    /**
     * Row showing the current sort order under a fixed sort-by title. A tap on the row is
     * forwarded to the adapter listener.
     */
    class ItemSortingViewHolder(private val binding: SortingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            itemSorting: ItemSorting,
            listener: ItemConsumer<CellFilter>?,
            themeColors: ThemeColors,
            filterListener: FilterHost?,
            context: Context,
            performanceTraceRepository: PerformanceTraceRouter
        ) {
            traceFilterSelection(performanceTraceRepository, "", itemSorting.id)
            binding.title = context.getString(ResourceIds3.sortBy)
            binding.sorting = itemSorting
            binding.item = themeColors
            binding.value.visibility = View.VISIBLE
            binding.root.setOnClickListener { v -> listener?.accept(itemSorting) }
            filterListener?.let { it.setLoading(hasAnySelectedValue()) }
            traceFilterEnd(performanceTraceRepository)
        }
    }

    class ListFilterViewHolder(private val binding: ListFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            listFilter: ListFilter,
            listener: ItemConsumer<CellFilter>?,
            themeColors: ThemeColors,
            filterListener: FilterHost?,
            context: Context,
            performanceTraceRepository: PerformanceTraceRouter
        ) {
            traceFilterSelection(performanceTraceRepository, listFilter.displayType.name, listFilter.id)
            binding.filter = listFilter
            binding.themeState = themeColors
            binding.subtitleView.visibility = View.VISIBLE
            // Shows the filter's selected-items string when the filter reports a selection, and
            // the localized "any" text otherwise.
            binding.subtitleView.setText(
                if (listFilter.isSelected()) listFilter.getSelectedItemsString("") else context
                    .getString(
                        ResourceIds3.filterAny
                    )
            )
            binding.root.setOnClickListener { v ->
                listener?.accept(
                    listFilter
                )
            }
            filterListener?.let { it.setLoading(hasAnySelectedValue()) }
            traceFilterEnd(performanceTraceRepository)
        }
    }

    /**
     * Shows a from/to duration pair, each side falling back to the range's default value. Taps on
     * either side are sent to the host as a toggle on a clone of the filter.
     */
    class DurationFilterViewHolder(private val binding: DurationFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        class DurationAccessibilityDelegate(private val context: Context, private val durationFilter: DurationFilter, private val startValue: String?, private val endValue: String?) :
            AccessibilityDelegateCompat() {
            /**
             * Replaces the node text with the range description resource, filled with the title,
             * start and end in that order, so the row is read as one phrase.
             */
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.text = String.format(Locale.getDefault(), context.getString(ResourceIds3.durationRangeDescription), durationFilter.getTitle(), startValue, endValue)
            }
        }

        /**
         * Builds text such as "12<days> | 1<hour> | 45<minutes>", with values above 1 using the
         * plural server label and 0 or 1 the singular one, both falling back to the same resource
         * suffix. A blank value returns null so the caller can show the range default; when any
         * part is missing the whole result is "0".
         */
        private fun formatDuration(value: String, context: Context): String? {
            if (value.isBlank()) {
                return null
            }

            val builder = StringBuilder()
            // Integer.parseInt below needs each part to be an integer string and throws
            // NumberFormatException otherwise.
            val timeStep = DurationParser.getDays(value) ?: return "0"

            builder.append(timeStep)
            if (Integer.parseInt(timeStep) > 1) {
                builder.append(
                    serverProperties?.formattingDaysPrefix ?: context
                        .resources
                        .getString(ResourceIds3.daysSuffix)
                )
            } else {
                builder.append(
                    serverProperties?.formattingDayPrefix ?: context
                        .resources
                        .getString(ResourceIds3.daysSuffix)
                )
            }

            builder.append(" | ")
            // A missing hours or minutes part discards the partial text already built, separator
            // included, and returns "0".
            val hours = DurationParser.getHours(value) ?: return "0"
            builder.append(hours)
            if (Integer.parseInt(hours) > 1) {
                builder.append(
                    serverProperties?.formattingHoursPrefix ?: context
                        .resources
                        .getString(ResourceIds3.hoursSuffix)
                )
            } else {
                builder.append(
                    serverProperties?.formattingHourPrefix ?: context
                        .resources
                        .getString(ResourceIds3.hoursSuffix)
                )
            }

            val minutes = DurationParser.getMinutes(value) ?: return "0"

            builder.append(" | ")
            builder.append(minutes)
            if (Integer.parseInt(minutes) > 1) {
                builder.append(
                    serverProperties?.formattingMinutesPrefix ?: context
                        .resources
                        .getString(ResourceIds3.minutesSuffix)
                )
            } else {
                builder.append(
                    serverProperties?.formattingMinutePrefix ?: context
                        .resources
                        .getString(ResourceIds3.minutesSuffix)
                )
            }

            return builder.toString()
        }

        fun bind(durationFilter: DurationFilter, listener: ItemConsumer<CellFilter>?, themeColors: ThemeColors, context: Context, performanceTraceRepository: PerformanceTraceRouter) {
            traceFilterSelection(performanceTraceRepository, durationFilter.displayType.name, durationFilter.id)
            binding.filter = durationFilter
            binding.viewModel = themeColors

            // getSelectedItemPosition(0) is the start slot and getSelectedItemPosition(1) the end
            // slot. A blank slot falls back to the default of range.from or range.to, and the
            // value stays null if the range or that end has no default.
            var startString = formatDuration(durationFilter.getSelectedItemPosition(0), context)
            if (startString == null) {
                startString = durationFilter.range?.let {
                    range ->
                    range.from?.defaultValue
                }
            }

            var endString = formatDuration(durationFilter.getSelectedItemPosition(1), context)
            if (endString == null) {
                endString = durationFilter.range?.let {
                    range ->
                    range.to?.defaultValue
                }
            }

            // setText(null) shows an empty field when neither a value nor a default exists.
            binding.titleText.setText(startString)
            binding.endText.setText(endString)

            // The description reads "<start label>, <value>". A missing value is formatted by %s
            // as "null".
            binding.titleText.contentDescription = String.format("%s, %s", itemView.resources.getString(ResourceIds3.startLabel), startString)
            binding.endText.contentDescription = String.format("%s, %s", itemView.resources.getString(ResourceIds3.endLabel), endString)

            ViewCompat.setAccessibilityDelegate(
                binding.rootLayout,
                DurationAccessibilityDelegate(context, durationFilter, startString, endString)
            )

            // Each tap passes a fresh clone, with true for the start side and false for the end
            // side. The host is looked up at tap time, not at bind time.
            binding.titleText.setOnClickListener { getFilterListener(context)?.onFilterToggled(durationFilter.clone(), true) }
            binding.endText.setOnClickListener { getFilterListener(context)?.onFilterToggled(durationFilter.clone(), false) }
            getFilterListener(context)?.let { it.setLoading(hasAnySelectedValue()) }
            DurationTextWatcher(context, durationFilter, 0, themeColors, binding).bindInput()
            traceFilterEnd(performanceTraceRepository)
        }
    }

    /**
     * Three-option radio row: optionOther is checked for "", optionYes for "true" and optionNo for
     * "false" in the filter's first selected value.
     */
    class BooleanFilterViewHolder(private val binding: RadioOptionsBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A color from ColorStateList.valueOf ignores view state, so the text color has to be
         * reapplied after every check change.
         */
        fun applyTextColor(radioButton: RadioButton, themeColors: ThemeColors) {

            if (radioButton.isChecked) {
                radioButton.setTextColor(ColorStateList.valueOf(themeColors.checkedTextColor))
            } else {
                radioButton.setTextColor(ColorStateList.valueOf(themeColors.uncheckedTextColor))
            }
        }

        fun applyTintList(binding: RadioOptionsBinding, themeColors: ThemeColors) {
            // The state specs pair with the colors by index: the not-checked state uses
            // uncheckedTintColor and the checked state uses checkedTintColor.
            val states: Array<IntArray> = arrayOf<IntArray>(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )

            val colorList = ColorStateList(
                states, intArrayOf(
                    themeColors.uncheckedTintColor,
                    themeColors.checkedTintColor
                )
            )

            binding.optionOther.setBackgroundTintList(colorList)
            binding.optionYes.setBackgroundTintList(colorList)
            binding.optionNo.setBackgroundTintList(colorList)
        }

        fun applyRadioColors(binding: RadioOptionsBinding, themeColors: ThemeColors) {
            applyTextColor(binding.optionOther, themeColors)
            applyTextColor(binding.optionYes, themeColors)
            applyTextColor(binding.optionNo, themeColors)
        }

        fun bind(
            booleanFilter: BooleanFilter,
            themeColors: ThemeColors,
            context: Context,
            performanceTraceRepository: PerformanceTraceRouter
        ) {
            traceFilterSelection(performanceTraceRepository, booleanFilter.displayType.name, booleanFilter.id)
            binding.title.text = booleanFilter.getTitle()
            binding.state = themeColors
            binding.optionOther.setText(binding.root.context.getString(ResourceIds3.filterAny))
            binding.optionYes.setText(binding.root.context.getString(ResourceIds3.yes))
            binding.optionNo.setText(binding.root.context.getString(R.string.no))
            // RadioGroup reports programmatic check changes to its listener. Removing the listener
            // first keeps the isChecked calls below from saving a value during bind.
            binding.radioGroup1.setOnCheckedChangeListener(null)
            // With no selection, "any" is checked. Otherwise each option is compared with the
            // first selected value, and a null first value leaves all three unchecked.
            if (booleanFilter.getSelectedValues().size == 0) {
                binding.optionOther.isChecked = true
            } else {
                binding.optionOther.isChecked = booleanFilter.getSelectedValues()[0]?.first.equals("")
                binding.optionYes.isChecked = booleanFilter.getSelectedValues()[0]?.first.equals("true")
                binding.optionNo.isChecked = booleanFilter.getSelectedValues()[0]?.first.equals("false")
            }

            applyRadioColors(binding, themeColors)

            applyTintList(binding, themeColors)

            // Attached only after the initial state is set, so it runs for user changes. Each
            // change saves the mapped value at position 0 and recolors all three texts.
            binding.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
                saveFilterValue(
                    booleanFilter,
                    getSelectedRadioValue(checkedId, binding.radioGroup1),
                    "",
                    0,
                    context
                )
                applyRadioColors(binding, themeColors)
            }
            getFilterListener(context)?.let { it.setLoading(hasAnySelectedValue()) }
            traceFilterEnd(performanceTraceRepository)
        }
    }

    /**
     * Lets the keypad drive a range seek bar. Left and right move the active thumb by one step.
     * Tab or down passes the active marker from the left thumb to the right one, and up passes it
     * back. Pressing past either end clears focus.
     */
    private class SliderKeyListener(
        rangeSeekBar: RangeSeekBar,
        private val sliderListener: OnLeftChangedListener,
        private val stepSize: Float
    ) : View.OnKeyListener {
        private val leftSeekBar: SeekBar = rangeSeekBar.leftSeekBar
        private val rightSeekBar: SeekBar = rangeSeekBar.rightSeekBar

        private val rangeSeekBar = rangeSeekBar
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // The left thumb is active only while it carries the focused drawable;
                        // otherwise the right thumb moves.
                        if (leftSeekBar.thumbDrawableId == ResourceIdsExtra.thumbFocused) {
                            var next = leftSeekBar.progress - stepSize
                            if (rangeSeekBar.minProgress <= next) {
                                // The handle flag is set before setProgress, so the holder already
                                // knows which thumb moved if the seek bar reports the change.
                                // Example: progress 40, step 10 and min 0 move to 30; at 5 the
                                // target -5 is below min and nothing moves.
                                sliderListener.onLeftChanged(true)
                                rangeSeekBar.setProgress(next, rightSeekBar.progress)
                            }
                        } else {
                            var next = rightSeekBar.progress - stepSize
                            if (rangeSeekBar.minProgress <= next) {
                                sliderListener.onLeftChanged(false)
                                rangeSeekBar.setProgress(leftSeekBar.progress, next)
                            }
                        }
                    }
                }

                // The right key mirrors the left one, bounded by maxProgress. Example: with max
                // 100 and step 10, a thumb at 95 stays put.
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (leftSeekBar.thumbDrawableId == ResourceIdsExtra.thumbFocused) {
                            var next = leftSeekBar.progress + stepSize
                            if (rangeSeekBar.maxProgress >= next) {
                                sliderListener.onLeftChanged(true)
                                rangeSeekBar.setProgress(next, rightSeekBar.progress)
                            }
                        } else {
                            var next = rightSeekBar.progress + stepSize
                            if (rangeSeekBar.maxProgress >= next) {
                                sliderListener.onLeftChanged(false)
                                rangeSeekBar.setProgress(leftSeekBar.progress, next)
                            }
                        }
                    }
                }

                // On the left thumb, tab and down hand the focused drawable to the right thumb. On
                // the right thumb they clear the seek bar's focus, which also resets both
                // drawables through the focus listener.
                KeyEvent.KEYCODE_TAB, KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (leftSeekBar.thumbDrawableId == ResourceIdsExtra.thumbFocused) {
                            leftSeekBar.setThumbDrawableId(ResourceIdsExtra.thumbDefault)
                            rightSeekBar.setThumbDrawableId(ResourceIdsExtra.thumbFocused)
                            rangeSeekBar.invalidate()
                            rangeSeekBar.invalidate()
                        } else {
                            rangeSeekBar.clearFocus()
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (rightSeekBar.thumbDrawableId == ResourceIdsExtra.thumbFocused) {
                            leftSeekBar.setThumbDrawableId(ResourceIdsExtra.thumbFocused)
                            rightSeekBar.setThumbDrawableId(ResourceIdsExtra.thumbDefault)
                            rangeSeekBar.invalidate()
                            rangeSeekBar.invalidate()
                        } else {
                            rangeSeekBar.clearFocus()
                        }
                    }
                }

                else -> return false
            }

            // Returns true for the handled keys on both down and up events, so the view consumes
            // them; all other keys return false.
            return true
        }
    }

    /**
     * Binds a two-thumb slider. Moves are snapped to the filter's step, written back into the
     * filter and shown in a range label.
     */
    class SliderFilterViewHolder(private val binding: SliderFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Last snapped value of each thumb. snapToStep moves them from here, and bind and
         * onStartTrackingTouch reset them from the model.
         */
        private var leftProgressCache = 0f
        private var rightProgressCache = 0f
        /**
         * Which thumb the latest touch or key event moved. Only that thumb is snapped in
         * onRangeChanged.
         */
        private var isOnLeftChanged = false
        /**
         * Gates onRangeChanged in SliderRangeListener. It becomes true at touch start or when the
         * view gains focus, and false once focus is lost.
         */
        private var isOnFocus = false

        /**
         * Formats the left value with the filter's indicator pattern and currency for the
         * accessibility announcement. currencyCode must be a valid ISO 4217 code, because
         * Currency.getInstance throws IllegalArgumentException otherwise.
         */
        private fun formatLeftProgress(filter: SliderFilter): String {
            var numberFormat: NumberFormat =
                NumberFormat.getNumberInstance(getLocale())

            try {
                val decimalFormat = (numberFormat as DecimalFormat)
                decimalFormat.applyPattern(filter.indicatorTextDecimalFormat)
            } catch (error: IllegalArgumentException) {
                numberFormat = DecimalFormat(defaultNumberPattern())
                AppLogger.e(error)
            }

            if (filter.format.currencyCode.isNotEmpty()) {
                numberFormat.currency = Currency.getInstance(filter.format.currencyCode)
            }

            return numberFormat?.format(filter.getLeftProgress()) ?: filter.getLeftProgress().toString()
        }

        /**
         * Same steps as formatLeftProgress, applied to the right value.
         */
        private fun formatRightProgress(filter: SliderFilter): String {
            var numberFormat: NumberFormat =
                NumberFormat.getNumberInstance(getLocale())

            try {
                val decimalFormat = (numberFormat as DecimalFormat)
                decimalFormat.applyPattern(filter.indicatorTextDecimalFormat)
            } catch (error: IllegalArgumentException) {
                numberFormat = DecimalFormat(defaultNumberPattern())
                AppLogger.e(error)
            }

            if (filter.format.currencyCode.isNotEmpty()) {
                numberFormat.currency = Currency.getInstance(filter.format.currencyCode)
            }

            return numberFormat?.format(filter.getRightProgress()) ?: filter.getRightProgress().toString()
        }

        /**
         * Passed to SliderKeyListener so that key moves set the same handle flag that touches do.
         */
        private val sliderListener: OnLeftChangedListener = object : OnLeftChangedListener {
            override fun onLeftChanged(isOnLeft: Boolean) {
                setLeftChanged(isOnLeft)
            }
        }

        /**
         * Moves one thumb's cached value by at most one step per call, and only once the raw value
         * is at least half a step away. Example with cache 10 and step 5: raw 12.4 keeps 10, raw
         * 13 gives 15, and a jump to 30 still gives only 15. A zero step returns the raw value and
         * leaves the cache unchanged.
         */
        private fun snapToStep(rawValue: Float, stepSize: Float, leftHandle: Boolean = true): Float {
            if (stepSize == 0f) return rawValue

            if (leftHandle) {
                if (Math.abs(rawValue - leftProgressCache) >= stepSize / 2) {
                    leftProgressCache = when {
                        rawValue > leftProgressCache -> leftProgressCache + stepSize
                        rawValue < leftProgressCache -> leftProgressCache - stepSize
                        else -> leftProgressCache
                    }
                }
                return leftProgressCache
            } else {
                if (Math.abs(rightProgressCache - rawValue) >= stepSize / 2) {
                    rightProgressCache = when {
                        rawValue > rightProgressCache -> rightProgressCache + stepSize
                        rawValue < rightProgressCache -> rightProgressCache - stepSize
                        else -> rightProgressCache
                    }
                }
                return rightProgressCache
            }
        }

        /**
         * Writes "left - right" into the label, using the same pattern and currency as the
         * announcements.
         */
        private fun updateRangeText(filter: SliderFilter) {
            var numberFormat: NumberFormat =
                NumberFormat.getNumberInstance(getLocale())

            try {
                val decimalFormat = (numberFormat as DecimalFormat)
                decimalFormat.applyPattern(filter.indicatorTextDecimalFormat)
            } catch (error: IllegalArgumentException) {
                numberFormat = DecimalFormat(defaultNumberPattern())
                AppLogger.e(error)
            }

            if (filter.format.currencyCode.isNotEmpty()) {
                numberFormat.currency = Currency.getInstance(filter.format.currencyCode)
            }

            val leftString = numberFormat?.format(filter.getLeftProgress())
                ?: filter.getLeftProgress().toString()
            val rightString =
                numberFormat?.format(filter.getRightProgress()) ?: filter.getRightProgress().toString()
            binding.minLabel.text = "$leftString - $rightString"
        }

        /**
         * Connects seek-bar callbacks to one holder and one filter. Each bind installs a new
         * instance.
         */
        class SliderRangeListener(
            private val filter: SliderFilter,
            private val holder: SliderFilterViewHolder,
            private val filterListener: FilterHost?,
            private val context: Context
        ) : OnRangeChangedListener {
            /**
             * Seeds the caches from the model and records the thumb and focus state before the
             * first move, so snapping starts from the filter's stored values.
             */
            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                holder.setLeftProgress(filter.getLeftProgress())
                holder.setRightProgress(filter.getRightProgress())
                holder.setLeftChanged(isLeft)
                holder.setSeekBarFocused(true)
            }

            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                if (view != null) {
                    // The tag check drops callbacks from a recycled seek bar now showing another
                    // filter; the focus check ignores programmatic changes, such as the setProgress() call
                    // in bind.
                    if (view.tag == filter.id && holder.getSeekBarFocused()) {
                        holder.onRangeChanged(
                            filter,
                            leftValue,
                            rightValue,
                            filterListener,
                            holder.getLeftChanged()
                        )
                    }
                }
            }

            /**
             * Only when an accessibility service is enabled, announces the formatted value of the
             * thumb that last moved.
             */
            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                if (AccessibilityHelper.isAccessibilityServiceEnabled(context)) {
                    if (holder.getLeftChanged()) {
                        val progressText = holder.formatLeftProgress(filter)
                        AccessibilityHelper.announce(context, progressText)
                    } else if (!holder.getLeftChanged()) {
                        val progressText = holder.formatRightProgress(filter)
                        AccessibilityHelper.announce(context, progressText)
                    }
                }
            }
        }

        /**
         * Snaps the moved thumb, reads the other thumb's value from the filter, clamps both to the
         * filter range and rewrites the filter with exactly two values. Example with min 0 and max
         * 100: a left value of -3 is stored as the min value.
         */
        public fun onRangeChanged(
            sliderFilter: SliderFilter,
            leftValue: Float,
            rightValue: Float,
            filterListener: FilterHost?,
            isOnLeftChanged: Boolean
        ) {
            val min = sliderFilter.min
            val max = sliderFilter.max
            val stepSize = sliderFilter.range?.sliderStepSize ?: 0.0

            val leftProgress = if (isOnLeftChanged) snapToStep(
                leftValue,
                stepSize.toFloat()
            ) else sliderFilter.getValue()
            val rightProgress = if (!isOnLeftChanged) snapToStep(
                rightValue,
                stepSize.toFloat(),
                leftHandle = false
            ) else
                (sliderFilter.getValue(false))

            // Clearing first ensures the filter ends with exactly the pair [left, right] from this
            // call.
            sliderFilter.clear()

            val left = if (leftProgress <= min) min.toString() else leftProgress.toString()
            val right = if (rightProgress >= max) max.toString() else rightProgress.toString()

            sliderFilter.addValue(left)
            sliderFilter.addValue(right)
            // Uses the raw thumb values, not the snapped ones. The values are selected only when
            // the thumbs do not cover the full range; dragged back to exactly min and max, the
            // values are added but not selected.
            if (leftValue > min || rightValue < max) {
                sliderFilter.selectValue(left)
                sliderFilter.selectValue(right)
            }
            filterListener?.onFilterEdited(sliderFilter)
            filterListener?.setLoading(hasAnySelectedValue())
            updateRangeText(sliderFilter)
        }

        /**
         * Sets the range, tag, progress, steps and listeners on a possibly recycled view. setRange
         * is skipped when min is not below max.
         */
        public fun bind(
            sliderFilter: SliderFilter,
            themeColors: ThemeColors,
            context: Context,
            filterListener: FilterHost?,
            performanceTraceRepository: PerformanceTraceRouter
        ) {
            traceFilterSelection(performanceTraceRepository, sliderFilter.displayType.name, sliderFilter.id)
            binding.filter = sliderFilter
            binding.viewModel = themeColors
            binding.seekBar.setProgressColor(themeColors.checkedTintColor)
            // The tag lets SliderRangeListener ignore callbacks meant for another filter after
            // this view is recycled.
            binding.seekBar.setTag(sliderFilter.id)
            if (sliderFilter.min < sliderFilter.max) {
                binding.seekBar.setRange(
                    sliderFilter.min,
                    sliderFilter.max
                )
            }
            // The caches must match the model before setProgress() moves the thumbs, or the first snap would
            // start from a stale value.
            leftProgressCache = sliderFilter.getLeftProgress()
            rightProgressCache = sliderFilter.getRightProgress()
            binding.seekBar.setProgress(
                sliderFilter.getLeftProgress(),
                sliderFilter.getRightProgress()
            )
            binding.seekBar.setSteps(sliderFilter.sliderStepSize)
            updateRangeText(sliderFilter)
            // A tap only requests focus. The focus listener then marks the left thumb as active
            // for key input.
            binding.seekBar.setOnClickListener(View.OnClickListener { v -> v.requestFocus() })
            binding.seekBar.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    isOnFocus = true
                    binding.seekBar.getLeftSeekBar().setThumbDrawableId(ResourceIdsExtra.thumbFocused)
                } else {
                    isOnFocus = false
                    binding.seekBar.getLeftSeekBar().setThumbDrawableId(ResourceIdsExtra.thumbDefault)
                    binding.seekBar.getRightSeekBar().setThumbDrawableId(ResourceIdsExtra.thumbDefault)
                }
            })
            binding.seekBar.setOnKeyListener(
                SliderKeyListener(
                    binding.seekBar,
                    sliderListener,
                    sliderFilter.range?.sliderStepSize?.toFloat() ?: 0f
                )
            )

            binding.seekBar.setOnRangeChangedListener(SliderRangeListener(sliderFilter, this, filterListener, context))
            filterListener?.let { it.setLoading(hasAnySelectedValue()) }
            traceFilterEnd(performanceTraceRepository)
        }

        fun setLeftProgress(progress: Float) {
            leftProgressCache = progress
        }

        fun setRightProgress(progress: Float) {
            rightProgressCache = progress
        }

        fun setLeftChanged(leftChanged: Boolean) {
            isOnLeftChanged = leftChanged
        }

        fun getLeftChanged(): Boolean {
            return isOnLeftChanged
        }

        fun setSeekBarFocused(onFocus: Boolean) {
            isOnFocus = onFocus
        }

        fun getSeekBarFocused(): Boolean {
            return isOnFocus
        }
    }

    /**
     * Single text input whose watcher is attached only while the input has focus.
     */
    class TextFilterViewHolder(private val binding: FilterEditBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            textFilter: TextFilter,
            themeColors: ThemeColors,
            context: Context,
            performanceTraceRepository: PerformanceTraceRouter
        ) {
            traceFilterSelection(performanceTraceRepository, textFilter.displayType.name, textFilter.id)
            binding.filter = textFilter
            binding.themeState = themeColors
            binding.query = textFilter.operator?.placeholder
            binding.input.contentDescription = textFilter.getTitle()
            // The stored value is set before any watcher from this bind is attached, so showing it
            // does not write it back into the filter.
            binding.input.setText(textFilter.getSelectedItemPosition(0))
            // The same watcher instance has to be removed again when focus is lost
            val textWatcher = createTextWatcher(
                context,
                textFilter, 0, themeColors
            )
            binding.input.onFocusChangeListener =
                View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                    if (hasFocus) {
                        binding.input.addTextChangedListener(textWatcher)
                    } else {
                        binding.input.removeTextChangedListener(textWatcher)
                    }
                }
            getFilterListener(context)?.let { it.setLoading(hasAnySelectedValue()) }
            traceFilterEnd(performanceTraceRepository)
        }
    }

    /**
     * Shows a date or date range with separate start and end time labels whose taps are reported
     * to the host.
     */
    class DateFilterViewHolder(private val binding: FilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Builds the date text from the selected timestamps and fills the time labels. With no
         * selection it shows the no-date text and turns the binding's visible flag off.
         */
        private fun updateDateText(
            context: Context,
            filter: DateFilter,
            dateFilterTimeFormat: TimeFormatHelper
        ) {
            var dateString: String = context.resources.getString(ResourceIds3.noDateSelected)

            if (filter.getSelectedValues().isNotEmpty()) {
                val dateStringBuilder = StringBuilder()
                // With a selection, the list must hold at least one timestamp, because the first
                // element is read unguarded; a range also reads the last element.
                val dates: List<Long> = filter.getSelectedDateInLong()
                val format: String = filter.format.formatString
                var dateFormat: String? = null
                var timeFormat: String? = null

                // Example: "dd/MM/yyyy HH:mm" splits into ["dd/MM/yyyy", "HH:mm"]. The first token
                // becomes the date pattern, and all tokens go to the time helper. An empty format
                // leaves both patterns null.
                val formatTokens: List<String> = if (format.isNotEmpty()) {
                    format.split(" ")
                } else {
                    java.util.Collections.emptyList<String>()
                }

                if (format.isNotEmpty() && formatTokens.isNotEmpty()) {
                    dateFormat = formatTokens[0]
                    timeFormat = dateFilterTimeFormat.formatValue(formatTokens, context)
                }
                dateStringBuilder.append(DateTimeUtils.formatDate(dates[0], dateFormat))

                val startTimeString = DateTimeUtils.formatTime(dates[0], timeFormat)
                binding.titleView.text = startTimeString
                binding.titleView.contentDescription = String.format(
                    "%s, %s",
                    itemView.resources.getString(ResourceIds3.startLabel),
                    startTimeString
                )

                // Only ranges fill the end label, and the text becomes "<start date> - <end
                // date>".
                if (filter.isRange()) {
                    dateStringBuilder.append(" - ")
                    dateStringBuilder.append(DateTimeUtils.formatDate(dates[dates.size - 1], dateFormat))
                    val endTimeString = DateTimeUtils.formatTime(dates[dates.size - 1], timeFormat)
                    binding.valueLabel.text = endTimeString
                    binding.valueLabel.contentDescription = String.format(
                        "%s, %s",
                        itemView.resources.getString(ResourceIds3.endLabel),
                        endTimeString
                    )
                }

                dateString = dateStringBuilder.toString()
            }

            binding.hintLabel.text =
                if (dateString.length > 0) dateString else context.resources.getString(
                    ResourceIds3.noDateSelected
                )

            // When no date is shown, the time labels are cleared and their descriptions reset to
            // the bare start and end labels.
            if (dateString == context.resources.getString(ResourceIds3.noDateSelected)) {
                binding.setVisibleFlag(false)
                binding.titleView.text = ""
                binding.valueLabel.text = ""
                binding.titleView.contentDescription =
                    itemView.resources.getString(ResourceIds3.startLabel)
                binding.valueLabel.contentDescription =
                    itemView.resources.getString(ResourceIds3.endLabel)
            } else {
                binding.setVisibleFlag(true)
            }
        }

        fun bind(
            dateFilter: DateFilter,
            listener: ItemConsumer<CellFilter>?,
            themeColors: ThemeColors,
            context: Context,
            performanceTraceRepository: PerformanceTraceRouter,
            filterPropertyProvider: ClockSettings,
            dateFilterTimeFormat: TimeFormatHelper
        ) {
            traceFilterSelection(performanceTraceRepository, dateFilter.displayType.name, dateFilter.id)
            binding.dateFilter = dateFilter
            binding.checkedFlag = dateFilter.isRange()
            binding.reportItem = themeColors
            binding.searchText = "--none"
            updateDateText(context, dateFilter, dateFilterTimeFormat)
            binding.footerContainer.setOnClickListener { listener?.accept(dateFilter) }
            binding.titleView.setOnClickListener {
                // The second argument is true for the start label and false for the end label. The
                // 24-hour flag follows the device setting only when shouldHonorDeviceTimeFormat is
                // true, and is true otherwise.
                getFilterListener(context)?.onFilterValueChanged(
                    dateFilter,
                    true,
                    /* 24-hour mode */ if (filterPropertyProvider.shouldHonorDeviceTimeFormat()) {
                        DateFormat.is24HourFormat(
                            context
                        )
                    } else {
                        true
                    }
                )
            }

            binding.valueLabel.setOnClickListener {
                getFilterListener(context)?.onFilterValueChanged(
                    dateFilter,
                    false,
                    /* 24-hour mode */ if (filterPropertyProvider.shouldHonorDeviceTimeFormat()) DateFormat.is24HourFormat(
                        context
                    ) else true
                )
            }

            // Only date-time filters show the chip container.
            if (dateFilter.dataType == DataType.DATE_TIME) {
                binding.chipContainer.visibility = View.VISIBLE
            } else {
                binding.chipContainer.visibility = View.GONE
            }
            getFilterListener(context)?.let { it.setLoading(hasAnySelectedValue()) }
            traceFilterEnd(performanceTraceRepository)
        }
    }

    /**
     * Minimum and maximum number inputs. They show plain numbers while focused for editing and
     * formatted text otherwise, with the currency symbol in side labels.
     */
    class BoxFilterViewHolder(private val binding: BoxFilterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Leaves the text alone when the filter has no selection, so an empty box is not
         * reformatted.
         */
        private fun formatForDisplay(editText: EditText, filter: BoxFilter) {
            if (filter.getSelectedValues().isEmpty()) return

            val formatted = formatNumber(editText.text.toString(), filter)
            editText.setText(formatted)
        }

        /**
         * Replaces the formatted text with the plain number that the companion normalizeInput
         * returns.
         */
        private fun normalizeInput(editText: EditText, filter: BoxFilter) {
            editText.setText(FilterHelper.normalizeInput(editText.text.toString(), filter))
        }

        fun bind(boxFilter: BoxFilter, themeColors: ThemeColors, context: Context, performanceTraceRepository: PerformanceTraceRouter) {
            traceFilterSelection(performanceTraceRepository, boxFilter.displayType.name, boxFilter.id)
            binding.filter = boxFilter
            binding.item = themeColors
            when (boxFilter.dataType) {
                // Only fractional data types allow a decimal point; all data types allow a sign.
                DataType.FLOATING_POINT, DataType.DECIMAL, DataType.CURRENCY, DataType.PRICE, DataType.DOUBLE -> {
                    binding.minInput.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    binding.maxInput.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }
                else -> {
                    binding.minInput.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                    binding.maxInput.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                }
            }

            // Slot 0 holds the minimum and slot 1 the maximum. formatNumber returns empty text
            // unchanged.
            binding.minInput.setText(formatNumber(boxFilter.getSelectedItemPosition(0), boxFilter))
            binding.maxInput.setText(formatNumber(boxFilter.getSelectedItemPosition(1), boxFilter))

            // Each input gets its own handler, built with its slot index.
            val minInputWatcher = ReferenceListActionHandler(
                context,
                boxFilter,
                0,
                themeColors,
                binding
            )
            val maxInputWatcher = ReferenceListActionHandler(
                context,
                boxFilter,
                1,
                themeColors,
                binding
            )

            // Order matters: on focus gain the text is normalized before the watcher is attached,
            // and on focus loss the watcher is removed before formatting. This keeps both rewrites
            // away from the handler.
            binding.minInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    normalizeInput(binding.minInput, boxFilter)
                    binding.minInput.addTextChangedListener(minInputWatcher)
                } else {
                    binding.minInput.removeTextChangedListener(minInputWatcher)
                    formatForDisplay(binding.minInput, boxFilter)
                }
            }

            // Same order for the maximum input, whose handler uses slot 1.
            binding.maxInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    normalizeInput(binding.maxInput, boxFilter)
                    binding.maxInput.addTextChangedListener(maxInputWatcher)
                } else {
                    binding.maxInput.removeTextChangedListener(maxInputWatcher)
                    formatForDisplay(binding.maxInput, boxFilter)
                }
            }

            // A non-blank symbol is shown on both sides; otherwise both labels are hidden.
            if (!boxFilter.format.currencySymbol.isBlank()) {
                binding.endLabel.setText(boxFilter.format.currencySymbol)
                binding.startLabel.setText(boxFilter.format.currencySymbol)
                binding.endLabel.visibility = View.VISIBLE
                binding.startLabel.visibility = View.VISIBLE
            } else {
                binding.endLabel.visibility = View.GONE
                binding.startLabel.visibility = View.GONE
            }

            getFilterListener(context)?.let { it.setLoading(hasAnySelectedValue()) }
            traceFilterEnd(performanceTraceRepository)
        }
    }
}
