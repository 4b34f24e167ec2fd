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
 * Sets the package-private fields of BrowserFragment; they are null until these run, so injection
 * must happen before onAttach uses viewModelFactory6.
 */
public final class BrowserFragmentMembersInjector implements MembersInjector<BrowserFragment> {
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

  public static void injectScreenState(BrowserFragment instance,
      LiveData<ThemeColors> screenState) {
    instance.screenState = screenState;
  }
}
