/*
 * Supplies a Date from the module's provideCurrentDate on each get(), and proxyClock throws
 * NullPointerException if it is null; nothing is cached here, so each call asks the module again.
 */
package app.di3;

import java.util.Date;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockFactory implements Factory<Date> {
  private final AppModule module;

  public ClockFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Date get() {
    return proxyClock(module);
  }

  public static ClockFactory create(AppModule module) {
    return new ClockFactory(module);
  }

  public static Date proxyClock(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCurrentDate());
  }
}
