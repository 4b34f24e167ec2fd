/*
 * Builds a BaseChartViewModel from ten providers. Seven are resolved on every get call. Three, for
 * analytics, server properties and chart accessibility settings, are passed through as providers.
 * Unlike DocumentViewModelFactory, no setters run afterwards; the constructor receives every
 * dependency in one call, so each get yields a fully built instance.
 */
package app.visualization;

import app.barcode.sync.ChartRenderer;
import app.chart.summary.ChartLabelFormatter;
import app.di.factories3.PerformanceTraceRouter;
import app.upload3.AttachmentFeatureGate;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.res.CoroutineDispatchers;
import app.res.OfflineModeManager;

import dagger.internal.Factory;

import app.upload2.NetworkMonitor;

public final class SyncComponentFactory implements Factory<BaseChartViewModel> {
  /**
   * clockProvider supplies the OfflineModeManager, which is the first constructor argument.
   */
  private final Provider<OfflineModeManager> clockProvider;

  private final Provider<AppseeAnalytics> analyticsProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  /**
   * This field holds the PerformanceTraceRouter; the NetworkMonitor comes from schedulerProvider.
   */
  private final Provider<PerformanceTraceRouter> networkMonitorProvider;

  /**
   * sessionProvider supplies the ChartRenderer and eventBusProvider the AttachmentFeatureGate, the
   * fifth and sixth constructor arguments.
   */
  private final Provider<ChartRenderer> sessionProvider;

  private final Provider<AttachmentFeatureGate> eventBusProvider;

  private final Provider<NetworkMonitor> schedulerProvider;

  /**
   * storageProvider supplies the CoroutineDispatchers, the eighth constructor argument.
   */
  private final Provider<CoroutineDispatchers> storageProvider;

  private final Provider<ChartAccessibilityRepo> settingsProvider;

  /**
   * cacheProvider supplies the ChartLabelFormatter, which is the last constructor argument.
   */
  private final Provider<ChartLabelFormatter> cacheProvider;

  /**
   * The parameter order matches create, newInstance and the view model's constructor. Reordering
   * providers of different types fails to compile, but the three Provider-typed arguments must
   * still stay in their slots.
   */
  public SyncComponentFactory(Provider<OfflineModeManager> clockProvider,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<PerformanceTraceRouter> networkMonitorProvider,
      Provider<ChartRenderer> sessionProvider,
      Provider<AttachmentFeatureGate> eventBusProvider,
      Provider<NetworkMonitor> schedulerProvider,
      Provider<CoroutineDispatchers> storageProvider,
      Provider<ChartAccessibilityRepo> settingsProvider,
      Provider<ChartLabelFormatter> cacheProvider) {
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

  public static SyncComponentFactory create(Provider<OfflineModeManager> clockProvider,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<PerformanceTraceRouter> networkMonitorProvider,
      Provider<ChartRenderer> sessionProvider,
      Provider<AttachmentFeatureGate> eventBusProvider,
      Provider<NetworkMonitor> schedulerProvider,
      Provider<CoroutineDispatchers> storageProvider,
      Provider<ChartAccessibilityRepo> settingsProvider,
      Provider<ChartLabelFormatter> cacheProvider) {
    return new SyncComponentFactory(clockProvider, analyticsProvider, propertiesProvider, networkMonitorProvider, sessionProvider, eventBusProvider, schedulerProvider, storageProvider, settingsProvider, cacheProvider);
  }

  /**
   * Raw providers are expected in positions two, three and nine, so callers that bypass get must
   * pass providers there, not instances.
   */
  public static BaseChartViewModel newInstance(OfflineModeManager clock,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      PerformanceTraceRouter networkMonitor,
      ChartRenderer sessionProvider, AttachmentFeatureGate eventBus,
      NetworkMonitor scheduler, CoroutineDispatchers storage,
      Provider<ChartAccessibilityRepo> settingsProvider,
      ChartLabelFormatter cacheProvider) {
    return new BaseChartViewModel(clock, analyticsProvider, propertiesProvider, networkMonitor, sessionProvider, eventBus, scheduler, storage, settingsProvider, cacheProvider);
  }

  @Override
  public BaseChartViewModel get() {
    // analyticsProvider, propertiesProvider and settingsProvider are passed without get. The other
    // seven resolve left to right before construction, and an exception from any of them ends get
    // without a view model.
    return newInstance(clockProvider.get(), analyticsProvider, propertiesProvider, networkMonitorProvider.get(), sessionProvider.get(), eventBusProvider.get(), schedulerProvider.get(), storageProvider.get(), settingsProvider, cacheProvider.get());
  }
}
