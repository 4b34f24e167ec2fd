/*
 * Returns a new Calendar in UTC when the preference flag asks for it, otherwise in the device's
 * default time zone.
 */
package app.parameter.dialog

import app.settings2.PreferenceFlags
import java.util.Calendar
import java.util.TimeZone

class CalendarFactory(private val propertyProvider: PreferenceFlags) {
    fun getCalendar(): Calendar {
        return when {
            propertyProvider.useUtc() -> Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            else -> Calendar.getInstance(TimeZone.getDefault())
        }
    }
}
