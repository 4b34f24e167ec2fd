/*
 * Creates StartupTimingCallbacks for a cold-start time in milliseconds given by the caller at call
 * time. getEntry and newInstance do the same thing: one is called on an instance, the other is
 * static.
 */
package app.lifecycle;

public final class TimelineEntryFactory {
  public static TimelineEntryFactory create() {
    return new TimelineEntryFactory();
  }

  public static StartupTimingCallbacks newInstance(long coldStartTimeMs) {
    return new StartupTimingCallbacks(coldStartTimeMs);
  }

  public StartupTimingCallbacks getEntry(long coldStartTimeMs) {
    return newInstance(coldStartTimeMs);
  }
}
