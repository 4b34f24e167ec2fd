/*
 * Dagger factory for DeeplinkViewModel, spelled with a lower-case l and distinct from the
 * DeepLinkViewModel built by Presenter_Factory. get reads each of the nine providers once and
 * passes the values to newInstance, which calls the constructor in the order the fields are
 * declared.
 */
package app.deeplink;

import android.content.res.Resources;

import com.zennetec.mobilesky.deeplink.DeepLinkHandler;
import com.zennetec.mobilesky.utils.LinkManager;

import app.barcode.sync.EnvironmentRepository;
import app.barcode.sync.PushNotificationsRepository;

import javax.inject.Provider;

import app.attachment.WebViewDestinationFactory;

import dagger.internal.Factory;

import app.upload2.Hashes;

public final class ScreenModel_Factory implements Factory<DeeplinkViewModel> {
  /**
   * Field names don't follow the types: authProvider gives the PushNotificationsRepository,
   * routerProvider the UniversalLinkDocumentResolver, permissionsProvider the LinkManager,
   * localeProvider the EnvironmentRepository and navigatorProvider the Hashes.
   */
  private final Provider<DeepLinkHandler> deepLinkProvider;

  private final Provider<PushNotificationsRepository> authProvider;

  private final Provider<UniversalLinkDocumentResolver> routerProvider;

  private final Provider<LinkManager> permissionsProvider;

  private final Provider<EnvironmentRepository> localeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Hashes> navigatorProvider;

  /**
   * DeepLinkActionLauncher, UniversalLinkDocumentResolver and LinkManager also reach
   * DeepLinkHandler through DeepLinkViewModel_Factory. Whether the model and the handler share
   * instances depends on how the providers are scoped.
   */
  private final Provider<DeepLinkActionLauncher> interactorProvider;

  private final Provider<WebViewDestinationFactory> dispatcherProvider;

  public ScreenModel_Factory(Provider<DeepLinkHandler> deepLinkProvider,
      Provider<PushNotificationsRepository> authProvider,
      Provider<UniversalLinkDocumentResolver> routerProvider,
      Provider<LinkManager> permissionsProvider,
      Provider<EnvironmentRepository> localeProvider, Provider<Resources> resourcesProvider,
      Provider<Hashes> navigatorProvider, Provider<DeepLinkActionLauncher> interactorProvider,
      Provider<WebViewDestinationFactory> dispatcherProvider) {
    this.deepLinkProvider = deepLinkProvider;
    this.authProvider = authProvider;
    this.routerProvider = routerProvider;
    this.permissionsProvider = permissionsProvider;
    this.localeProvider = localeProvider;
    this.resourcesProvider = resourcesProvider;
    this.navigatorProvider = navigatorProvider;
    this.interactorProvider = interactorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeeplinkViewModel get() {
    // Each provider is read exactly once per call, in parameter order; an exception from any one
    // of them stops construction.
    return newInstance(deepLinkProvider.get(), authProvider.get(), routerProvider.get(), permissionsProvider.get(), localeProvider.get(), resourcesProvider.get(), navigatorProvider.get(), interactorProvider.get(), dispatcherProvider.get());
  }

  /**
   * Stores the nine providers and does nothing else.
   */
  public static ScreenModel_Factory create(Provider<DeepLinkHandler> deepLinkProvider,
      Provider<PushNotificationsRepository> authProvider,
      Provider<UniversalLinkDocumentResolver> routerProvider,
      Provider<LinkManager> permissionsProvider,
      Provider<EnvironmentRepository> localeProvider, Provider<Resources> resourcesProvider,
      Provider<Hashes> navigatorProvider, Provider<DeepLinkActionLauncher> interactorProvider,
      Provider<WebViewDestinationFactory> dispatcherProvider) {
    return new ScreenModel_Factory(deepLinkProvider, authProvider, routerProvider, permissionsProvider, localeProvider, resourcesProvider, navigatorProvider, interactorProvider, dispatcherProvider);
  }

  /**
   * Static path that takes ready values; their order must match the DeeplinkViewModel constructor,
   * because they are passed straight through.
   */
  public static DeeplinkViewModel newInstance(DeepLinkHandler deepLink,
      PushNotificationsRepository auth, UniversalLinkDocumentResolver router,
      LinkManager permissions, EnvironmentRepository locale, Resources resources,
      Hashes navigator, DeepLinkActionLauncher interactor, WebViewDestinationFactory dispatcher) {
    return new DeeplinkViewModel(deepLink, auth, router, permissions, locale, resources, navigator, interactor, dispatcher);
  }
}
