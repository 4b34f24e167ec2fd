/*
 * Links the view model's focused-date stream to a week calendar inside a Compose DisposableEffect:
 * each emitted date scrolls the calendar, and disposing the effect ends the subscription.
 */
package calendar

import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.CoroutineScope

fun DisposableEffectScope.calendarDisposableEffect(
    viewModel: CalendarViewModel,
    scope: CoroutineScope,
    stateHolder: WeekCalendarState
): DisposableEffectResult {
    val disposable = viewModel.focusedDateSubject.subscribe(
        DateSelectSubscriber(
            scope,
            stateHolder
        )
    )
    return SubscriptionDisposable(disposable)
}
