/*
 * Abstract base fragment that keeps a SelectOptionViewModel and a DateTimeControl in its
 * safeArguments bundle under serializable keys. Its companion builds the themed picker dialog that
 * matches an inline control. On the date path, the chosen day becomes local-zone midnight and is
 * passed, with the dialog's context, to onDateSelected. On the time path, the chosen hour and
 * minute become UTC milliseconds from epoch start and are passed to onTimeSelected.
 */
package com.zennetec.nowchat.ui

import app.safeargs.SafeArgsDaggerFragment
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl
import com.zennetec.nowchat.ui.controls.inline.DateTimeControl
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl
import com.zennetec.nowchat.ui.controls.inline.ListSelectInlineControl
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment
import dagger.android.support.DaggerDialogFragment
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

abstract class TimeSelectFragment : SafeArgsDaggerFragment() {

    var datePickerViewModel: SelectOptionViewModel?
        get() {
            // Yields null when the key is absent or holds another type, because of the safe cast.
            return safeArguments.getSerializable(KEY_VIEW_MODEL) as? SelectOptionViewModel
        }
        set(value) {
            // The bundle edited by apply is assigned back through the safeArguments property
            // rather than only being changed in place.
            safeArguments = safeArguments.apply {
                putSerializable(KEY_VIEW_MODEL, value)
            }
        }

    protected var dateSelectedHandler: DateTimeControl?
        get() {
            return safeArguments.getSerializable(KEY_CONTROLLER_TYPE) as? DateTimeControl
        }
        set(value) {
            safeArguments = safeArguments.apply {
                putSerializable(KEY_CONTROLLER_TYPE, value)
            }
        }

    val calendar = GregorianCalendar(TimeZone.getDefault(), Locale.getDefault())

    companion object {
        private const val KEY_VIEW_MODEL = "vm"
        const val KEY_CONTROLLER_TYPE = "controllerType"
        fun newInstance(
            viewModel: SelectOptionViewModel,
            control: ListSelectInlineControl,
            dateTimeHandler: DateTimeControl
        ): DaggerDialogFragment = when {
            // A DateTimePickerControl also opens only the date dialog, so this path delivers just
            // a day.
            control is DateTimePickerControl || control is DatePickerControl ->
                ThemeableDatePickerDialogFragment.newInstance { calendar, year, month, day ->
                    calendar?.context?.let {
                        val selectedDate = GregorianCalendar(TimeZone.getDefault(), Locale.getDefault())
                        // Month is zero-based as in Calendar, so month 0 is January, and the time
                        // of day is cleared to midnight.
                        selectedDate.set(year, month, day, 0, 0, 0)
                        selectedDate.set(Calendar.MILLISECOND, 0) // 0 out milliseconds
                        dateTimeHandler.onDateSelected(selectedDate.time, it)
                    }
                    calendar?.dismiss()
                }
            control is TimePickerControl ->
                ThemeableTimePickerDialogFragment.newInstance({ clock, hour, minute, second ->
                    // temporary object to get the correct time in UTC
                    val calendar = GregorianCalendar(TimeZone.getTimeZone("UTC"))
                    // Starting from epoch zero in UTC leaves only hour and minute in the result,
                    // so hour 9 and minute 30 give 34,200,000 ms.
                    calendar.time = Date(0L)
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    // The picker's second argument is ignored and seconds are always zero.
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    // Here the dialog is dismissed before the handler runs, which is the reverse
                    // of the date path.
                    clock?.dismiss()
                    dateTimeHandler.onTimeSelected(calendar.time.time)
                }, false)
            else ->
                throw Exception("Unexpected control type when trying to create a date picker fragment: $control")
        }
    }
}
