/*
 * Holds the chosen first day of the week in LiveData, seeding it from stored preferences or, when
 * none is available, from the default locale. A selection is written on the IO dispatcher, then
 * read back and posted on the main dispatcher, so observers see what the store returns rather than
 * the raw argument.
 */
package app.preferences.firstday

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.DateTimePreferences
import app.res.CoroutineDispatchers
import app.state.ThemeColorsLiveData
import app.upload2.firstDayOfWeekFor
import java.time.DayOfWeek
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//view model for first day of week preferences; holds and manages the selected first day of week
class FirstDayOfWeekViewModel(
    private val preferencesManager: app.prefs.DateTimePreferences?,
    private val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {

    /**
     * If the preferences manager is null or stores no value, the locale's first day is used
     * instead.
     */
    private val dayOfWeekData = MutableLiveData<DayOfWeek>(
        preferencesManager?.getFirstDayOfWeek() ?: Locale.getDefault().firstDayOfWeekFor()
    )
    val selectedFirstDayOfWeek: LiveData<DayOfWeek> = dayOfWeekData

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var themeColors: ThemeColorsLiveData

    /**
     * The leading null can be passed to selectFirstDayOfWeek; a new list is built on each read.
     */
    val daysOfWeek: List<DayOfWeek?>
        get() = listOf(
            null,
            DayOfWeek.SATURDAY,
            DayOfWeek.SUNDAY,
            DayOfWeek.MONDAY,
            DayOfWeek.TUESDAY,
            DayOfWeek.WEDNESDAY,
            DayOfWeek.THURSDAY,
            DayOfWeek.FRIDAY,
        )

    fun selectFirstDayOfWeek(newDayOfWeek: DayOfWeek?) {
        viewModelScope.launch(coroutineDispatchers.ioContext) {
            preferencesManager?.setFirstDayOfWeek(newDayOfWeek)
            // LiveData.value must be set on the main thread, so the write switches back before
            // assigning.
            withContext(coroutineDispatchers.mainContext) {
                dayOfWeekData.value = preferencesManager?.getFirstDayOfWeek() ?: Locale.getDefault().firstDayOfWeekFor()
            }
        }
    }
}
