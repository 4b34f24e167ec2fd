package calendar.format;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Builds a title from a caller-supplied label array followed by a space and the j() value.
 */
public class DayLabelFormatter implements TitleFormatter {

  private final CharSequence[] labels;

  public DayLabelFormatter(CharSequence[] labels) {
    if (labels == null) {
      throw new IllegalArgumentException("Label array cannot be null");
    }
    // Twelve or more labels are accepted; only the first twelve can be reached when g() runs 1 to
    // 12.
    if (labels.length < 12) {
      throw new IllegalArgumentException("Label array is too short");
    }
    this.labels = labels;
  }

  @Override
  public CharSequence format(CalendarDay day) {
    // g() is used as a 1-based index, so a g() of 1 reads labels[0].
    return new SpannableStringBuilder()
        .append(labels[day.g() - 1])
        .append(" ")
        .append(String.valueOf(day.j()));
  }
}
