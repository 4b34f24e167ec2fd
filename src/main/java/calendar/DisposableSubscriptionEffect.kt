/*
 * Keeps the calendar's visible month in step with the view model's focused-date stream for as long
 * as a disposable effect lasts. Invoking it subscribes to focusedDateSubject, and each emitted
 * date scrolls the calendar to that date's month. The returned result disposes the subscription,
 * so emissions after disposal no longer move the calendar.
 */
package calendar

import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.core.yearMonth

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DisposableSubscriptionEffect(
    private val viewModel: Calendar2ViewModel,
    private val scope: CoroutineScope,
    private val dataSource: CalendarState
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val disposable = viewModel.focusedDateSubject.subscribe(object : io.reactivex.rxjava3.functions.Consumer<LocalDate> {
            override fun accept(date: LocalDate) {
                // scrollToMonth suspends, so each scroll runs as a coroutine in the given scope
                // rather than inside the callback.
                scope.launch {
                    val month = date.yearMonth
                    dataSource.scrollToMonth(month)
                }
            }
        })

        return object : DisposableEffectResult {
            override fun dispose() {
                disposable.dispose()
            }
        }
    }
}
