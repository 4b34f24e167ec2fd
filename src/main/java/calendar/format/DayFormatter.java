package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * This is how text is made for day labels
 */
public interface DayFormatter {

  /**
   * Format the day to be displayed
   *
   * @param day the day to be formatted
   * @return the text to be displayed
   */
  String format(CalendarDay day);

  /**
   * Shared default that prints only the day-of-month number.
   */
  DayFormatter DEFAULT = new DayNumberFormatter();
}
