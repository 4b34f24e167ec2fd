/*
 * Assembles a ServiceNowManager through ServiceNowFactory.createServiceNow from twelve
 * collaborators. get() resolves eleven of them eagerly from their providers and wraps the
 * QrScanner provider in DoubleCheck.lazy, so the scanner is requested only when the manager first
 * asks for it. The static provideServiceNowManager takes the same values in the same order and
 * rejects a null manager. The class keeps no state besides the factory and the providers, so each
 * get() yields whatever createServiceNow returns for that call.
 */
package app.di2;

import android.content.Context;

import app.auth.IntentReceiver;
import app.browser.CollectionPolicy;
import app.browser.ConfigSource;
import app.browser.CookieStore2;
import app.browser.OkHttpConfigurer;
import app.core2.PerformanceTracker;
import app.core2.RecordListener;
import app.core2.ServiceNowManager;
import app.core2.TrackingEvents;
import app.ids.QrScanner;
import app.upload2.CrashReporter;

import javax.inject.Provider;

import com.zennetec.mobilesky.SkyNowApp;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreComponentProvider implements Factory<ServiceNowManager> {
  /**
   * The factory whose createServiceNow builds the manager; it is called again on every get().
   */
  private final ServiceNowFactory serviceNowFactory;

  /**
   * Passed first, as the application argument; the SkyNowApp from skyNowAppProvider goes
   * separately as ctx, so the two are independent dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TrackingEvents> trackingEventsProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  private final Provider<ConfigSource> configSourceProvider;

  private final Provider<IntentReceiver> intentReceiverProvider;

  private final Provider<CookieStore2> cookieStoreProvider;

  private final Provider<OkHttpConfigurer> okHttpConfigurerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<CollectionPolicy> collectionPolicyProvider;

  private final Provider<SkyNowApp> skyNowAppProvider;

  /**
   * Supplies the QrScanner, which get() never resolves itself but passes on only through a
   * DoubleCheck.lazy wrapper.
   */
  private final Provider<QrScanner> themeResourcesProvider;

  private final Provider<RecordListener> recordListenerProvider;

  /**
   * Only stores the providers; none is called until get() runs.
   */
  public CoreComponentProvider(ServiceNowFactory serviceNowFactory,
      Provider<Context> contextProvider,
      Provider<TrackingEvents> trackingEventsProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<ConfigSource> configSourceProvider,
      Provider<IntentReceiver> intentReceiverProvider,
      Provider<CookieStore2> cookieStoreProvider,
      Provider<OkHttpConfigurer> okHttpConfigurerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CollectionPolicy> collectionPolicyProvider,
      Provider<SkyNowApp> skyNowAppProvider,
      Provider<QrScanner> themeResourcesProvider,
      Provider<RecordListener> recordListenerProvider) {
    this.serviceNowFactory = serviceNowFactory;
    this.contextProvider = contextProvider;
    this.trackingEventsProvider = trackingEventsProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.configSourceProvider = configSourceProvider;
    this.intentReceiverProvider = intentReceiverProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.okHttpConfigurerProvider = okHttpConfigurerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.collectionPolicyProvider = collectionPolicyProvider;
    this.skyNowAppProvider = skyNowAppProvider;
    this.themeResourcesProvider = themeResourcesProvider;
    this.recordListenerProvider = recordListenerProvider;
  }

  public static CoreComponentProvider create(ServiceNowFactory serviceNowFactory,
      Provider<Context> contextProvider,
      Provider<TrackingEvents> trackingEventsProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<ConfigSource> configSourceProvider,
      Provider<IntentReceiver> intentReceiverProvider,
      Provider<CookieStore2> cookieStoreProvider,
      Provider<OkHttpConfigurer> okHttpConfigurerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CollectionPolicy> collectionPolicyProvider,
      Provider<SkyNowApp> skyNowAppProvider,
      Provider<QrScanner> themeResourcesProvider,
      Provider<RecordListener> recordListenerProvider) {
    return new CoreComponentProvider(serviceNowFactory, contextProvider, trackingEventsProvider, performanceTrackerProvider, configSourceProvider, intentReceiverProvider, cookieStoreProvider, okHttpConfigurerProvider, crashReporterProvider, collectionPolicyProvider, skyNowAppProvider, themeResourcesProvider, recordListenerProvider);
  }

  /**
   * The arguments are forwarded unchanged and in the same order to createServiceNow, and
   * checkNotNullFromProvides throws a NullPointerException if it returns null.
   */
  public static ServiceNowManager provideServiceNowManager(ServiceNowFactory instance,
      Context application, TrackingEvents bridge, PerformanceTracker performanceTracker,
      ConfigSource configSource, IntentReceiver intentReceiver, CookieStore2 cookieStore,
      OkHttpConfigurer okHttpConfigurer, CrashReporter reporter, CollectionPolicy collectionPolicy,
      SkyNowApp ctx, Lazy<QrScanner> platformResources, RecordListener gausListener) {
    return Preconditions.checkNotNullFromProvides(instance.createServiceNow(application, bridge, performanceTracker, configSource, intentReceiver, cookieStore, okHttpConfigurer, reporter, collectionPolicy, ctx, platformResources, gausListener));
  }

  @Override
  public ServiceNowManager get() {
    // Eleven providers are called here in argument order before createServiceNow runs. A new Lazy
    // is made on each get(), and each Lazy calls the scanner provider at most once, on its first
    // use.
    return provideServiceNowManager(serviceNowFactory, contextProvider.get(), trackingEventsProvider.get(), performanceTrackerProvider.get(), configSourceProvider.get(), intentReceiverProvider.get(), cookieStoreProvider.get(), okHttpConfigurerProvider.get(), crashReporterProvider.get(), collectionPolicyProvider.get(), skyNowAppProvider.get(), DoubleCheck.lazy(themeResourcesProvider), recordListenerProvider.get());
  }
}
