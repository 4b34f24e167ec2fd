package calendar

import java.time.LocalDate
import app.upload2.FirstDayOfWeekResolver

/**
 * Same rule as the selection path: act only on non-null dates outside the shown days.
 */
internal suspend fun dateTapSuspend(date: LocalDate?, stateHolder: ia.b) {
    if (date != null) {
        val days = stateHolder.g().a()
        if (!FirstDayOfWeekResolver.isInRange(date, days.firstOrNull()?.a(), days.lastOrNull()?.a())) {
            stateHolder.q(date)
        }
    }
}
