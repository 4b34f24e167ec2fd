/*
 * Builds a new CalendarDataSource for Dagger on each get(). The AuthFlow, session manager, offline
 * mode manager and date-time preferences are resolved at once. The server properties, document
 * data source and offline sync manager go in as providers that the data source may resolve later.
 * create only wraps the providers, and newInstance builds from ready values.
 */
package app.barcode.sync;

import app.core2.AuthFlow;
import app.core2.ServiceNowManager;
import app.prefs.DateTimePreferences;
import app.res.OfflineModeManager;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import javax.inject.Provider;

import offline.DocumentDataSource;
import offline.OfflineSyncManager;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<CalendarDataSource> {
  private final Provider<AuthFlow> accountProvider;

  private final Provider<ServiceNowManager> sessionProvider;

  private final Provider<OfflineModeManager> apiProvider;

  private final Provider<ServerPropertiesPreferences> preferencesProvider;

  private final Provider<DateTimePreferences> storageProvider;

  private final Provider<DocumentDataSource> settingsProvider;

  private final Provider<OfflineSyncManager> loggerProvider;

  public ServiceFactory(Provider<AuthFlow> accountProvider,
      Provider<ServiceNowManager> sessionProvider, Provider<OfflineModeManager> apiProvider,
      Provider<ServerPropertiesPreferences> preferencesProvider,
      Provider<DateTimePreferences> storageProvider,
      Provider<DocumentDataSource> settingsProvider,
      Provider<OfflineSyncManager> loggerProvider) {
    this.accountProvider = accountProvider;
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CalendarDataSource get() {
    // Of the seven arguments, the fourth, sixth and seventh are the stored providers themselves,
    // not their values. newInstance types each parameter, so mixing resolved and unresolved
    // arguments would not compile.
    return newInstance(accountProvider.get(), sessionProvider.get(), apiProvider.get(), preferencesProvider, storageProvider.get(), settingsProvider, loggerProvider);
  }

  public static ServiceFactory create(Provider<AuthFlow> accountProvider,
      Provider<ServiceNowManager> sessionProvider, Provider<OfflineModeManager> apiProvider,
      Provider<ServerPropertiesPreferences> preferencesProvider,
      Provider<DateTimePreferences> storageProvider,
      Provider<DocumentDataSource> settingsProvider,
      Provider<OfflineSyncManager> loggerProvider) {
    return new ServiceFactory(accountProvider, sessionProvider, apiProvider, preferencesProvider, storageProvider, settingsProvider, loggerProvider);
  }

  /**
   * A direct caller passes resolved instances for the first, second, third and fifth parameters
   * and providers for the rest, in the constructor's order.
   */
  public static CalendarDataSource newInstance(AuthFlow accountStore,
      ServiceNowManager sessionManager, OfflineModeManager offlineModeManager,
      Provider<ServerPropertiesPreferences> preferencesProvider, DateTimePreferences storage,
      Provider<DocumentDataSource> settingsProvider,
      Provider<OfflineSyncManager> loggerProvider) {
    return new CalendarDataSource(accountStore, sessionManager, offlineModeManager, preferencesProvider, storage, settingsProvider, loggerProvider);
  }
}
