package calendar.format;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * Provides a short label for the default locale.
 */
public final class ShortWeekdayFormatter implements WeekdayFormatter {

  /**
   * Reads the default locale on every call, so a locale change shows up without a new instance.
   */
  @Override
  public CharSequence format(DayOfWeek dayOfWeek) {
    return dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault());
  }
}
