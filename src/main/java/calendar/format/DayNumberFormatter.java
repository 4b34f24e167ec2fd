package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class DayNumberFormatter implements DayFormatter {

  private final DateTimeFormatter formatter;

  /**
   * The pattern "d" gives the day of month without padding, so the 5th prints as "5".
   */
  public DayNumberFormatter() {
    this(DateTimeFormatter.ofPattern("d", Locale.getDefault()));
  }

  public DayNumberFormatter(DateTimeFormatter formatter) {
    this.formatter = formatter;
  }

  @Override
  public String format(CalendarDay day) {
    // The pattern is applied to the day's date (CalendarDay months count from 0, LocalDate's
    // from 1).
    return formatter.format(java.time.LocalDate.of(day.getYear(), day.getMonth() + 1, day.getDay()));
  }
}
