package calendar

import java.time.LocalDate

/**
 * Hands the date to stateHolder unconditionally, with no range check.
 */
internal suspend fun selectDateSuspend(stateHolder: ia.b, date: LocalDate) {
    stateHolder.q(date)
}
