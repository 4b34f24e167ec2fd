/*
 * Builds the app.impersonation3 ImpersonationManager for dependency injection, constructing a new
 * instance on every get() call. Only the background timer observer is resolved here. The timeout
 * alarm provider and the app.impersonation2 ImpersonationManager provider are forwarded as
 * providers, so neither object is built when the manager is created. The static create and
 * createInstance methods do the same construction from explicitly supplied providers or values.
 */
package app.impersonation3;

import background_timer.BackgroundTimerObserver;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<ImpersonationManager> {
  private final Provider<BackgroundTimerObserver> backgroundObserverProvider;

  private final Provider<ImpersonationTimeoutAlarm> timeoutAlarmProvider;

  private final Provider<app.impersonation2.ImpersonationManager> impersonationManagerProvider;

  public ServiceFactory(Provider<BackgroundTimerObserver> backgroundObserverProvider,
      Provider<ImpersonationTimeoutAlarm> timeoutAlarmProvider,
      Provider<app.impersonation2.ImpersonationManager> impersonationManagerProvider) {
    this.backgroundObserverProvider = backgroundObserverProvider;
    this.timeoutAlarmProvider = timeoutAlarmProvider;
    this.impersonationManagerProvider = impersonationManagerProvider;
  }

  public static ServiceFactory create(Provider<BackgroundTimerObserver> backgroundObserverProvider,
      Provider<ImpersonationTimeoutAlarm> timeoutAlarmProvider,
      Provider<app.impersonation2.ImpersonationManager> impersonationManagerProvider) {
    return new ServiceFactory(backgroundObserverProvider, timeoutAlarmProvider, impersonationManagerProvider);
  }

  public static ImpersonationManager createInstance(BackgroundTimerObserver backgroundObserver,
      Provider<ImpersonationTimeoutAlarm> timeoutAlarmProvider,
      Provider<app.impersonation2.ImpersonationManager> impersonationManagerProvider) {
    return new ImpersonationManager(backgroundObserver, timeoutAlarmProvider, impersonationManagerProvider);
  }

  @Override
  public ImpersonationManager get() {
    // The observer is fetched on each call, while the two providers are passed through untouched,
    // so building the manager never forces a timeout alarm to be built first.
    return createInstance(backgroundObserverProvider.get(), timeoutAlarmProvider, impersonationManagerProvider);
  }
}
