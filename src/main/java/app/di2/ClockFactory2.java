/*
 * Dagger factory over the module's main Scheduler. create() builds a new factory on each call, and
 * the Scheduler is fetched from the module every time get() runs.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Supplies a Scheduler from the module's provideMainScheduler, with no other inputs.
 */
public final class ClockFactory2 implements Factory<Scheduler> {
  private final AppModule component;

  public ClockFactory2(AppModule component) {
    this.component = component;
  }

  @Override
  public Scheduler get() {
    return provideClock(component);
  }

  public static ClockFactory2 create(AppModule component) {
    return new ClockFactory2(component);
  }

  public static Scheduler provideClock(AppModule component) {
    // If the module returns a null Scheduler, checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideMainScheduler());
  }
}
