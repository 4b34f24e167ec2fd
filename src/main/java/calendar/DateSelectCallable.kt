/*
 * Wraps a date choice into a lambda that reports the date and then returns true.
 */
package calendar

import java.time.LocalDate

internal fun dateSelectCallable(onSelected: (LocalDate) -> Unit, date: LocalDate): () -> Boolean {
    return {
        onSelected(date)
        true
    }
}
