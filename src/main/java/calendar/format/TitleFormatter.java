/*
 * Turns a CalendarDay into a calendar title; DEFAULT formats the month and year through
 * MonthTitleFormatter.
 */
package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface TitleFormatter {

  CharSequence format(CalendarDay day);

  TitleFormatter DEFAULT = new MonthTitleFormatter();

}
