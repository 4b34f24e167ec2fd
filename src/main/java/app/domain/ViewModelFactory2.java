package app.domain;

import android.app.Application;

import app.barcode.sync.PushNotificationsRepository;
import app.core2.ServiceNowManager;
import app.push2.Clock;
import app.res.OfflineModeManager;
import app.state.ThemeColors;
import com.zennetec.mobilesky.repository.UserSessionRepository;

/**
 * Builds a new PushSettingsViewModel on every get(); no instance is cached here, so each call
 * resolves every provider again.
 */
public final class ViewModelFactory2 implements sv.Factory<PushSettingsViewModel> {
  private final callbacks.Provider<android.app.Application> applicationProvider;

  private final callbacks.Provider<ServiceNowManager> repositoryProvider;

  private final callbacks.Provider<PushNotificationsRepository> preferencesProvider;

  private final callbacks.Provider<Clock> clockProvider;

  private final callbacks.Provider<OfflineModeManager> analyticsProvider;

  private final callbacks.Provider<ThemeColors> handlerProvider;

  private final callbacks.Provider<UserSessionRepository> sessionProvider;

  public ViewModelFactory2(
      callbacks.Provider<android.app.Application> applicationProvider,
      callbacks.Provider<ServiceNowManager> repositoryProvider,
      callbacks.Provider<PushNotificationsRepository> preferencesProvider,
      callbacks.Provider<Clock> clockProvider,
      callbacks.Provider<OfflineModeManager> analyticsProvider,
      callbacks.Provider<ThemeColors> handlerProvider,
      callbacks.Provider<UserSessionRepository> sessionProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
    this.handlerProvider = handlerProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ViewModelFactory2 create(
      callbacks.Provider<android.app.Application> applicationProvider,
      callbacks.Provider<ServiceNowManager> repositoryProvider,
      callbacks.Provider<PushNotificationsRepository> preferencesProvider,
      callbacks.Provider<Clock> clockProvider,
      callbacks.Provider<OfflineModeManager> analyticsProvider,
      callbacks.Provider<ThemeColors> handlerProvider,
      callbacks.Provider<UserSessionRepository> sessionProvider) {
    return new ViewModelFactory2(applicationProvider, repositoryProvider, preferencesProvider, clockProvider, analyticsProvider, handlerProvider, sessionProvider);
  }

  /**
   * Takes the ThemeColors provider itself rather than a value, so the view model decides when, and
   * how often, theme colors are resolved.
   */
  public static PushSettingsViewModel newInstance(Application application,
      ServiceNowManager repository, PushNotificationsRepository preferences, Clock clock,
      OfflineModeManager analytics, callbacks.Provider<ThemeColors> handler,
      UserSessionRepository session) {
    return new PushSettingsViewModel(application, repository, preferences, clock, analytics, handler, session);
  }

  @Override
  public PushSettingsViewModel get() {
    // All providers but handlerProvider are resolved at this call; handlerProvider is passed
    // through unresolved, matching the newInstance signature.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), preferencesProvider.get(), clockProvider.get(), analyticsProvider.get(), handlerProvider, sessionProvider.get());
  }
}
