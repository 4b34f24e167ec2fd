package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.time.format.DateTimeFormatter;

public class MonthTitleFormatter implements TitleFormatter {

  private final DateTimeFormatter formatter;

  /**
   * Uses the formatter's own default locale for month names, not one passed in here.
   */
  public MonthTitleFormatter() {
    this(DateTimeFormatter.ofPattern("MMMM yyyy"));
  }

  public MonthTitleFormatter(DateTimeFormatter formatter) {
    this.formatter = formatter;
  }

  @Override
  public CharSequence format(CalendarDay day) {
    // The day's date carries month and year fields for "MMMM yyyy" to format.
    return formatter.format(java.time.LocalDate.of(day.getYear(), day.getMonth() + 1, day.getDay()));
  }
}
