package calendar

import android.app.Application
import androidx.lifecycle.LiveData
import app.state.ThemeColorsLiveData
import calendar2.CalendarViewType
import io.reactivex.rxjava3.core.Observable
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * What the calendar date picker and the agenda list read from their view model and report back to
 * it: the date range and the selection, the months loaded so far and the event counts per day.
 */
interface CalendarViewModel {
    val firstDayOfWeek: DayOfWeek

    /** Month grid or week strip. */
    val viewMode: LiveData<CalendarViewType>

    /** The month the date picker shows. */
    val currentMonth: LiveData<YearMonth>

    /** The months whose events are loaded. */
    val loadedMonths: LiveData<Collection<YearMonth>>

    val isLoading: LiveData<Boolean>

    /** The first and last dates the picker can reach. */
    val startDate: LocalDate
    val endDate: LocalDate

    /** The date whose week the week strip opens on. */
    val firstVisibleWeekDate: LocalDate

    val selectedDate: LiveData<LocalDate>

    val events: LiveData<CalendarEvents>

    /** A date the picker should jump to without changing the selection. */
    val scrollTarget: LiveData<LocalDate>

    /** Emits each date the user moves the focus to. */
    val focusedDateSubject: Observable<LocalDate>

    val themeColors: ThemeColorsLiveData

    fun <T : Application> getApplication(): T

    fun selectDate(date: LocalDate)

    /** A null date clears the focus. */
    fun focusDate(date: LocalDate?)

    fun onDatePickerVisibleMonthChange(month: YearMonth)

    /** The agenda list shows the given date at its top while it scrolls. */
    fun onAgendaScrolling(date: LocalDate)

    /** The agenda list stopped with the given adapter position at its top. */
    fun onAgendaScrolledAndStopped(position: Int)
}
