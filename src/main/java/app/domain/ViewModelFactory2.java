/*
 * Dagger factory for PushSettingsViewModel that holds seven providers. On each get(), six of them
 * are resolved, the Application first, and passed to a new view model together with the
 * ThemeColors provider itself. The view model is left to obtain ThemeColors when it needs them.
 * The factory keeps no instance, so each call yields a distinct view model.
 */
package app.domain;

import android.app.Application;

import app.barcode.sync.PushNotificationsRepository;
import app.core2.ServiceNowManager;
import app.favorites.NotificationSettingsRepository;
import app.res.OfflineModeManager;
import app.state.ThemeColors;
import com.zennetec.mobilesky.repository.UserSessionRepository;

public final class ViewModelFactory2 implements dagger.internal.Factory<PushSettingsViewModel> {
  private final javax.inject.Provider<android.app.Application> applicationProvider;

  private final javax.inject.Provider<ServiceNowManager> repositoryProvider;

  private final javax.inject.Provider<PushNotificationsRepository> preferencesProvider;

  private final javax.inject.Provider<NotificationSettingsRepository> clockProvider;

  private final javax.inject.Provider<OfflineModeManager> analyticsProvider;

  private final javax.inject.Provider<ThemeColors> handlerProvider;

  private final javax.inject.Provider<UserSessionRepository> sessionProvider;

  public ViewModelFactory2(
      javax.inject.Provider<android.app.Application> applicationProvider,
      javax.inject.Provider<ServiceNowManager> repositoryProvider,
      javax.inject.Provider<PushNotificationsRepository> preferencesProvider,
      javax.inject.Provider<NotificationSettingsRepository> clockProvider,
      javax.inject.Provider<OfflineModeManager> analyticsProvider,
      javax.inject.Provider<ThemeColors> handlerProvider,
      javax.inject.Provider<UserSessionRepository> sessionProvider) {
    // Providers are stored unresolved and are not null-checked here.
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
    this.handlerProvider = handlerProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Stores the providers without resolving any; nothing is created until get().
   */
  public static ViewModelFactory2 create(
      javax.inject.Provider<android.app.Application> applicationProvider,
      javax.inject.Provider<ServiceNowManager> repositoryProvider,
      javax.inject.Provider<PushNotificationsRepository> preferencesProvider,
      javax.inject.Provider<NotificationSettingsRepository> clockProvider,
      javax.inject.Provider<OfflineModeManager> analyticsProvider,
      javax.inject.Provider<ThemeColors> handlerProvider,
      javax.inject.Provider<UserSessionRepository> sessionProvider) {
    return new ViewModelFactory2(applicationProvider, repositoryProvider, preferencesProvider, clockProvider, analyticsProvider, handlerProvider, sessionProvider);
  }

  /**
   * Static path for callers already holding the instances; the ThemeColors argument must still be
   * a Provider.
   */
  public static PushSettingsViewModel newInstance(Application application,
      ServiceNowManager repository, PushNotificationsRepository preferences, NotificationSettingsRepository clock,
      OfflineModeManager analytics, javax.inject.Provider<ThemeColors> handler,
      UserSessionRepository session) {
    return new PushSettingsViewModel(application, repository, preferences, clock, analytics, handler, session);
  }

  @Override
  public PushSettingsViewModel get() {
    // Arguments follow the constructor order: application, repository, preferences, clock,
    // analytics, the unresolved handlerProvider, then session. A dependency that throws while
    // resolving stops construction before the view model exists.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), preferencesProvider.get(), clockProvider.get(), analyticsProvider.get(), handlerProvider, sessionProvider.get());
  }
}
