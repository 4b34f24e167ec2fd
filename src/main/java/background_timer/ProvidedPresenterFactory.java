package background_timer;

import jx.a_2;

import sv.e_2;
import sv.j;

/**
 * Wraps the module's provideObserver method so the observer can be obtained through e_2.
 */
public final class ProvidedPresenterFactory implements e_2<BackgroundTimerObserver> {
  private final BackgroundObserverProvider module;

  private final a_2<TimedBackgroundLifecycleObserver> provider;

  public ProvidedPresenterFactory(BackgroundObserverProvider module,
      a_2<TimedBackgroundLifecycleObserver> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidedPresenterFactory create(BackgroundObserverProvider module,
      a_2<TimedBackgroundLifecycleObserver> provider) {
    return new ProvidedPresenterFactory(module, provider);
  }

  public static BackgroundTimerObserver provide(BackgroundObserverProvider module,
      TimedBackgroundLifecycleObserver timedBackgroundLifecycleObserver) {
    // The module result goes through j.f before it is returned.
    return j.f(module.provideObserver(timedBackgroundLifecycleObserver));
  }

  @Override
  public BackgroundTimerObserver get() {
    // Pulls a fresh lifecycle observer from the provider on each call.
    return provide(module, provider.get());
  }
}
