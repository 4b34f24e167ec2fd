package calendar

import ja.f
import java.time.YearMonth

/**
 * Passes the current state from stateHolder to the resolver and forwards the month only when one
 * is resolved.
 */
internal suspend fun monthChangeSuspend(
    resolver: (f) -> YearMonth?,
    stateHolder: ia.b,
    viewModel: CalendarViewModel,
) {
    // A null month leaves the view model unchanged, so nothing is reported while the month is
    // ambiguous.
    resolver(stateHolder.g())?.let { month ->
        viewModel.onDatePickerVisibleMonthChange(month)
    }
}
