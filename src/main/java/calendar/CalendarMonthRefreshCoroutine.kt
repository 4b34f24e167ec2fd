package calendar

import androidx.compose.runtime.State
import calendar2.CalendarViewType
import java.time.YearMonth

/**
 * The view type parameter is not read here. With no month set, nothing is requested.
 */
internal suspend fun calendarMonthRefreshCoroutine(
    viewType: CalendarViewType,
    month: State<YearMonth?>,
    dataSource: ha.g
) {
    month.value?.let {
        dataSource.p(it)
    }
}
