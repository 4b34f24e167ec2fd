package calendar

import androidx.compose.runtime.State
import ja.d
import ja.f
import java.time.LocalDate
import java.time.YearMonth
import app.upload2.FirstDayOfWeekResolver

// Month of the visible week, or of the focused date when the week spans two months.
internal fun monthResolver(
    stateHolder: ia.b,
    focusedDate: State<LocalDate>
): (f) -> YearMonth? = {
    val days = stateHolder.g().a()
    val firstMonth = days.firstOrNull()?.a()?.let { d.g(it) }
    val lastMonth = days.lastOrNull()?.a()?.let { d.g(it) }
    if (firstMonth == lastMonth) {
        // Also null when there are no days, since both ends are null and equal.
        firstMonth
    } else {
        // Returns the focused date's month only if it falls within the shown days, otherwise null.
        if (FirstDayOfWeekResolver.isInRange(
                focusedDate.value,
                days.firstOrNull()?.a(),
                days.lastOrNull()?.a()
            )
        ) d.g(focusedDate.value) else null
    }
}
