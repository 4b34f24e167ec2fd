/*
 * Dagger factory for an RxJava BehaviorSubject of Environment values. Each get() fetches an
 * EnvironmentStatusHolder from its provider and lets DatabaseModule.provideEnvironmentProvider
 * supply the subject from it. A BehaviorSubject replays its most recent item, if any, to each new
 * subscriber. A null from the module throws NullPointerException in the precondition check.
 */
package app.storage;

import dagger.internal.Factory;

public final class ObservableFactory implements Factory<io.reactivex.rxjava3.subjects.BehaviorSubject<Environment>> {
  private final DatabaseModule module;

  private final javax.inject.Provider<EnvironmentStatusHolder> syncProvider;

  public ObservableFactory(DatabaseModule module, javax.inject.Provider<EnvironmentStatusHolder> syncProvider) {
    this.module = module;
    this.syncProvider = syncProvider;
  }

  @Override
  public io.reactivex.rxjava3.subjects.BehaviorSubject<Environment> get() {
    return provide(module, syncProvider.get());
  }

  public static ObservableFactory create(DatabaseModule module,
      javax.inject.Provider<EnvironmentStatusHolder> syncProvider) {
    return new ObservableFactory(module, syncProvider);
  }

  public static io.reactivex.rxjava3.subjects.BehaviorSubject<Environment> provide(DatabaseModule module,
      EnvironmentStatusHolder environmentStatusHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEnvironmentProvider(environmentStatusHolder));
  }
}
