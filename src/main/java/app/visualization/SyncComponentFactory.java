package app.visualization;

import app.barcode.sync.VisualizationRepository;
import app.chart.summary.ChartLabelFormatter;
import app.di.factories3.PerformanceTraceRouter;
import app.upload3.AttachmentFeatureGate;

import jx.a_2;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import R2.CoroutineDispatchers;
import R2.OfflineModeManager;

import dagger.internal.Factory;

import app.upload2.NetworkMonitor;

/**
 * Builds BaseChartViewModel. The analytics, properties and accessibility dependencies stay
 * providers; the other seven are resolved on each get().
 */
public final class SyncComponentFactory implements Factory<BaseChartViewModel> {
  private final a_2<OfflineModeManager> clockProvider;

  private final a_2<AppseeAnalytics> analyticsProvider;

  private final a_2<ServerPropertiesPreferences> propertiesProvider;

  private final a_2<PerformanceTraceRouter> networkMonitorProvider;

  private final a_2<VisualizationRepository> sessionProvider;

  private final a_2<AttachmentFeatureGate> eventBusProvider;

  private final a_2<NetworkMonitor> schedulerProvider;

  private final a_2<CoroutineDispatchers> storageProvider;

  private final a_2<ChartAccessibilityRepo> settingsProvider;

  private final a_2<ChartLabelFormatter> cacheProvider;

  public SyncComponentFactory(a_2<OfflineModeManager> clockProvider,
      a_2<AppseeAnalytics> analyticsProvider,
      a_2<ServerPropertiesPreferences> propertiesProvider,
      a_2<PerformanceTraceRouter> networkMonitorProvider,
      a_2<VisualizationRepository> sessionProvider,
      a_2<AttachmentFeatureGate> eventBusProvider,
      a_2<NetworkMonitor> schedulerProvider,
      a_2<CoroutineDispatchers> storageProvider,
      a_2<ChartAccessibilityRepo> settingsProvider,
      a_2<ChartLabelFormatter> cacheProvider) {
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.sessionProvider = sessionProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulerProvider = schedulerProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static SyncComponentFactory create(a_2<OfflineModeManager> clockProvider,
      a_2<AppseeAnalytics> analyticsProvider,
      a_2<ServerPropertiesPreferences> propertiesProvider,
      a_2<PerformanceTraceRouter> networkMonitorProvider,
      a_2<VisualizationRepository> sessionProvider,
      a_2<AttachmentFeatureGate> eventBusProvider,
      a_2<NetworkMonitor> schedulerProvider,
      a_2<CoroutineDispatchers> storageProvider,
      a_2<ChartAccessibilityRepo> settingsProvider,
      a_2<ChartLabelFormatter> cacheProvider) {
    return new SyncComponentFactory(clockProvider, analyticsProvider, propertiesProvider, networkMonitorProvider, sessionProvider, eventBusProvider, schedulerProvider, storageProvider, settingsProvider, cacheProvider);
  }

  /**
   * The parameter order must match BaseChartViewModel's constructor; three of its arguments are
   * providers.
   */
  public static BaseChartViewModel newInstance(OfflineModeManager clock,
      a_2<AppseeAnalytics> analyticsProvider,
      a_2<ServerPropertiesPreferences> propertiesProvider,
      PerformanceTraceRouter networkMonitor,
      VisualizationRepository sessionProvider, AttachmentFeatureGate eventBus,
      NetworkMonitor scheduler, CoroutineDispatchers storage,
      a_2<ChartAccessibilityRepo> settingsProvider,
      ChartLabelFormatter cacheProvider) {
    return new BaseChartViewModel(clock, analyticsProvider, propertiesProvider, networkMonitor, sessionProvider, eventBus, scheduler, storage, settingsProvider, cacheProvider);
  }

  @Override
  public BaseChartViewModel get() {
    // Leaving analyticsProvider, propertiesProvider and settingsProvider unresolved means creating
    // a view model never forces those objects to be built.
    return newInstance(clockProvider.get(), analyticsProvider, propertiesProvider, networkMonitorProvider.get(), sessionProvider.get(), eventBusProvider.get(), schedulerProvider.get(), storageProvider.get(), settingsProvider, cacheProvider.get());
  }
}
