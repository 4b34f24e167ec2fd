/*
 * Lets the user change the hour and minute of either the first or the last selected date of a
 * DateFilter, keeping that date's day. Create packs the filter, the from/to flag and the 24-hour
 * flag into the arguments. onCreateView restores them, then derives hour and minute from the
 * filter before building the picker into the button bar. OK copies the picker's time back into the
 * filter, passes the filter to the host's onFilterCleared and dismisses. onSaveInstanceState
 * writes the same three keys, so restoreState reads either source alike.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.databinding2.ButtonBarBinding
import app.itemstream.FilterHost
import app.res.ResourceIds2
import app.safeargs.SafeArgsDaggerFragment
import app.state.ThemeColors
import com.zennetec.mobilesky.utils.PickerThemeHelper
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter
import android.widget.TimePicker
import java.util.Calendar

/**
 * Dialog fragment for time Picker.
 * Supports milliseconds since Unix epoch
 */
class TimeFilterDialogFragment : SafeArgsDaggerFragment() {

    /**
     * Assigned in onCreateView; reading binding before then throws.
     */
    private lateinit var _binding: ButtonBarBinding

    private var listener: FilterHost? = null

    private var dateFilter: DateFilter? = null
    private var is24HourView = false
    private var isFromTime = true
    /**
     * Hour is 0..23 from HOUR_OF_DAY; with no filter the picker starts at 0:00.
     */
    private var hour: Int = 0
    private var minute: Int = 0

    private lateinit var timePicker: TimePicker

    /**
     * Both must be assigned before onCreateView, since setupTimePicker and the binding read them.
     */
    lateinit var themeColors: ThemeColors
    lateinit var isDark: LiveData<Boolean>

    private fun bindClickListeners() {
        // ButtonBarBinding2 gives negativeButton the OK button (time_filter_ok) and positiveButton
        // the Cancel button (time_filter_cancel).
        binding.negativeButton.setOnClickListener(::onOkClicked)
        binding.positiveButton.setOnClickListener(::onCancelClicked)
    }

    private fun onOkClicked(view: View) {
        // Read at click time, because these fields are not updated while the picker changes.
        hour = timePicker.hour
        minute = timePicker.minute
        saveTimeToFilter()
        // The host is told even when dateFilter is null and nothing was saved.
        listener?.onFilterCleared(dateFilter)
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        val safeArgs = safeArguments
        // Saved state wins over the arguments; a missing key gives null or false, not the field's
        // true default for isFromTime.
        val savedState = savedInstanceState ?: safeArgs
        dateFilter = if (savedState.containsKey("date_filter")) {
            savedState.getParcelable("date_filter")
        } else null
        isFromTime = if (savedState.containsKey("is_from_time")) {
            savedState.getBoolean("is_from_time")
        } else false
        is24HourView = if (savedState.containsKey("is_24_hour_view")) {
            savedState.getBoolean("is_24_hour_view")
        } else false
        // Must follow the reads above, as it depends on dateFilter and isFromTime.
        loadTimeFromFilter()
    }

    /**
     * Uses the default time zone, so the hour and minute are local wall-clock values.
     */
    private fun toCalendar(dateInMilliseconds: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateInMilliseconds
        return calendar
    }

    private fun setupTimePicker(is24HourView: Boolean) {
        val context = requireContext()

        // A LiveData with no value yet counts as the light theme.
        val isDarkTheme = isDark.value ?: false
        timePicker = PickerThemeHelper.createTimePicker(isDarkTheme, context)

        PickerThemeHelper.applyTimePickerTheme(timePicker, themeColors, context)

        PickerThemeHelper.adjustTimePickerLayout(timePicker, binding.negativeButton, context)

        binding.buttonBar.addView(timePicker)

        // The time is set only after the picker is themed, sized and attached.
        timePicker.setIs24HourView(is24HourView)
        timePicker.hour = hour
        timePicker.minute = minute
    }

    private fun loadTimeFromFilter() {
        dateFilter?.let { filter ->
            val selectedDateInMS = filter.getSelectedDateInLong()
            // With values [1000, 5000], from picks 1000 and to picks 5000; with one value both
            // pick it; an empty array throws.
            val dateMs =
                if (isFromTime) selectedDateInMS[0] else selectedDateInMS[selectedDateInMS.size - 1]
            val calendar = toCalendar(dateMs)
            hour = calendar[Calendar.HOUR_OF_DAY]
            minute = calendar[Calendar.MINUTE]
        }
    }

    private fun saveTimeToFilter() {
        dateFilter?.let { filter ->
            val selectedDateInMS = filter.getSelectedDateInLong()
            val dateMs =
                if (isFromTime) selectedDateInMS[0] else selectedDateInMS[selectedDateInMS.size - 1]
            val calendar = toCalendar(dateMs)
            // Day, seconds and milliseconds are kept: 9:30:15 on a day with 14:05 chosen becomes
            // 14:05:15 on that same day.
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            // The old millisecond string is replaced by the new one in the filter's full value
            // list.
            filter.removeValueFromAllValues(dateMs.toString())
            filter.addValue(calendar.timeInMillis.toString())
            // The "to" value is the last selected one; with a single selection it is the "from"
            // value shown twice, which stays in place.
            val selectedCount = filter.getSelectedValues().size
            // The from value leaves position 0 and is re-selected at 0 below, so it stays first.
            if (isFromTime) {
                filter.removeSelectedItem(0)
            } else if (selectedCount > 1) {
                filter.removeSelectedItem(selectedCount - 1)
            }

            if (isFromTime) {
                filter.selectValueAtPosition(calendar.timeInMillis.toString(), 0)
            } else {
                // The to value is added with selectValue rather than at a fixed position.
                filter.selectValue(calendar.timeInMillis.toString())
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // the listener is the parent fragment if it implements FilterHost, else the host context
        val parent = parentFragment
        // A parent fragment that is a FilterHost is preferred over the host context.
        listener = if (parent is FilterHost) {
            parent
        } else if (context is FilterHost) {
            context
        } else {
            // Attaching without either host fails at once.
            throw RuntimeException("FilterListener not found!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val inflaterContext = LayoutInflater.from(context)

        // Inflated without a parent, so the root is not attached here.
        _binding = DataBindingUtil.inflate(
            inflaterContext,
            ResourceIds2.dialog_time_filter,
            null,
            false
        )

        restoreState(savedInstanceState)

        setupTimePicker(is24HourView)

        bindClickListeners()
        binding.info = themeColors

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards the case where onCreateView never assigned the binding.
        if (::_binding.isInitialized)
            binding.unbind()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("date_filter", dateFilter)
        outState.putBoolean("is_from_time", isFromTime)
        outState.putBoolean("is_24_hour_view", is24HourView)
    }

    val binding: ButtonBarBinding
        get() = _binding

    companion object Factory {
        /**
         * The keys must match those in restoreState and onSaveInstanceState.
         */
        fun create(
            dateFilter: DateFilter,
            isFromTime: Boolean,
            is24HourView: Boolean
        ): TimeFilterDialogFragment {
            val args = Bundle().apply {
                putParcelable("date_filter", dateFilter)
                putBoolean("is_from_time", isFromTime)
                putBoolean("is_24_hour_view", is24HourView)
            }

            return TimeFilterDialogFragment().apply {
                safeArguments = args
            }
        }
    }
}
