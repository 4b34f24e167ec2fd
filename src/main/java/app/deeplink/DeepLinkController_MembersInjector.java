/*
 * Fills nine fields of a DeepLinkFragment through Dagger. injectMembers hands three dependencies
 * to the fragment as providers (the analytics tracker, the browser matcher and the custom tabs
 * options), so the fragment decides when and how often to read them. It resolves the other six
 * with get before storing them. Each static setter writes a single field and can be called alone
 * with a ready value.
 */
package app.deeplink;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.deeplink.DeepLinkFragment;
import com.zennetec.mobilesky.deeplink.ErrorDialogRouter;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.state.ThemeColors;

import app.browser.BrowserLauncher;
import app.browser.CustomTabsOptions;

import javax.inject.Provider;

import app.core2.ServiceNowManager;

import dagger.MembersInjector;

import app.account.BrowserMatcher;

import viewmodel.ProviderMapViewModelFactory;

public final class DeepLinkController_MembersInjector implements MembersInjector<DeepLinkFragment> {
  /**
   * Fields typed with the imported Provider and with javax.inject.Provider are the same interface,
   * because the import is javax.inject.Provider.
   */
  private final Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider;
  private final Provider<BrowserMatcher> browserMatcherProviderProvider;
  private final Provider<CustomTabsOptions> customTabsOptionsProvider;
  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;
  private final javax.inject.Provider<BrowserLauncher> externalBrowserManagerProvider;
  private final javax.inject.Provider<ErrorDialogRouter> internalLinkRoutingErrorHandlerProvider;
  private final javax.inject.Provider<ServiceNowManager> serviceNowProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider;

  /**
   * Only keeps the nine providers; none is read until injectMembers runs.
   */
  public DeepLinkController_MembersInjector(Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider, Provider<BrowserMatcher> browserMatcherProviderProvider, Provider<CustomTabsOptions> customTabsOptionsProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<BrowserLauncher> externalBrowserManagerProvider, javax.inject.Provider<ErrorDialogRouter> internalLinkRoutingErrorHandlerProvider, javax.inject.Provider<ServiceNowManager> serviceNowProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
    this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    this.browserMatcherProviderProvider = browserMatcherProviderProvider;
    this.customTabsOptionsProvider = customTabsOptionsProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.externalBrowserManagerProvider = externalBrowserManagerProvider;
    this.internalLinkRoutingErrorHandlerProvider = internalLinkRoutingErrorHandlerProvider;
    this.serviceNowProvider = serviceNowProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and only forwards them.
   */
  public static MembersInjector<DeepLinkFragment> create(Provider<AppseeAnalytics> appseeAnalyticsTrackerProvider, Provider<BrowserMatcher> browserMatcherProviderProvider, Provider<CustomTabsOptions> customTabsOptionsProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<BrowserLauncher> externalBrowserManagerProvider, javax.inject.Provider<ErrorDialogRouter> internalLinkRoutingErrorHandlerProvider, javax.inject.Provider<ServiceNowManager> serviceNowProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
    return new DeepLinkController_MembersInjector(appseeAnalyticsTrackerProvider, browserMatcherProviderProvider, customTabsOptionsProvider, documentRepositoryProvider, externalBrowserManagerProvider, internalLinkRoutingErrorHandlerProvider, serviceNowProvider, themeColorsLiveDataProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeepLinkFragment instance) {
    // No get here: the provider object itself is stored, so nothing is created now. Each later get
    // by the fragment may return the same object or a new one, depending on the provider's scope.
    injectAppseeAnalyticsTracker(instance, appseeAnalyticsTrackerProvider);
    injectBrowserMatcherProvider(instance, browserMatcherProviderProvider);
    injectCustomTabsOptions(instance, customTabsOptionsProvider);
    // From here on, each provider is read once per injection, so these six values stay fixed in
    // the fragment until another injection or a setter replaces them.
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectExternalBrowserManager(instance, externalBrowserManagerProvider.get());
    injectInternalLinkRoutingErrorHandler(instance, internalLinkRoutingErrorHandlerProvider.get());
    injectServiceNow(instance, serviceNowProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The field is typed as a Provider, so the fragment must call get on it to reach the tracker.
   */
  public static void injectAppseeAnalyticsTracker(DeepLinkFragment instance,
      Provider<AppseeAnalytics> appseeAnalyticsTracker) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  /**
   * Follows the same pattern: it stores the provider of BrowserMatcher, not a matcher.
   */
  public static void injectBrowserMatcherProvider(DeepLinkFragment instance,
      Provider<BrowserMatcher> browserMatcherProvider) {
    instance.browserMatcherProvider = browserMatcherProvider;
  }

  /**
   * Stores a provider of CustomTabsOptions, so every read by the fragment goes through get.
   */
  public static void injectCustomTabsOptions(DeepLinkFragment instance,
      Provider<CustomTabsOptions> customTabsOptions) {
    instance.customTabsOptions = customTabsOptions;
  }

  /**
   * Stores the resolved DocumentRepository; calling this again replaces the earlier one.
   */
  public static void injectDocumentRepository(DeepLinkFragment instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectExternalBrowserManager(DeepLinkFragment instance,
      BrowserLauncher externalBrowserManager) {
    instance.externalBrowserManager = externalBrowserManager;
  }

  public static void injectInternalLinkRoutingErrorHandler(DeepLinkFragment instance,
      ErrorDialogRouter internalLinkRoutingErrorHandler) {
    instance.internalLinkRoutingErrorHandler = internalLinkRoutingErrorHandler;
  }

  public static void injectServiceNow(DeepLinkFragment instance, ServiceNowManager serviceNow) {
    instance.serviceNow = serviceNow;
  }

  /**
   * The parameter name and the target differ: the LiveData goes into the fragment's themeColors
   * field.
   */
  public static void injectThemeColorsLiveData(DeepLinkFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColors = themeColorsLiveData;
  }

  /**
   * Takes the resolved ProviderMapViewModelFactory, typed by that class rather than by the generic
   * ViewModelProvider.Factory.
   */
  public static void injectViewModelFactory(DeepLinkFragment instance,
      ProviderMapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
