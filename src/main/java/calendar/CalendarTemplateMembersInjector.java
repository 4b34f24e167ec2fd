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

/**
 * Field injectors for Calendar2TemplateFragment; the method names do not describe the fields, so
 * the parameter types show what is set.
 */
public final class CalendarTemplateMembersInjector implements MembersInjector<Calendar2TemplateFragment> {
  public static void injectAnalyticsProvider(
      Calendar2TemplateFragment instance,
      Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider) {
    // A provider is stored here so the analytics tracker is obtained lazily on each get.
    instance.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
  }

  public static void injectEventBus(Calendar2TemplateFragment instance,
      VisualizationItem2 calendar2AgendaDateUtils) {
    instance.calendar2AgendaDateUtils = calendar2AgendaDateUtils;
  }

  public static void injectDataSource(Calendar2TemplateFragment instance,
      DebugPreferences debugPreferencesManager) {
    instance.debugPreferencesManager = debugPreferencesManager;
  }

  public static void injectLoader(Calendar2TemplateFragment instance,
      MetadataRepository metadataRepository) {
    instance.metadataRepository = metadataRepository;
  }

  public static void injectFormatter(Calendar2TemplateFragment instance,
      SettingsFlags mobileCardsPropertyProvider) {
    instance.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
  }

  public static void injectPreferences(Calendar2TemplateFragment instance,
      OfflineModeManager offlineModeTracker) {
    instance.offlineModeTracker = offlineModeTracker;
  }

  public static void injectSettings(Calendar2TemplateFragment instance,
      PerformanceTraceRouter performanceTraceRepository) {
    instance.performanceTraceRepository = performanceTraceRepository;
  }

  public static void injectPropertiesProvider(Calendar2TemplateFragment instance,
      Provider<ServerPropertiesPreferences> serverPropertiesRepo) {
    // The properties repository is also kept as a provider rather than as a resolved value.
    instance.serverPropertiesRepo = serverPropertiesRepo;
  }
}
