/*
 * Fills eight injectable fields of a Calendar2TemplateFragment after construction. The injector
 * stores one provider per field. injectMembers resolves six of them immediately and passes the
 * analytics and server-properties providers through unresolved, so the fragment fetches those two
 * only when it calls get(). Each value goes through a public static setter that writes a single
 * field, and those setters can also be called alone.
 */
package calendar;

import com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.di.factories3.PerformanceTraceRouter;
import app.metadata.MetadataRepository;
import app.settings2.SettingsFlags;

import javax.inject.Provider;
import app.di.debug.DebugPreferences;
import dagger.MembersInjector;
import app.res.OfflineModeManager;

public final class CalendarTemplateMembersInjector implements MembersInjector<Calendar2TemplateFragment> {
  /**
   * Kept as a provider and handed to the fragment as is, not resolved during injection.
   */
  private final Provider<AppseeAnalytics> appseeAnalyticsTrackerProviderProvider;
  private final javax.inject.Provider<Calendar2AgendaDateUtils> calendar2AgendaDateUtilsProvider;
  private final javax.inject.Provider<DebugPreferences> debugPreferencesManagerProvider;
  private final javax.inject.Provider<MetadataRepository> metadataRepositoryProvider;
  private final javax.inject.Provider<SettingsFlags> mobileCardsPropertyProviderProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider;
  private final javax.inject.Provider<PerformanceTraceRouter> performanceTraceRepositoryProvider;
  /**
   * Like the analytics provider, passed through to the fragment unresolved.
   */
  private final Provider<ServerPropertiesPreferences> serverPropertiesRepoProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers runs.
   */
  public CalendarTemplateMembersInjector(Provider<AppseeAnalytics> appseeAnalyticsTrackerProviderProvider, javax.inject.Provider<Calendar2AgendaDateUtils> calendar2AgendaDateUtilsProvider, javax.inject.Provider<DebugPreferences> debugPreferencesManagerProvider, javax.inject.Provider<MetadataRepository> metadataRepositoryProvider, javax.inject.Provider<SettingsFlags> mobileCardsPropertyProviderProvider, javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider, javax.inject.Provider<PerformanceTraceRouter> performanceTraceRepositoryProvider, Provider<ServerPropertiesPreferences> serverPropertiesRepoProvider) {
    this.appseeAnalyticsTrackerProviderProvider = appseeAnalyticsTrackerProviderProvider;
    this.calendar2AgendaDateUtilsProvider = calendar2AgendaDateUtilsProvider;
    this.debugPreferencesManagerProvider = debugPreferencesManagerProvider;
    this.metadataRepositoryProvider = metadataRepositoryProvider;
    this.mobileCardsPropertyProviderProvider = mobileCardsPropertyProviderProvider;
    this.offlineModeTrackerProvider = offlineModeTrackerProvider;
    this.performanceTraceRepositoryProvider = performanceTraceRepositoryProvider;
    this.serverPropertiesRepoProvider = serverPropertiesRepoProvider;
  }

  /**
   * Static factory used in place of the constructor; it returns a new injector on each call.
   */
  public static MembersInjector<Calendar2TemplateFragment> create(Provider<AppseeAnalytics> appseeAnalyticsTrackerProviderProvider, javax.inject.Provider<Calendar2AgendaDateUtils> calendar2AgendaDateUtilsProvider, javax.inject.Provider<DebugPreferences> debugPreferencesManagerProvider, javax.inject.Provider<MetadataRepository> metadataRepositoryProvider, javax.inject.Provider<SettingsFlags> mobileCardsPropertyProviderProvider, javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider, javax.inject.Provider<PerformanceTraceRouter> performanceTraceRepositoryProvider, Provider<ServerPropertiesPreferences> serverPropertiesRepoProvider) {
    return new CalendarTemplateMembersInjector(appseeAnalyticsTrackerProviderProvider, calendar2AgendaDateUtilsProvider, debugPreferencesManagerProvider, metadataRepositoryProvider, mobileCardsPropertyProviderProvider, offlineModeTrackerProvider, performanceTraceRepositoryProvider, serverPropertiesRepoProvider);
  }

  /**
   * Runs each setter once, and the six get() calls happen in this order. A provider that throws
   * leaves every later field unset, while the earlier ones stay written.
   */
  @Override
  public void injectMembers(Calendar2TemplateFragment instance) {
    injectAnalyticsProvider(instance, appseeAnalyticsTrackerProviderProvider);
    injectEventBus(instance, calendar2AgendaDateUtilsProvider.get());
    injectDataSource(instance, debugPreferencesManagerProvider.get());
    injectLoader(instance, metadataRepositoryProvider.get());
    injectFormatter(instance, mobileCardsPropertyProviderProvider.get());
    injectPreferences(instance, offlineModeTrackerProvider.get());
    injectSettings(instance, performanceTraceRepositoryProvider.get());
    injectPropertiesProvider(instance, serverPropertiesRepoProvider);
  }

  /**
   * Stores the provider itself, so the fragment's field yields a provider, and each get() on it
   * goes back to the binding.
   */
  public static void injectAnalyticsProvider(
      Calendar2TemplateFragment instance,
      Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider) {
    instance.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
  }

  /**
   * Setters here are matched to fields by parameter type, not by method name; this one writes
   * calendar2AgendaDateUtils.
   */
  public static void injectEventBus(Calendar2TemplateFragment instance,
      Calendar2AgendaDateUtils calendar2AgendaDateUtils) {
    instance.calendar2AgendaDateUtils = calendar2AgendaDateUtils;
  }

  /**
   * Writes the debug preferences into debugPreferencesManager. Because the setter is public and
   * static, other injection code can set this one field alone.
   */
  public static void injectDataSource(Calendar2TemplateFragment instance,
      DebugPreferences debugPreferencesManager) {
    instance.debugPreferencesManager = debugPreferencesManager;
  }

  public static void injectLoader(Calendar2TemplateFragment instance,
      MetadataRepository metadataRepository) {
    instance.metadataRepository = metadataRepository;
  }

  /**
   * The SettingsFlags value lands in the field mobileCardsPropertyProvider.
   */
  public static void injectFormatter(Calendar2TemplateFragment instance,
      SettingsFlags mobileCardsPropertyProvider) {
    instance.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
  }

  /**
   * offlineModeTracker receives the resolved OfflineModeManager, fetched once per injection.
   */
  public static void injectPreferences(Calendar2TemplateFragment instance,
      OfflineModeManager offlineModeTracker) {
    instance.offlineModeTracker = offlineModeTracker;
  }

  /**
   * performanceTraceRepository receives the resolved PerformanceTraceRouter.
   */
  public static void injectSettings(Calendar2TemplateFragment instance,
      PerformanceTraceRouter performanceTraceRepository) {
    instance.performanceTraceRepository = performanceTraceRepository;
  }

  /**
   * Second pass-through setter: the field receives the provider, not a resolved value.
   */
  public static void injectPropertiesProvider(Calendar2TemplateFragment instance,
      Provider<ServerPropertiesPreferences> serverPropertiesRepo) {
    instance.serverPropertiesRepo = serverPropertiesRepo;
  }
}
