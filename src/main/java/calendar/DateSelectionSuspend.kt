package calendar

import java.time.LocalDate
import app.upload2.FirstDayOfWeekResolver

/**
 * A null date does nothing. Dates already within the shown days are left alone.
 */
internal suspend fun dateSelectionSuspend(date: LocalDate?, stateHolder: ia.b) {
    if (date != null) {
        val days = stateHolder.g().a()
        // Range ends come from the first and last shown days and are null when there are none.
        if (!FirstDayOfWeekResolver.isInRange(date, days.firstOrNull()?.a(), days.lastOrNull()?.a())) {
            stateHolder.q(date)
        }
    }
}
