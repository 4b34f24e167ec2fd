/*
 * After a pause, shows the title only when the selected month is among the known months.
 */
package calendar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.time.YearMonth
import kotlinx.coroutines.delay

internal suspend fun calendarTitleVisibilityCoroutine(
    visible: MutableState<Boolean>,
    months: State<Collection<YearMonth>?>,
    selectedMonth: State<YearMonth?>
) {
    // If the coroutine is cancelled during this 1500 ms wait, visibility stays unchanged.
    delay(1500)
    // A null months collection hides the title.
    visible.value = months.value?.contains(selectedMonth.value) ?: false
}
