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

/**
 * Fills the fields of an existing DeepLinkFragment; each method sets one field.
 */
public final class DeepLinkController_MembersInjector implements MembersInjector<DeepLinkFragment> {
  /**
   * Stores providers instead of instances so the fragment gets a tracker only when it asks for
   * one.
   */
  public static void injectAppseeAnalyticsTracker(DeepLinkFragment instance,
      Provider<AppseeAnalytics> appseeAnalyticsTracker) {
    instance.appseeAnalyticsTracker = appseeAnalyticsTracker;
  }

  /**
   * The matcher is also stored as a provider, so a fresh or current matcher can be taken each time
   * it is needed.
   */
  public static void injectBrowserMatcherProvider(DeepLinkFragment instance,
      Provider<BrowserMatcher> browserMatcherProvider) {
    instance.browserMatcherProvider = browserMatcherProvider;
  }

  /**
   * Custom tab options come through a provider and are read when a tab is launched.
   */
  public static void injectCustomTabsOptions(DeepLinkFragment instance,
      Provider<CustomTabsOptions> customTabsOptions) {
    instance.customTabsOptions = customTabsOptions;
  }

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
   * Stores the LiveData so the fragment follows theme changes.
   */
  public static void injectThemeColorsLiveData(DeepLinkFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(DeepLinkFragment instance,
      ProviderMapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
