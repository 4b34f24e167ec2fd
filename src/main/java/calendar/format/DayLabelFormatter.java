package calendar.format;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Builds a title from a caller-supplied label array followed by a space and the year.
 */
public class DayLabelFormatter implements TitleFormatter {

  private final CharSequence[] labels;

  public DayLabelFormatter(CharSequence[] labels) {
    if (labels == null) {
      throw new IllegalArgumentException("Label array cannot be null");
    }
    // Twelve or more labels are accepted; only the first twelve can be reached when the month runs
    // 0 to 11.
    if (labels.length < 12) {
      throw new IllegalArgumentException("Label array is too short");
    }
    this.labels = labels;
  }

  @Override
  public CharSequence format(CalendarDay day) {
    // getMonth() counts from 0, so January reads labels[0].
    return new SpannableStringBuilder()
        .append(labels[day.getMonth()])
        .append(" ")
        .append(String.valueOf(day.getYear()));
  }
}
