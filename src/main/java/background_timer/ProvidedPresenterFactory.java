/*
 * Obtains the BackgroundTimerObserver by resolving a TimedBackgroundLifecycleObserver from the
 * stored provider and passing it to the module's provideObserver. The static provide does the work
 * and can be used without a factory instance; get only resolves the provider first.
 */
package background_timer;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps the module's provideObserver method so the observer can be obtained through Factory.
 */
public final class ProvidedPresenterFactory implements Factory<BackgroundTimerObserver> {
  private final BackgroundObserverProvider module;

  private final Provider<TimedBackgroundLifecycleObserver> provider;

  public ProvidedPresenterFactory(BackgroundObserverProvider module,
      Provider<TimedBackgroundLifecycleObserver> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidedPresenterFactory create(BackgroundObserverProvider module,
      Provider<TimedBackgroundLifecycleObserver> provider) {
    return new ProvidedPresenterFactory(module, provider);
  }

  /**
   * If provideObserver returns null, the check throws instead of handing null to the caller.
   */
  public static BackgroundTimerObserver provide(BackgroundObserverProvider module,
      TimedBackgroundLifecycleObserver timedBackgroundLifecycleObserver) {
    // The module result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(module.provideObserver(timedBackgroundLifecycleObserver));
  }

  @Override
  public BackgroundTimerObserver get() {
    // provider.get() runs on every call, so with SingletonSupplier each call makes a fresh
    // lifecycle observer unless this factory is wrapped in DoubleCheck, as PresenterComponent
    // does.
    return provide(module, provider.get());
  }
}
