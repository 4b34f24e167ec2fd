/*
 * Builds an InstanceSwitchManager from shared preferences access, a ConfigSource, an
 * InstanceLogoutAllHandler and a BackgroundTimerObserver. Three dependencies are resolved directly
 * in get(); the logout handler is passed as a dagger Lazy built with DoubleCheck.lazy, so it is
 * created only when the manager first asks for it. That delay matters because the handler, via
 * TokenFactory, needs an EnvironmentStatusRepository, which via ClientFactory needs an
 * InstanceSwitchManager again.
 */
package environment;

import app.browser.ConfigSource;
import app.storage.SharedPreferencesProvider;

import background_timer.BackgroundTimerObserver;

import javax.inject.Provider;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<InstanceSwitchManager> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<ConfigSource> configSourceProvider;

  private final Provider<InstanceLogoutAllHandler> instanceLogoutAllHandlerProvider;

  private final Provider<BackgroundTimerObserver> backgroundTimerObserverProvider;

  public RepositoryFactory(Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<ConfigSource> configSourceProvider,
      Provider<InstanceLogoutAllHandler> instanceLogoutAllHandlerProvider,
      Provider<BackgroundTimerObserver> backgroundTimerObserverProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configSourceProvider = configSourceProvider;
    this.instanceLogoutAllHandlerProvider = instanceLogoutAllHandlerProvider;
    this.backgroundTimerObserverProvider = backgroundTimerObserverProvider;
  }

  public static RepositoryFactory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<ConfigSource> configSourceProvider,
      Provider<InstanceLogoutAllHandler> instanceLogoutAllHandlerProvider,
      Provider<BackgroundTimerObserver> backgroundTimerObserverProvider) {
    return new RepositoryFactory(sharedPreferencesProvider, configSourceProvider, instanceLogoutAllHandlerProvider, backgroundTimerObserverProvider);
  }

  public static InstanceSwitchManager provideInstance(
      SharedPreferencesProvider sharedPreferencesProvider, ConfigSource configSource,
      Lazy<InstanceLogoutAllHandler> instanceLogoutAllHandler,
      BackgroundTimerObserver backgroundTimerObserver) {
    return new InstanceSwitchManager(sharedPreferencesProvider, configSource, instanceLogoutAllHandler, backgroundTimerObserver);
  }

  @Override
  public InstanceSwitchManager get() {
    // DoubleCheck.lazy wraps the Provider so the first Lazy.get() creates the handler and later
    // calls return that same instance; each call to get() here makes a new Lazy.
    return provideInstance(sharedPreferencesProvider.get(), configSourceProvider.get(), DoubleCheck.lazy(instanceLogoutAllHandlerProvider), backgroundTimerObserverProvider.get());
  }
}
