package app.barcode.sync;

import app.core2.AuthFlow;
import app.core2.ServiceNowManager;
import app.prefs.DateTimePreferences;
import app.res.OfflineModeManager;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import jx.a_2;

import offline.DocumentDataSource;
import offline.OfflineSyncManager;

import sv.e_2;

/**
 * Builds a CalendarDataSource on each get().
 */
public final class ServiceFactory implements e_2<CalendarDataSource> {
  private final a_2<AuthFlow> accountProvider;

  private final a_2<ServiceNowManager> sessionProvider;

  private final a_2<OfflineModeManager> apiProvider;

  private final a_2<ServerPropertiesPreferences> preferencesProvider;

  private final a_2<DateTimePreferences> storageProvider;

  private final a_2<DocumentDataSource> settingsProvider;

  private final a_2<OfflineSyncManager> loggerProvider;

  public ServiceFactory(a_2<AuthFlow> accountProvider,
      a_2<ServiceNowManager> sessionProvider, a_2<OfflineModeManager> apiProvider,
      a_2<ServerPropertiesPreferences> preferencesProvider,
      a_2<DateTimePreferences> storageProvider,
      a_2<DocumentDataSource> settingsProvider,
      a_2<OfflineSyncManager> loggerProvider) {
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
    // Preferences, document source and sync manager are passed as providers and resolved later by
    // the data source; the other four are resolved now.
    return newInstance(accountProvider.get(), sessionProvider.get(), apiProvider.get(), preferencesProvider, storageProvider.get(), settingsProvider, loggerProvider);
  }

  public static ServiceFactory create(a_2<AuthFlow> accountProvider,
      a_2<ServiceNowManager> sessionProvider, a_2<OfflineModeManager> apiProvider,
      a_2<ServerPropertiesPreferences> preferencesProvider,
      a_2<DateTimePreferences> storageProvider,
      a_2<DocumentDataSource> settingsProvider,
      a_2<OfflineSyncManager> loggerProvider) {
    return new ServiceFactory(accountProvider, sessionProvider, apiProvider, preferencesProvider, storageProvider, settingsProvider, loggerProvider);
  }

  public static CalendarDataSource newInstance(AuthFlow accountStore,
      ServiceNowManager sessionManager, OfflineModeManager offlineModeManager,
      a_2<ServerPropertiesPreferences> preferencesProvider, DateTimePreferences storage,
      a_2<DocumentDataSource> settingsProvider,
      a_2<OfflineSyncManager> loggerProvider) {
    return new CalendarDataSource(accountStore, sessionManager, offlineModeManager, preferencesProvider, storage, settingsProvider, loggerProvider);
  }
}
