/*
 * Stateless Dagger factory that returns the CompositeDisposable from
 * ProviderHelpers.provideEventBus. If that call returns null, it fails with a
 * NullPointerException.
 */
package app.di2;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockProviderFactory implements Factory<CompositeDisposable> {
  @Override
  public CompositeDisposable get() {
    return provideClockProvider();
  }

  public static CompositeDisposable provideClockProvider() {
    return Preconditions.checkNotNullFromProvides(ProviderHelpers.provideEventBus());
  }
}
