/*
 * Lists the two calendar view types: month and week.
 */
package calendar2

enum class CalendarViewType {
    MONTH, WEEK
}
