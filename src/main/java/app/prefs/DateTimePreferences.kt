/*
 * Keeps an optional first day of the week, stored as the day's ISO number 1 to 7, with -1 meaning
 * no choice.
 */
package app.prefs

import android.annotation.SuppressLint
import app.storage.SharedPreferencesProvider
import java.time.DayOfWeek
import app.upload2.PreferencesStore

class DateTimePreferences(
    preferenceProvider: SharedPreferencesProvider,
    private val environmentUrl: String
) : PreferencesStore(preferenceProvider, "date_time_preferences", environmentUrl) {

    fun getFirstDayOfWeek(): DayOfWeek? {
        val value = prefs.getInt(KEY_FIRST_DAY_OF_WEEK, -1)
        // Any stored number outside 1..7, including the -1 default for a missing key, reads back
        // as null, because DayOfWeek.of would throw for it.
        return if (value in 1..7) DayOfWeek.of(value) else null
    }

    @SuppressLint("ApplySharedPref")
    suspend fun setFirstDayOfWeek(dayOfWeek: DayOfWeek?) {
        // commit writes synchronously instead of apply; a null day is written as -1 so later reads
        // return null.
        prefs
            .edit()
            .putInt(KEY_FIRST_DAY_OF_WEEK, dayOfWeek?.value ?: -1)
            .commit()
    }

    companion object {
        private const val KEY_FIRST_DAY_OF_WEEK = "first_day_of_week"
    }
}
