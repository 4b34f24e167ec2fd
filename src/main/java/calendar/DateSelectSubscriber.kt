/*
 * RxJava consumer that, for each emitted date, launches a coroutine in the given scope to scroll
 * the week calendar to that date's week.
 */
package calendar

import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState

import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DateSelectSubscriber(
    private val scope: CoroutineScope,
    private val stateHolder: WeekCalendarState
) : io.reactivex.rxjava3.functions.Consumer<LocalDate> {
    override fun accept(date: LocalDate) {
        scope.launch {
            selectDateSuspend(stateHolder, date!!)
        }
    }
}
