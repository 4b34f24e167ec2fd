/*
 * Dagger members injector that fills BrowserFragment's package-private fields from providers.
 * injectMembers resolves most providers with get() at injection time. The analytics and scope-info
 * providers are stored as they are, so the fragment asks them each time it reports and may get
 * null. The static inject methods each write one field, and each call overwrites that field's
 * previous value.
 */
package app.document.browser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.barcode.sync.FavoritesManager;
import app.res.OfflineModeManager;
import app.state.ThemeColors;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AppScopeInfoResolver;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Holds one provider for each injected field of BrowserFragment, nine in all.
 */
public final class BrowserFragmentMembersInjector implements MembersInjector<BrowserFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory6Provider;
  private final javax.inject.Provider<LinkManager> templateLoaderProvider;
  private final javax.inject.Provider<DeepLinkNavigator> deepLinkHandlerProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineModeProvider;
  /**
   * Passed on unresolved in injectMembers, like scopeInfoProviderProvider below.
   */
  private final Provider<AppseeAnalytics> analyticsProviderProvider;
  private final javax.inject.Provider<FavoritesManager> favoriteFeatureProvider;
  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;
  private final Provider<AppScopeInfoResolver> scopeInfoProviderProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> screenStateProvider;

  /**
   * Providers are stored as given; nothing is resolved until injectMembers runs.
   */
  public BrowserFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory6Provider, javax.inject.Provider<LinkManager> templateLoaderProvider, javax.inject.Provider<DeepLinkNavigator> deepLinkHandlerProvider, javax.inject.Provider<OfflineModeManager> offlineModeProvider, Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<FavoritesManager> favoriteFeatureProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, Provider<AppScopeInfoResolver> scopeInfoProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> screenStateProvider) {
    this.viewModelFactory6Provider = viewModelFactory6Provider;
    this.templateLoaderProvider = templateLoaderProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.offlineModeProvider = offlineModeProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.favoriteFeatureProvider = favoriteFeatureProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.scopeInfoProviderProvider = scopeInfoProviderProvider;
    this.screenStateProvider = screenStateProvider;
  }

  /**
   * Static form of the constructor, taking the same providers in the same order.
   */
  public static MembersInjector<BrowserFragment> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory6Provider, javax.inject.Provider<LinkManager> templateLoaderProvider, javax.inject.Provider<DeepLinkNavigator> deepLinkHandlerProvider, javax.inject.Provider<OfflineModeManager> offlineModeProvider, Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<FavoritesManager> favoriteFeatureProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, Provider<AppScopeInfoResolver> scopeInfoProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> screenStateProvider) {
    return new BrowserFragmentMembersInjector(viewModelFactory6Provider, templateLoaderProvider, deepLinkHandlerProvider, offlineModeProvider, analyticsProviderProvider, favoriteFeatureProvider, documentRepositoryProvider, scopeInfoProviderProvider, screenStateProvider);
  }

  /**
   * Runs in declaration order. viewModelFactory6 is set here, and onAttach needs it, so injection
   * has to complete before the fragment attaches. Each call takes fresh values from the providers,
   * so injecting twice may replace instances, depending on how each provider is scoped.
   */
  @Override
  public void injectMembers(BrowserFragment instance) {
    injectViewModelFactory6(instance, viewModelFactory6Provider.get());
    injectTemplateLoader(instance, templateLoaderProvider.get());
    injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    injectOfflineMode(instance, offlineModeProvider.get());
    // The provider itself is stored, not its value, which matches the Provider-typed field in
    // BrowserFragment.
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    injectFavoriteFeature(instance, favoriteFeatureProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    // Same as the analytics provider: the fragment resolves it later in reportAnalytics.
    injectScopeInfoProvider(instance, scopeInfoProviderProvider);
    injectScreenState(instance, screenStateProvider.get());
  }

  /**
   * Writes the field directly, which works because this class shares BrowserFragment's package and
   * the fields are package-private.
   */
  public static void injectViewModelFactory6(BrowserFragment instance,
      ViewModelProvider.Factory viewModelFactory6) {
    instance.viewModelFactory6 = viewModelFactory6;
  }

  public static void injectTemplateLoader(BrowserFragment instance, LinkManager templateLoader) {
    instance.templateLoader = templateLoader;
  }

  public static void injectDeepLinkHandler(BrowserFragment instance,
      DeepLinkNavigator deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectOfflineMode(BrowserFragment instance, OfflineModeManager offlineMode) {
    instance.offlineMode = offlineMode;
  }

  /**
   * No get() call happens here; the fragment resolves the provider when it reports.
   */
  public static void injectAnalyticsProvider(BrowserFragment instance,
      Provider<AppseeAnalytics> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectFavoriteFeature(BrowserFragment instance,
      FavoritesManager favoriteFeature) {
    instance.favoriteFeature = favoriteFeature;
  }

  public static void injectDocumentRepository(BrowserFragment instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectScopeInfoProvider(BrowserFragment instance,
      Provider<AppScopeInfoResolver> scopeInfoProvider) {
    instance.scopeInfoProvider = scopeInfoProvider;
  }

  /**
   * This LiveData is bound into the fragment's layout in onCreateView.
   */
  public static void injectScreenState(BrowserFragment instance,
      LiveData<ThemeColors> screenState) {
    instance.screenState = screenState;
  }
}
