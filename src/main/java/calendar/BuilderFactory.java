/*
 * Dagger factory for CalendarRangeCalculator.Factory with no dependencies. create returns one
 * shared instance from a lazy holder, while get and newInstance build a new Factory on every call.
 */
package calendar;

import dagger.internal.Factory;

public final class BuilderFactory implements Factory<CalendarRangeCalculator.Factory> {

  public static BuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalendarRangeCalculator.Factory newInstance() {
    return new CalendarRangeCalculator.Factory();
  }

  @Override
  public CalendarRangeCalculator.Factory get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final BuilderFactory INSTANCE = new BuilderFactory();
  }
}
