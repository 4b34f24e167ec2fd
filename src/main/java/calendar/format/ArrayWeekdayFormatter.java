/*
 * Maps each DayOfWeek to a label supplied by the caller, after checking at construction that there
 * are exactly seven labels.
 */
package calendar.format;

import java.time.DayOfWeek;

public class ArrayWeekdayFormatter implements WeekdayFormatter {

  private final CharSequence[] labels;

  public ArrayWeekdayFormatter(CharSequence[] labels) {
    if (labels == null) {
      throw new IllegalArgumentException("Cannot be null");
    }
    if (labels.length != 7) {
      throw new IllegalArgumentException("Array must contain exactly 7 elements");
    }
    this.labels = labels;
  }

  @Override
  public CharSequence format(DayOfWeek dayOfWeek) {
    // getValue runs from 1 for Monday to 7 for Sunday, so Monday reads labels[0] and Sunday reads
    // labels[6].
    return labels[dayOfWeek.getValue() - 1];
  }
}
