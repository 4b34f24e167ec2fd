/*
 * Implements ActivityCallbackProvider by forwarding createCallbacks to
 * TimelineEntryFactory.getEntry, so each call makes new StartupTimingCallbacks for the given time.
 * create wraps one TimelineProvider in an InstanceFactory, so every get() on the result returns
 * that same object.
 */
package app.lifecycle;

public final class TimelineProvider implements ActivityCallbackProvider {
  private final TimelineEntryFactory slotFactory;

  TimelineProvider(TimelineEntryFactory slotFactory) {
    this.slotFactory = slotFactory;
  }

  public static javax.inject.Provider<ActivityCallbackProvider> create(
      TimelineEntryFactory slotFactory) {
    return dagger.internal.InstanceFactory.create(new TimelineProvider(slotFactory));
  }

  @Override
  public StartupTimingCallbacks createCallbacks(long coldStartTimeMs) {
    return slotFactory.getEntry(coldStartTimeMs);
  }
}
