/*
 * Reports the given month to the view model as the picker's visible month, unless selected is set.
 */
package calendar

import com.kizitonwose.calendar.core.CalendarMonth

import androidx.compose.runtime.State

internal suspend fun selectionCollectorCoroutine(
    item: CalendarMonth,
    selected: State<Boolean>,
    pickerState: Calendar2ViewModel
) {
    if (!selected.value) {
        pickerState.onDatePickerVisibleMonthChange(item.yearMonth)
    }
}
