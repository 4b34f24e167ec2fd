package calendar2

import android.content.res.Resources
import android.text.format.DateFormat
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.res.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.EventType
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.endZonedDateTime
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.getRecurrenceForDate
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.getTotalRecurrence
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.startZonedDateTime
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import java.util.Objects
import util2.getZonedDate

sealed class CalendarItem(
    /**
     * The date this CalendarItem is shown on.
     */
    val date: LocalDate
) {
    abstract fun areContentsTheSame(newItem: CalendarItem): Boolean
    abstract fun areItemsTheSame(newItem: CalendarItem): Boolean

    /**
     * True only for a loading row that has not failed; a failed LoadingItem does not count as
     * loading-only.
     */
    fun isLoadingOnly(): Boolean {
        return this is LoadingItem && isStillLoading() && !isFailed()
    }

    class EventItem(date: LocalDate, private val itemModel: Calendar2ListItem) : CalendarItem(date),
        Comparable<EventItem> {
        /**
         * Contents compare only the model; the date is left out, so one event shown on several
         * days has equal contents on each.
         */
        override fun areContentsTheSame(newItem: CalendarItem) = newItem is EventItem &&
                itemModel == newItem.itemModel

        override fun areItemsTheSame(newItem: CalendarItem) = newItem is EventItem &&
                itemModel == newItem.itemModel && date == newItem.date

        fun getEvent(): Calendar2ListItem = itemModel

        val eventType: EventType
            get() = EventType.getEventType(itemModel)

        /**
         * Orders by date first, then by event type, then by start time and finally by end time, so
         * events on one day group by type before time.
         */
        override fun compareTo(other: EventItem): Int {
            return if (other.date != date) date.compareTo(other.date)
            else {
                eventType.compare(other.eventType).let { type ->
                    if (type == 0) startZonedDateTime(itemModel).compareTo(startZonedDateTime(other.itemModel))
                    else type
                }.let { start ->
                    if (start == 0) endZonedDateTime(itemModel).compareTo(endZonedDateTime(other.itemModel))
                    else start
                }
            }
        }

        /**
         * Get the zoned date time of the events start. An event may appear on multiple days. If the
         * current CalendarItem's date does not match the event start date, replace the zone date
         * time's date with the current CalendarItems date, so it reports as starting the event on
         * the same day.
         */
        fun getDisplayStart(): ZonedDateTime {
            val start = startZonedDateTime(itemModel)
            return when (eventType) {
                // A multi-day event shown on a later day is clamped to that day's midnight in the
                // system zone, so each day reports it as starting there.
                EventType.MULTI_DAY -> if (start.toLocalDate() != date) {
                    date.atStartOfDay(ZoneId.systemDefault())
                } else {
                    start
                }

                else -> start
            }
        }

        /**
         * Get the zoned date time of the events end. An event may appear on multiple days. If the
         * current CalendarItem's date does not match the event end date, replace the zone date
         * time's date with the current CalendarItems date, so it reports as ending the event on
         * the same day.
         */
        fun getDisplayEnd(): ZonedDateTime {
            val end = endZonedDateTime(itemModel)
            return when (eventType) {
                // On any day other than the real end day, the end is replaced by the zoned value
                // getZonedDate gives for this row's date.
                EventType.MULTI_DAY -> if (end.toLocalDate() != date) {
                    date.getZonedDate()
                } else {
                    end
                }

                else -> end
            }
        }
    }

    class DayItem(date: LocalDate, private val count: Int?, private val isFail: Boolean, private val isRestricted: Boolean) :
        CalendarItem(date) {
        /**
         * The date is excluded here because areItemsTheSame already matches on it.
         */
        override fun areContentsTheSame(newItem: CalendarItem) = newItem is DayItem &&
                count == newItem.count &&
                isFail == newItem.isFail &&
                isRestricted == newItem.isRestricted

        override fun areItemsTheSame(newItem: CalendarItem) = newItem is DayItem &&
                date == newItem.date

        fun getIconGlyph() = count
        fun isFailed() = isFail
        fun isRestricted() = isRestricted

        /**
         * Some languages use different mark to separate lists. Try to find different unique configurations to catch those.
         */
        val listSeparator: String
            get() {
                // Matches only on the bare language code; a value like "zh-rTW" is not a language
                // code, so the "zh" check is the one that matches Chinese locales.
                return when {
                    Locale.getDefault().language == "ar" -> "،"
                    Locale.getDefault().language == "zh-rTW" || Locale.getDefault().language == "zh" -> "、"
                    else -> ","
                }
            }

        fun getDateLabel(): String {
            val dayName = date.dayOfWeek.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
            val dateString = date.format(DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMM dd")))
            // The separator sits straight after the day name, e.g. "Monday, March 04" under the
            // default comma.
            return String.format("%s$listSeparator %s", dayName, dateString)
        }
    }

    /**
     * The date alone identifies a loading row; the loading and failed flags decide whether its
     * contents changed.
     */
    class LoadingItem(date: LocalDate, private val stillLoading: Boolean, private val isFailed: Boolean) : CalendarItem(date) {
        override fun areContentsTheSame(newItem: CalendarItem): Boolean = newItem is LoadingItem &&
                stillLoading == newItem.stillLoading &&
                isFailed == newItem.isFailed

        override fun areItemsTheSame(newItem: CalendarItem): Boolean = newItem is LoadingItem &&
                date == newItem.date

        fun isStillLoading() = stillLoading
        fun isFailed() = isFailed
    }

    // Badges are special cases of CalendarItems, identified by their date and a key.
    sealed class BadgeItem(date: LocalDate, private val key: String) : CalendarItem(date) {
        /**
         * Two badges are the same item only when both date and key match, so two kinds of badge on
         * one date stay distinct as long as their keys differ.
         */
        override fun areItemsTheSame(newItem: CalendarItem) = newItem is BadgeItem &&
                date == newItem.date &&
                key == newItem.key

        /**
         * Apply any information to the semantics of the view. By default nothing is applied;
         * subclasses override this when semantics info is needed.
         *
         * @param semanticsPropertyReceiver     semantics information receiver (parent)
         * @param resources                     resources needed to draw the view
         */
        open fun applySemantics(
            semanticsPropertyReceiver: SemanticsPropertyReceiver,
            resources: Resources
        ) {
        }

        /**
         * All Badge Items need a the ability to make an icon glyph.
         */
        abstract fun getIconGlyph(): String

        /**
         * Get the content description of the badge view
         * @param resources     resource needed to get strings, dimens, and drawables, etc.
         */
        abstract fun getDescription(resources: Resources): String

        /**
         * A very rudimentary means of a data wrapper, but if two calendar items can be casted as
         * CalendarItem and are the same according to "areItemsTheSame" and
         * "areContentsTheSame are the same, then the objects should be treated as if they share
         * the same hash.
         */
        override fun equals(other: Any?): Boolean {
            // Equality needs both identity and content to match, while hashCode uses only date and
            // key, so equal badges always share a hash.
            val item = other as? CalendarItem
            return item != null && areItemsTheSame(item) && areContentsTheSame(item)
        }

        /**
         * Hash on the date and the key.
         */
        override fun hashCode(): Int = Objects.hash(date, key)

        /**
         * Badge for a recurring event, describing which occurrence falls on the date.
         */
        class RecurrenceBadgeItem(date: LocalDate, private val event: Calendar2ListItem, private val isRestricted: Boolean) :
            BadgeItem(date, date.format(DateTimeFormatter.ofPattern("ddMMyy")) + event.id) {
            override fun areContentsTheSame(newItem: CalendarItem): Boolean =
                newItem is RecurrenceBadgeItem &&
                        newItem.event.startDate == event.startDate &&
                        newItem.event.endDate == event.endDate

            override fun getIconGlyph(): String = "\uf133"
            override fun getDescription(resources: Resources): String {
                // Passed as two Long arguments into the format string, e.g. occurrence 2 of 5.
                val recurrenceForDate: Long = getRecurrenceForDate(event, date)
                val totalRecurrence: Long = getTotalRecurrence(event)
                return resources.getString(
                    R.string.calendar_content_recurring_event_content_description_V2,
                    recurrenceForDate, totalRecurrence
                )
            }
        }

        /**
         * Badge showing the number of events on the date.
         */
        class CountBadgeItem(date: LocalDate, private val count: Int, private val isRestricted: Boolean) :
            BadgeItem(date, date.format(DateTimeFormatter.ISO_DATE)) {
            override fun areContentsTheSame(newItem: CalendarItem): Boolean = newItem is CountBadgeItem &&
                    newItem.count == count

            override fun applySemantics(semanticsPropertyReceiver: SemanticsPropertyReceiver, resources: Resources) {
                // A description is only set for more than one event; with zero or one event the
                // semantics stay unchanged.
                if (count > 1) {
                    semanticsPropertyReceiver.contentDescription = getDescription(resources)
                }
            }

            override fun getIconGlyph(): String = "\uf017"

            /**
             * The count is passed twice: once to choose the plural form and once as the format
             * argument.
             */
            override fun getDescription(resources: Resources): String =
                resources.getQuantityString(R.plurals.calendar_element_number_of_events_content_description_V2, count, count)
        }
    }
}
