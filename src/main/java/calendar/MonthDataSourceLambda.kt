/*
 * Supplier that reads the calendar state's first visible month on every call, not once at
 * construction.
 */
package calendar

import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.core.CalendarMonth

internal class MonthDataSourceLambda(private val dataSource: CalendarState) : Function0<CalendarMonth> {
    override fun invoke(): CalendarMonth {
        return dataSource.firstVisibleMonth
    }
}
