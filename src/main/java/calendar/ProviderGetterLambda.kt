/*
 * Supplier that returns the week calendar's first visible week, read from its state on every call.
 */
package calendar

import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.core.Week

internal class ProviderGetterLambda(
    private val stateHolder: WeekCalendarState
) : Function0<Week> {
    override fun invoke(): Week {
        return stateHolder.firstVisibleWeek
    }
}
