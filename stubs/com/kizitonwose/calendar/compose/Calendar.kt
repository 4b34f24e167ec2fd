// Stand-in for the Compose part of the Calendar library (com.kizitonwose.calendar:compose). The registry serves only
// 2.5.0, built for Compose foundation 1.6: its paging needs SnapPositionInLayout, which foundation 1.7 dropped, and the
// app's Compose is 1.10 (the chat's rich-text editor, the only versions served, needs Compose 1.7 or later). The month
// and week pagers here are LazyRows whose pages the library's own data module (com.kizitonwose.calendar:data, served)
// computes, as the library does; only the members the app calls.
package com.kizitonwose.calendar.compose

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.OutDateStyle
import com.kizitonwose.calendar.core.WeekDay
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.data.getCalendarMonthData
import com.kizitonwose.calendar.data.getMonthIndex
import com.kizitonwose.calendar.data.getMonthIndicesCount
import java.time.DayOfWeek
import java.time.YearMonth

/** How a month page takes its height: its rows' own (Wrap) or the calendar's, shared by the rows (Fill). */
enum class ContentHeightMode { Wrap, Fill }

/** The months from [startMonth] to [endMonth], one page each; the first page shown is the first visible month. */
@Stable
class CalendarState internal constructor(
    private val startMonth: YearMonth,
    endMonth: YearMonth,
    firstVisibleMonth: YearMonth,
    private val firstDayOfWeek: DayOfWeek,
    private val outDateStyle: OutDateStyle,
) {
    internal val monthCount = getMonthIndicesCount(startMonth, endMonth)
    internal val listState = LazyListState(indexOf(firstVisibleMonth))

    internal fun monthAt(index: Int): CalendarMonth =
        getCalendarMonthData(startMonth, index, firstDayOfWeek, outDateStyle).calendarMonth

    /** The month whose page is shown first. */
    val firstVisibleMonth: CalendarMonth get() = monthAt(listState.firstVisibleItemIndex)

    suspend fun scrollToMonth(month: YearMonth) = listState.scrollToItem(indexOf(month))

    suspend fun animateScrollToMonth(month: YearMonth) = listState.animateScrollToItem(indexOf(month))

    private fun indexOf(month: YearMonth) = getMonthIndex(startMonth, month).coerceIn(0, monthCount - 1)
}

@Composable
fun rememberCalendarState(
    startMonth: YearMonth,
    endMonth: YearMonth,
    firstVisibleMonth: YearMonth,
    firstDayOfWeek: DayOfWeek,
    outDateStyle: OutDateStyle,
): CalendarState = remember(startMonth, endMonth, firstVisibleMonth, firstDayOfWeek, outDateStyle) {
    CalendarState(startMonth, endMonth, firstVisibleMonth, firstDayOfWeek, outDateStyle)
}

/** A fling moves one page, to the start of the page before or after the one dragged, as the library pages. */
@Composable
private fun pagedFling(listState: LazyListState): FlingBehavior {
    val pages = remember(listState) {
        val snapping = SnapLayoutInfoProvider(listState, SnapPosition.Start)
        object : SnapLayoutInfoProvider by snapping {
            override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float = 0f
        }
    }
    return rememberSnapFlingBehavior(pages)
}

/** A month a page, paged sideways; each day of a month's weeks in an equal share of its row. */
@Composable
fun HorizontalCalendar(
    modifier: Modifier = Modifier,
    state: CalendarState,
    contentHeightMode: ContentHeightMode = ContentHeightMode.Wrap,
    dayContent: @Composable BoxScope.(CalendarDay) -> Unit,
) {
    val fill = contentHeightMode == ContentHeightMode.Fill
    LazyRow(modifier = modifier, state = state.listState, flingBehavior = pagedFling(state.listState)) {
        items(state.monthCount) { index ->
            val month = remember(state, index) { state.monthAt(index) }
            Column(if (fill) Modifier.fillParentMaxWidth().fillParentMaxHeight() else Modifier.fillParentMaxWidth()) {
                month.weekDays.forEach { week ->
                    Row(if (fill) Modifier.fillMaxWidth().weight(1f) else Modifier.fillMaxWidth()) {
                        week.forEach { day ->
                            Box(if (fill) Modifier.weight(1f).fillMaxHeight() else Modifier.weight(1f)) { dayContent(day) }
                        }
                    }
                }
            }
        }
    }
}

/** A week a page, paged sideways; each day in an equal share of the row. */
@Composable
fun WeekCalendar(
    modifier: Modifier = Modifier,
    state: WeekCalendarState,
    dayContent: @Composable BoxScope.(WeekDay) -> Unit,
) {
    LazyRow(modifier = modifier, state = state.listState, flingBehavior = pagedFling(state.listState)) {
        items(state.weekCount) { index ->
            val week = remember(state, index) { state.weekAt(index) }
            Row(Modifier.fillParentMaxWidth()) {
                week.days.forEach { day -> Box(Modifier.weight(1f)) { dayContent(day) } }
            }
        }
    }
}
