package calendar.format;

import java.time.DayOfWeek;

/**
 * Labels for the days of the week
 */
public interface WeekdayFormatter {

  /**
   * Format day of week
   *
   * @param dayOfWeek day of week
   * @return a character sequence to represent the day of week
   */
  CharSequence format(DayOfWeek dayOfWeek);

  /**
   * Shared default that gives short weekday names in the default locale.
   */
  WeekdayFormatter DEFAULT = new ShortWeekdayFormatter();
}
