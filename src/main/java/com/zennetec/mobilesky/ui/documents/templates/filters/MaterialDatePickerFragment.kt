/*
 * Shows a calendar dialog that lets the user pick one date or a date range for a DateFilter, then
 * writes the choice back into that filter. Setup state comes from saved instance state or, failing
 * that, from safeArguments built by newInstance; both use the same three keys that
 * onSaveInstanceState writes. onCreateView builds the decorators first, then restores state, then
 * configures the calendar, because setupCalendar attaches decorators that must already exist.
 * Selection callbacks update the decorators and the header texts through updateSelection. On
 * apply, the chosen days become millisecond strings in the filter, and the FilterHost found in
 * onAttach receives the filter.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.databinding2.CalendarDialogBinding
import app.itemstream.CircleSpan
import app.itemstream.FilterHost
import res.R2
import app.safeargs.SafeArgsDaggerFragment
import app.state.ThemeColors
import app.upload2.DrawableFactory
import app.upload2.IconFont
import app.util.ColorUtils2
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener
import com.zennetec.mobilesky.utils.DateTimeUtils
import com.zennetec.mobilesky.utils.PickerThemeHelper
import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * Acts as its own calendar listener for both single taps and range selection.
 */
class MaterialDatePickerFragment : SafeArgsDaggerFragment(), OnDateSelectedListener, OnRangeSelectedListener {

    /**
     * Circles today's date in every mode.
     */
    private lateinit var currentDateDecorator: CurrentDateDecorator
    /**
     * Marks the first day of a range; it is only attached to the calendar in range mode.
     */
    private lateinit var rangeLeftDecorator: RangeLeftDecorator
    /**
     * Marks the last day of a range; it is only attached to the calendar in range mode.
     */
    private lateinit var rangeRightDayDecorator: RangeRightDecorator
    /**
     * Highlights the days strictly between the first and last day of a range.
     */
    private lateinit var rangeDecorator: RangeDecorator
    /**
     * True for picker_type 2; chooses between range mode and single-date mode everywhere below.
     */
    private var isRange: Boolean = false
    private var dateFilter: DateFilter? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so each binding!! here assumes the
     * view exists.
     */
    private var binding: CalendarDialogBinding? = null
    private var filterListener: FilterHost? = null
    private lateinit var calendarView: MaterialCalendarView

    /**
     * Must be assigned before onCreateView, since setupDecorators and the binding read it there.
     */
    lateinit var themeColors: ThemeColors
    /**
     * Read once with value; a null value counts as light, and later changes are not observed here.
     */
    lateinit var isDark: LiveData<Boolean>
    /**
     * Non-null only when the fragment was recreated; onResume uses it to decide whether to rebuild
     * the range calendar.
     */
    private var savedState: Bundle? = null

    /**
     * Days chosen so far: one day for single mode, or the first and last day for range mode. It is
     * restored, saved, and rebuilt on apply.
     */
    private val selectedDates = ArrayList<CalendarDay>()

    /**
     * A parent fragment that is a FilterHost takes priority over the hosting context. If neither
     * is a FilterHost, attaching fails at once rather than later on apply.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        filterListener = when {
            parentFragment is FilterHost -> parentFragment as FilterHost
            context is FilterHost -> context
            else -> throw RuntimeException("FilterListener not found!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is not passed, so the layout is inflated without a parent, as a dialog
        // root.
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R2.layout.calendar_dialog,
            null,
            false
        )
        // Both flags start false; updateSelection or clearSelection sets them during setupCalendar
        // below.
        binding!!.setFlagVisible(false)
        binding!!.setFlagEnabled(false)
        binding!!.setModelData(themeColors)
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        // Must run before setupCalendar, which adds these decorators to the calendar.
        setupDecorators()
        calendarView = binding!!.calendarView
        applyTextAppearance()
        // Must run before setupCalendar, which reads isRange and selectedDates.
        restoreState(savedInstanceState)
        setupCalendar()
        setupClickListeners()
        calendarView.invalidateDecorators()
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding!!.root
    }

    /**
     * Saved state wins over the creation arguments, so a recreated dialog keeps the user's
     * unapplied selection. Saved days are appended to selectedDates, which is expected to be empty
     * at this point.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
        val bundle = savedInstanceState ?: safeArguments

        // picker type 2 is the range picker, 1 the single date picker
        isRange = bundle.containsKey("picker_type") &&
                bundle.getInt("picker_type") == 2
        dateFilter = if (bundle.containsKey("date_filter")) {
            bundle.getParcelable("date_filter")
        } else null

        if (bundle.containsKey("selected_dates")) {
            selectedDates.addAll(bundle.getParcelableArrayList("selected_dates")!!)
        }
    }

    /**
     * Builds all four decorators from the theme's primary color. Range backgrounds use that color
     * at 0.75 alpha, and the circle radius follows orientation.
     */
    private fun setupDecorators() {
        val rawCircleColor = themeColors.primaryColor
        val accentColor = ColorUtils2.withAlpha(rawCircleColor, 0.75f)
        val rangeRect = createDayBackground(accentColor, isCircle = true)

        val radius = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resources.getDimensionPixelSize(R2.dimen.range_land_size).toFloat()
        } else {
            resources.getDimensionPixelSize(R2.dimen.range_normal_size).toFloat()
        }

        currentDateDecorator = CurrentDateDecorator(radius, themeColors.primaryColor)

        // In right-to-left locales the left and right gradients swap, so the start-of-range piece
        // still faces the rest of the range.
        val leftRange = ResourcesCompat.getDrawable(
            resources,
            if (IconFont.isRtlLocale()) R2.drawable.gradient_range_right else R2.drawable.gradient_range_left,
            null
        )
        // The decorator is only created when the drawable resolves.
        if (leftRange != null) {
            leftRange.setTint(themeColors.primaryColor)
            rangeLeftDecorator = RangeLeftDecorator(rangeRect, leftRange)
        }

        val rightRange = ResourcesCompat.getDrawable(
            resources,
            if (IconFont.isRtlLocale()) R2.drawable.gradient_range_left else R2.drawable.gradient_range_right,
            null
        )
        if (rightRange != null) {
            rightRange.setTint(themeColors.primaryColor)
            rangeRightDayDecorator = RangeRightDecorator(rangeRect, rightRange)
        }

        // The in-range text color follows the dark flag; null counts as light.
        val rawTextColor = isDark.value ?: false
        val gradientRect = createDayBackground(accentColor, isCircle = false)
        val textColor = PickerThemeHelper.getThemeColor(rawTextColor, requireContext())
        rangeDecorator = RangeDecorator(gradientRect, textColor)
    }

    /**
     * Builds a day background that changes with state. Checked shows a filled shape in the given
     * color. Pressed shows a ripple in that color, clipped by a white shape used as the mask. Any
     * other state shows a transparent shape of the same size. A circle uses the range size; a
     * rectangle uses the cell height and the range size.
     */
    private fun createDayBackground(
        color: Int,
        isCircle: Boolean
    ): Drawable {
        val context = requireContext()

        val segmentSize =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                resources.getDimensionPixelSize(R2.dimen.range_land_size)
            } else {
                resources.getDimensionPixelSize(R2.dimen.range_normal_size)
            }

        val heightSize =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                resources.getDimensionPixelSize(R2.dimen.day_cell_height_landscape)
            } else {
                resources.getDimensionPixelSize(R2.dimen.day_cell_height)
            }

        // The system short animation time sets the fade when leaving a state.
        val duration = resources.getInteger(android.R.integer.config_shortAnimTime)

        val background = StateListDrawable().apply {
            setExitFadeDuration(duration)

            addState(
                intArrayOf(android.R.attr.state_checked),
                if (isCircle) createCircleDrawable(context, color, segmentSize)
                else createRectangleDrawable(context, color, heightSize, segmentSize)
            )
            addState(
                intArrayOf(android.R.attr.state_pressed),
                RippleDrawable(
                    ColorStateList.valueOf(color),
                    null,
                    if (isCircle) createCircleDrawable(context, Color.WHITE, segmentSize)
                    else createRectangleDrawable(context, Color.WHITE, heightSize, segmentSize)
                )
            )
            // The empty state set matches everything, and a StateListDrawable uses the first
            // matching entry. That is why this fallback has to be added last.
            addState(
                intArrayOf(),
                if (isCircle) createCircleDrawable(context, Color.TRANSPARENT, segmentSize)
                else createRectangleDrawable(context, Color.TRANSPARENT, heightSize, segmentSize)
            )
        }

        return background
    }

    private fun createCircleDrawable(ctx: Context, color: Int, radius: Int): Drawable =
        DrawableFactory.createOvalDrawable(ctx, color, radius)

    private fun createRectangleDrawable(
        ctx: Context,
        color: Int,
        tileWidth: Int,
        tileHeight: Int
    ): Drawable = DrawableFactory.createRectDrawable(ctx, color, tileWidth, tileHeight)

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    fun getBinding(): CalendarDialogBinding {
        return this.binding!!
    }

    /**
     * Puts a CircleSpan on today's cell, comparing each day with CalendarDay.today() at draw time.
     */
    class CurrentDateDecorator(radius: Float, textColor: Int) : DayViewDecorator {
        private val span: CircleSpan = CircleSpan(radius, textColor)

        override fun shouldDecorate(day: CalendarDay?): Boolean {
            return day != null && day == CalendarDay.today()
        }

        override fun decorate(view: DayViewFacade) {
            view.addSpan(span)
        }
    }

    /**
     * Decorates only the day passed to setFirstDay. It swaps in the state-aware selection drawable
     * and puts the tinted edge gradient behind it. Null matches no day.
     */
    class RangeLeftDecorator(
        private val drawable: Drawable,
        private val firstDayBackground: Drawable
    ) : DayViewDecorator {
        private var firstDay: CalendarDay? = null

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return firstDay != null && firstDay == day
        }

        override fun decorate(view: DayViewFacade) {
            view.setSelectionDrawable(drawable)
            view.setBackgroundDrawable(firstDayBackground)
        }

        fun setFirstDay(first: CalendarDay?) {
            firstDay = first
        }
    }

    /**
     * Mirror of RangeLeftDecorator for the day passed to setLastDay.
     */
    class RangeRightDecorator(
        private val drawable: Drawable,
        private val lastDayBackground: Drawable
    ) : DayViewDecorator {
        private var lastDay: CalendarDay? = null

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return lastDay != null && lastDay == day
        }

        override fun decorate(view: DayViewFacade) {
            view.setSelectionDrawable(drawable)
            view.setBackgroundDrawable(lastDayBackground)
        }

        fun setLastDay(last: CalendarDay?) {
            lastDay = last
        }
    }

    /**
     * Decorates every day in its set with a text color span and the rectangular selection
     * drawable. A HashSet keeps the per-cell lookup constant time.
     */
    class RangeDecorator(private val drawable: Drawable, textColor: Int) : DayViewDecorator {
        private val highlightSpan = RangeDateTextColorSpan(textColor)
        private val selectedDates = HashSet<CalendarDay>()

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return selectedDates.contains(day)
        }

        override fun decorate(view: DayViewFacade) {
            view.addSpan(highlightSpan)
            view.setSelectionDrawable(drawable)
        }

        /**
         * Replaces, rather than adds to, the decorated days.
         */
        fun setDates(dates: List<CalendarDay>) {
            selectedDates.clear()
            selectedDates.addAll(dates)
        }

        fun clearDates() {
            selectedDates.clear()
        }

        private class RangeDateTextColorSpan(color: Int) : ForegroundColorSpan(color)
    }

    /**
     * Any tap drops the in-between highlight first. Only a selection, not a deselection, updates
     * the header and selectedDates.
     */
    override fun onDateSelected(
        widget: MaterialCalendarView, date: CalendarDay,
        selected: Boolean
    ) {
        rangeDecorator.clearDates()
        if (selected) {
            updateSelection(date)
        }
        calendarView.invalidateDecorators()
    }

    /**
     * For dates [d1, d2, d3, d4, d5], d1 and d5 get the edge decorators, and d2, d3, d4 go to
     * rangeDecorator. The in-between set is only replaced when more than two days arrive. An empty
     * list only clears the edge days and does not redraw.
     */
    override fun onRangeSelected(
        widget: MaterialCalendarView,
        dates: List<CalendarDay>
    ) {
        val isDatesNotSelected = dates.isNotEmpty()
        if (isDatesNotSelected) {
            rangeLeftDecorator.setFirstDay(dates[0])
            rangeRightDayDecorator.setLastDay(dates[dates.size - 1])
            updateSelection(dates[0], dates[dates.size - 1])
            if (dates.size > 2) {
                rangeDecorator.setDates(dates.subList(1, dates.size - 1))
            }
            calendarView.invalidateDecorators()
        } else {
            rangeLeftDecorator.setFirstDay(null)
            rangeRightDayDecorator.setLastDay(null)
        }
    }

    /**
     * Resets to the no-selection state. The info text shows the year of the month currently
     * displayed, the title shows the default text, and the enabled flag is set true.
     */
    private fun clearSelection() {
        selectedDates.clear()
        binding!!.setFlagVisible(false)
        binding!!.setFlagEnabled(true)
        val currentDate = calendarView.currentDate
        binding!!.infoText.text = currentDate.year.toString()
        binding!!.titleText.text =
            getString(R2.string.filter_material_date_title_default_format)
        calendarView.clearSelection()
        calendarView.invalidateDecorators()
    }

    /**
     * Stores the given days and fills in the header. Range mode with two days shows one year when
     * both share it, otherwise "first - last", and a "Mar 5 - Apr 2" style title. With one day, or
     * in single mode, that day (today if none is given) is selected and scrolled to. In range mode
     * with only one day, the enabled flag is left false.
     */
    private fun updateSelection(vararg selectedDates: CalendarDay) {
        this.selectedDates.clear()
        this.selectedDates.addAll(selectedDates)
        binding!!.setFlagVisible(true)

        if (isRange && selectedDates.size > 1) {
            val firstDate = selectedDates[0]
            val lastDate = selectedDates[1]
            val isSameY = firstDate.year == lastDate.year
            binding!!.infoText.text =
                if (isSameY) firstDate.year
                    .toString() else firstDate.year.toString() + " - " + lastDate.year
            binding!!.titleText.text =
                formatDateRange(firstDate.localDate, lastDate.localDate)
            binding!!.setFlagEnabled(true)
        } else {
            val selectedDate = selectedDates.firstOrNull() ?: CalendarDay.today()
            calendarView.setSelectedDate(selectedDate)
            calendarView.setCurrentDate(selectedDate)
            binding!!.infoText.text = selectedDate.year.toString()
            binding!!.titleText.text = formatDateRange(
                selectedDate.localDate
            )
            binding!!.setFlagEnabled(!isRange)
        }
    }

    /**
     * Date, header and weekday text all use one appearance resource chosen by the dark flag.
     */
    private fun applyTextAppearance() {
        val rawTextColor = isDark.value ?: false
        val textColorRes = PickerThemeHelper.getTextColorRes(rawTextColor)
        calendarView.setDateTextAppearance(textColorRes)
        calendarView.setHeaderTextAppearance(textColorRes)
        calendarView.setWeekDayTextAppearance(textColorRes)
        calendarView.setSelectionColor(themeColors.primaryColor)
    }

    /**
     * The third button applies, the second resets, and the first cancels.
     */
    private fun setupClickListeners() {
        binding!!.thirdButton.setOnClickListener { view -> this.onApplyClicked(view) }
        binding!!.secondButton.setOnClickListener { view -> this.onResetClicked(view) }
        binding!!.firstButton.setOnClickListener { view -> this.onCancelClicked(view) }
    }

    /**
     * Rebuilds selectedDates from the calendar itself. Range mode needs at least two selected days
     * and keeps only the first and last; otherwise nothing is kept. The filter is always cleared
     * first, so an empty selection reaches the host as a cleared filter.
     */
    private fun onApplyClicked(view: View) {
        selectedDates.clear()
        if (isRange) {
            val dates = binding!!.calendarView.selectedDates
            if (dates.isNotEmpty() && dates.size > 1) {
                selectedDates.add(dates[0])
                selectedDates.add(dates[dates.size - 1])
            }
        } else {
            val selectedDate = binding!!.calendarView.selectedDate
            if (selectedDate != null) {
                selectedDates.add(selectedDate)
            }
        }
        dateFilter?.clear()
        if (selectedDates.isNotEmpty()) {
            if (isRange) {
                // For DATE_TIME filters the start becomes the start of that day; other types use
                // the system default boundary. The value is stored as a millisecond string.
                val startDate = DateTimeUtils.toMillis(
                    selectedDates[0].localDate,
                    if (dateFilter?.dataType == DataType.DATE_TIME) DateTimeUtils.DayBoundary.DAY_START else DateTimeUtils.DayBoundary.SYSTEM_DEFAULT,
                ).toString()
                dateFilter?.addValue(startDate)
                dateFilter?.selectValue(startDate)

                // For DATE_TIME filters the end becomes the end of the last day, so that whole day
                // is included.
                val endDate = DateTimeUtils.toMillis(
                    selectedDates[selectedDates.size - 1].localDate,
                    if (dateFilter?.dataType == DataType.DATE_TIME) DateTimeUtils.DayBoundary.DAY_END else DateTimeUtils.DayBoundary.SYSTEM_DEFAULT,
                ).toString()
                dateFilter?.addValue(endDate)
                dateFilter?.selectValue(endDate)
            } else {
                val selectedDate = DateTimeUtils.toMillis(
                    selectedDates[0].localDate,
                    if (dateFilter?.dataType == DataType.DATE_TIME) DateTimeUtils.DayBoundary.DAY_START else DateTimeUtils.DayBoundary.SYSTEM_DEFAULT
                ).toString()
                dateFilter?.addValue(selectedDate)
                dateFilter?.selectValue(selectedDate)
            }
        }
        // The host is told even when dateFilter is null or nothing is selected.
        filterListener?.onFilterCleared(dateFilter)
        dismiss()
    }

    private fun onResetClicked(view: View) {
        clearSelection()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * Configures selection mode, listeners and decorators, then reapplies the stored selection or
     * clears it. Range mode needs two or more stored days to restore a range; with fewer, it falls
     * back to clearSelection. Single mode with nothing stored shows today's month.
     */
    private fun setupCalendar() {
        if (isRange) {
            calendarView.selectRange(null, null)
            // 3 is the range selection mode
            calendarView.setSelectionMode(3)
            calendarView.setOnDateChangedListener(this)
            calendarView.setOnRangeSelectedListener(this)
            calendarView.addDecorators(
                rangeLeftDecorator,
                rangeRightDayDecorator,
                rangeDecorator
            )
            if (selectedDates.isNotEmpty() && selectedDates.size > 1) {
                calendarView.selectRange(
                    selectedDates[0],
                    selectedDates[selectedDates.size - 1]
                )
                updateSelection(selectedDates[0], selectedDates[selectedDates.size - 1])
            } else {
                clearSelection()
            }
        } else {
            if (selectedDates.isNotEmpty()) {
                calendarView.setSelectedDate(selectedDates[0])
                calendarView.setCurrentDate(selectedDates[0])
                updateSelection(selectedDates[0])
            } else {
                calendarView.setCurrentDate(CalendarDay.today())
                clearSelection()
            }
            calendarView.setOnDateChangedListener(this)
        }

        binding!!.subtitleText.text = dateFilter?.getTitle()

        // The formatter's 1 is Sunday, the java.util.Calendar numbering, while DayOfWeek.of uses 1
        // for Monday. So 1 maps to 7 (SUNDAY), and for example 3 maps to 2 (TUESDAY).
        calendarView.setWeekDayFormatter { week -> formatWeekday(DayOfWeek.of(if (week == 1) 7 else week - 1)) }


        calendarView.addDecorator(currentDateDecorator)
    }

    /**
     * NARROW gives the shortest locale form, for example a single letter in English.
     */
    private fun formatWeekday(week: DayOfWeek): CharSequence {
        return week.getDisplayName(TextStyle.NARROW, Locale.getDefault())
    }

    private fun describeDay(day: CalendarDay): String {
        return DateTimeUtils.formatDateWithTodayLabel(
            day.localDate,
            this.resources
        )
    }

    /**
     * An empty argument list gives "". One date gives e.g. "Tue, Mar 5" in an English locale. Two
     * dates give "Mar 5 - Apr 2". Any arguments after the second are ignored.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatDateRange(vararg date: LocalDate): CharSequence {
        if (date.isEmpty()) {
            return ""
        }
        val stringBuilder = StringBuilder()
        if (date.size == 1) {
            val currentDate = date[0]
            return stringBuilder.append(
                currentDate.dayOfWeek.getDisplayName(
                    TextStyle.SHORT,
                    Locale.getDefault()
                )
            ).append(", ").append(
                currentDate.month.getDisplayName(
                    TextStyle.SHORT,
                    Locale.getDefault()
                )
            ).append(" ").append(
                currentDate.dayOfMonth
            ).toString()
        }

        val firstDate = date[0]
        val lastDate = date[1]

        return stringBuilder.append(
            firstDate.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        ).append(" ")
            .append(firstDate.dayOfMonth).append(" - ").append(
                lastDate.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            ).append(" ").append(lastDate.dayOfMonth).toString()
    }

    /**
     * Unbinds and drops the binding so no view references outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null) {
            binding!!.unbind()
        }
        binding = null
    }

    /**
     * After recreation in range mode (selection mode 3), the calendar is configured again once the
     * fragment resumes, and the decorators are redrawn.
     */
    override fun onResume() {
        super.onResume()
        if (savedState != null && calendarView.selectionMode == 3) {
            setupCalendar()
            calendarView.invalidateDecorators()
        }
    }

    /**
     * Writes the same keys restoreState reads, so the unapplied selection and mode survive
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(
            "picker_type",
            if (isRange) 2 else 1
        )
        outState.putParcelable("date_filter", dateFilter)
        outState.putParcelableArrayList("selected_dates", selectedDates)
    }

    companion object {
        /**
         * Builds the creation arguments from the filter's current state. Each selected long
         * becomes a CalendarDay with a zero-based month, so March (monthValue 3) is stored as
         * month 2.
         */
        fun newInstance(dateFilter: DateFilter): MaterialDatePickerFragment {
            val bundle = Bundle().apply {
                putInt(
                    "picker_type", if (dateFilter.isRange()) {
                        2
                    } else {
                        1
                    }
                )
                putParcelable("date_filter", dateFilter)
                val calendarDays: MutableList<CalendarDay> = dateFilter.getSelectedDateInLong().map {
                    DateTimeUtils.toLocalDate(it).let { date -> CalendarDay.from(date.year, date.monthValue - 1, date.dayOfMonth) }
                }.toMutableList()
                putParcelableArrayList("selected_dates", ArrayList(calendarDays))
            }
            val fragment = MaterialDatePickerFragment()
            fragment.safeArguments = bundle
            return fragment
        }
    }
}

/**
 * The day as a LocalDate; CalendarDay counts months from 0.
 */
private val CalendarDay.localDate: LocalDate
    get() = LocalDate.of(year, month + 1, day)
