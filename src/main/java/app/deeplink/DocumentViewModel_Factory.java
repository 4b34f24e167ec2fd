/*
 * Dagger factory for UniversalLinkDocumentResolver. get resolves seven of its eight dependencies
 * and passes them in constructor order to newInstance. It hands over the
 * ServerPropertiesPreferences provider itself, so the resolver can read the preferences later and
 * as often as it needs.
 */
package app.deeplink;

import android.content.res.Resources;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import javax.inject.Provider;

import app.core2.AuthFlow;

import app.attachment.WebViewDestinationFactory;

import dagger.internal.Factory;

import app.res.OfflineModeManager;

public final class DocumentViewModel_Factory implements Factory<UniversalLinkDocumentResolver> {
  private final Provider<AuthFlow> coreProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AppseeAnalytics> analyticsProvider;

  /**
   * Names and types differ here: sessionProvider supplies the OfflineModeManager,
   * dispatcherProvider the WebViewDestinationFactory and stateProvider the UniversalLinkMapper.
   */
  private final Provider<OfflineModeManager> sessionProvider;

  private final Provider<WebViewDestinationFactory> dispatcherProvider;

  /**
   * UniversalLinkMapper has no dependencies; Session_Factory in this package builds it with a
   * no-argument constructor.
   */
  private final Provider<UniversalLinkMapper> stateProvider;

  /**
   * Kept as a provider all the way into the resolver; see get.
   */
  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  public DocumentViewModel_Factory(Provider<AuthFlow> coreProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<AppseeAnalytics> analyticsProvider,
      Provider<OfflineModeManager> sessionProvider,
      Provider<WebViewDestinationFactory> dispatcherProvider,
      Provider<UniversalLinkMapper> stateProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider) {
    this.coreProvider = coreProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.stateProvider = stateProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public UniversalLinkDocumentResolver get() {
    // propertiesProvider goes in without get, so no ServerPropertiesPreferences is obtained at
    // this point. The other seven dependencies are resolved now, with one call each.
    return newInstance(coreProvider.get(), documentRepositoryProvider.get(), resourcesProvider.get(), analyticsProvider.get(), sessionProvider.get(), dispatcherProvider.get(), stateProvider.get(), propertiesProvider);
  }

  public static DocumentViewModel_Factory create(Provider<AuthFlow> coreProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<AppseeAnalytics> analyticsProvider,
      Provider<OfflineModeManager> sessionProvider,
      Provider<WebViewDestinationFactory> dispatcherProvider,
      Provider<UniversalLinkMapper> stateProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider) {
    return new DocumentViewModel_Factory(coreProvider, documentRepositoryProvider, resourcesProvider, analyticsProvider, sessionProvider, dispatcherProvider, stateProvider, propertiesProvider);
  }

  /**
   * The last parameter is a Provider, so even callers who hold ready values must wrap the
   * preferences in one.
   */
  public static UniversalLinkDocumentResolver newInstance(AuthFlow core,
      DocumentRepository documentRepository, Resources resources, AppseeAnalytics analytics,
      OfflineModeManager session, WebViewDestinationFactory dispatcher, UniversalLinkMapper state,
      Provider<ServerPropertiesPreferences> properties) {
    return new UniversalLinkDocumentResolver(core, documentRepository, resources, analytics, session, dispatcher, state, properties);
  }
}
