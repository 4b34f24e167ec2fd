/*
 * Fills the dependency fields of an already created ItemSectionsFragment. The constructor stores
 * twelve providers. injectMembers then walks them in a fixed order and hands each to a static
 * inject method that writes one member of the fragment. Ten providers are resolved with get()
 * before being written. The AppseeAnalytics and ServerPropertiesPreferences providers are stored
 * on the fragment as providers, leaving their resolution to the fragment. The static inject
 * methods can also be called on their own to set a single member.
 */
package app.injection3;

import androidx.lifecycle.LiveData;

import javax.inject.Provider;

import app.settings2.SettingsFlags;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import footer.TemplateRenderer;

import dagger.MembersInjector;

import app.upload2.NetworkMonitor;

import app.res.OfflineModeManager;

import app.di.factories3.PerformanceTraceRouter;

import app.core3.DocumentActionResolver;

/**
 * Dagger MembersInjector. It only assigns fields and creates nothing, so the fragment must already
 * exist when injectMembers is called.
 */
public final class FieldInjector implements MembersInjector<ItemSectionsFragment> {
  private final Provider<AppseeAnalytics> appseedAnalyticsTrackerProvider;
  /**
   * The DocumentActionResolver this supplies ends up in the fragment's cacheKeyResolver field.
   */
  private final javax.inject.Provider<DocumentActionResolver> cacheKeyResolverProvider;
  /**
   * The NetworkMonitor this supplies ends up in the fragment's callback field.
   */
  private final javax.inject.Provider<NetworkMonitor> callbackProvider;
  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;
  private final javax.inject.Provider<TemplateRenderer> footerControlProvider;
  private final javax.inject.Provider<IntentFactory> intentFactory5Provider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  /**
   * The SettingsFlags this supplies is written to mobileCardsPropertyProvider.
   */
  private final javax.inject.Provider<SettingsFlags> mobileCardsPropertyProviderProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider;
  private final javax.inject.Provider<PerformanceTraceRouter> performanceTraceRepositoryProvider;
  private final Provider<ServerPropertiesPreferences> serverPropertiesRepoProvider;
  private final javax.inject.Provider<ChartAccessibilityRepo> propertiesProvider;

  /**
   * Keeps each provider as given. None is resolved until injectMembers runs.
   */
  public FieldInjector(Provider<AppseeAnalytics> appseedAnalyticsTrackerProvider, javax.inject.Provider<DocumentActionResolver> cacheKeyResolverProvider, javax.inject.Provider<NetworkMonitor> callbackProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<TemplateRenderer> footerControlProvider, javax.inject.Provider<IntentFactory> intentFactory5Provider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<SettingsFlags> mobileCardsPropertyProviderProvider, javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider, javax.inject.Provider<PerformanceTraceRouter> performanceTraceRepositoryProvider, Provider<ServerPropertiesPreferences> serverPropertiesRepoProvider, javax.inject.Provider<ChartAccessibilityRepo> propertiesProvider) {
    this.appseedAnalyticsTrackerProvider = appseedAnalyticsTrackerProvider;
    this.cacheKeyResolverProvider = cacheKeyResolverProvider;
    this.callbackProvider = callbackProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.footerControlProvider = footerControlProvider;
    this.intentFactory5Provider = intentFactory5Provider;
    this.isDarkProvider = isDarkProvider;
    this.mobileCardsPropertyProviderProvider = mobileCardsPropertyProviderProvider;
    this.offlineModeTrackerProvider = offlineModeTrackerProvider;
    this.performanceTraceRepositoryProvider = performanceTraceRepositoryProvider;
    this.serverPropertiesRepoProvider = serverPropertiesRepoProvider;
    this.propertiesProvider = propertiesProvider;
  }

  /**
   * Static entry point taking the same twelve providers in constructor order and returning them
   * wrapped as a MembersInjector.
   */
  public static MembersInjector<ItemSectionsFragment> create(Provider<AppseeAnalytics> appseedAnalyticsTrackerProvider, javax.inject.Provider<DocumentActionResolver> cacheKeyResolverProvider, javax.inject.Provider<NetworkMonitor> callbackProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<TemplateRenderer> footerControlProvider, javax.inject.Provider<IntentFactory> intentFactory5Provider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<SettingsFlags> mobileCardsPropertyProviderProvider, javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider, javax.inject.Provider<PerformanceTraceRouter> performanceTraceRepositoryProvider, Provider<ServerPropertiesPreferences> serverPropertiesRepoProvider, javax.inject.Provider<ChartAccessibilityRepo> propertiesProvider) {
    return new FieldInjector(appseedAnalyticsTrackerProvider, cacheKeyResolverProvider, callbackProvider, documentRepositoryProvider, footerControlProvider, intentFactory5Provider, isDarkProvider, mobileCardsPropertyProviderProvider, offlineModeTrackerProvider, performanceTraceRepositoryProvider, serverPropertiesRepoProvider, propertiesProvider);
  }

  /**
   * Every call resolves the ten non-Provider dependencies again and overwrites the fields, so
   * injecting one fragment twice replaces whatever the first pass set.
   */
  @Override
  public void injectMembers(ItemSectionsFragment instance) {
    // The Provider is passed itself, not resolved, so AppseeAnalytics is not created while
    // injection runs.
    injectAnalyticsProvider(instance, appseedAnalyticsTrackerProvider);
    injectCacheKeyResolver(instance, cacheKeyResolverProvider.get());
    injectCallback(instance, callbackProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectFooterControl(instance, footerControlProvider.get());
    injectIntentFactory(instance, intentFactory5Provider.get());
    injectIsDark(instance, isDarkProvider.get());
    injectMobileCardsPropertyProvider(instance, mobileCardsPropertyProviderProvider.get());
    injectOfflineModeTracker(instance, offlineModeTrackerProvider.get());
    injectPerformanceTraceRepository(instance, performanceTraceRepositoryProvider.get());
    // Like the analytics entry, the Provider is handed over unresolved.
    injectServerPropertiesRepo(instance, serverPropertiesRepoProvider);
    // This runs last, so all other members are already assigned when setSdkProperties runs.
    injectProperties(instance, propertiesProvider.get());
  }

  /**
   * Stores the Provider in appseeAnalyticsTracker. The fragment resolves it whenever it calls
   * get().
   */
  public static void injectAnalyticsProvider(ItemSectionsFragment instance,
      Provider<AppseeAnalytics> appseedAnalyticsTracker) {
    instance.appseeAnalyticsTracker = appseedAnalyticsTracker;
  }

  public static void injectCacheKeyResolver(ItemSectionsFragment instance,
      DocumentActionResolver cacheKeyResolver) {
    instance.cacheKeyResolver = cacheKeyResolver;
  }

  public static void injectCallback(ItemSectionsFragment instance, NetworkMonitor callback) {
    instance.callback = callback;
  }

  public static void injectDocumentRepository(ItemSectionsFragment instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectFooterControl(ItemSectionsFragment instance, TemplateRenderer footerControl) {
    instance.footerControl = footerControl;
  }

  public static void injectIntentFactory(ItemSectionsFragment instance,
      IntentFactory intentFactory5) {
    // The parameter name intentFactory5 maps to the field intentFactory.
    instance.intentFactory = intentFactory5;
  }

  public static void injectIsDark(ItemSectionsFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectMobileCardsPropertyProvider(ItemSectionsFragment instance,
      SettingsFlags mobileCardsPropertyProvider) {
    instance.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
  }

  public static void injectOfflineModeTracker(ItemSectionsFragment instance, OfflineModeManager offlineModeTracker) {
    instance.offlineModeTracker = offlineModeTracker;
  }

  public static void injectPerformanceTraceRepository(ItemSectionsFragment instance,
      PerformanceTraceRouter performanceTraceRepository) {
    instance.performanceTraceRepository = performanceTraceRepository;
  }

  /**
   * Stores the Provider as-is, so ServerPropertiesPreferences is obtained only when the fragment
   * asks for it.
   */
  public static void injectServerPropertiesRepo(ItemSectionsFragment instance,
      Provider<ServerPropertiesPreferences> serverPropertiesRepo) {
    instance.serverPropertiesRepo = serverPropertiesRepo;
  }

  /**
   * Unlike the other inject methods, this goes through the fragment's setSdkProperties method
   * instead of a direct field write, so any logic in that setter runs as part of injection.
   */
  public static void injectProperties(ItemSectionsFragment instance,
      ChartAccessibilityRepo properties) {
    instance.setSdkProperties(properties);
  }
}
