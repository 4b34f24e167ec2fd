/*
 * Dagger factory for DeepLinkHandler, which takes ten collaborators, among them a Context, an
 * AuthFlow, a DeepLinkParamsParser and a UniversalLinkDocumentResolver. get reads every provider
 * once and hands the values to newInstance, which calls the constructor in the same order.
 */
package app.deeplink;

import android.content.Context;

import com.zennetec.mobilesky.deeplink.DeepLinkHandler;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.InstanceIdValidator;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import javax.inject.Provider;

import app.core2.AuthFlow;

import app.attachment.WebViewDestinationFactory;

import dagger.internal.Factory;

public final class DeepLinkViewModel_Factory implements Factory<DeepLinkHandler> {
  /**
   * Provider names don't track the types: routerProvider gives the DeepLinkParamsParser,
   * sessionProvider the UniversalLinkDocumentResolver, permissionsProvider the
   * InstanceIdValidator, intentProvider the LinkManager, interactorProvider the
   * DeepLinkActionLauncher and dispatcherProvider the WebViewDestinationFactory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthFlow> coreProvider;

  private final Provider<DeepLinkParamsParser> routerProvider;

  /**
   * DocumentViewModel_Factory in this package shows how a UniversalLinkDocumentResolver is built
   * from eight dependencies.
   */
  private final Provider<UniversalLinkDocumentResolver> sessionProvider;

  private final Provider<InstanceIdValidator> permissionsProvider;

  private final Provider<LinkManager> intentProvider;

  private final Provider<DocumentRepository> repositoryProvider;

  /**
   * A DeepLinkActionLauncher wraps an AuthFlow, as CoreService_Factory shows, while coreProvider
   * here supplies an AuthFlow of its own. Whether the two are the same instance depends on how the
   * providers are scoped.
   */
  private final Provider<DeepLinkActionLauncher> interactorProvider;

  private final Provider<AppseeAnalytics> analyticsProvider;

  private final Provider<WebViewDestinationFactory> dispatcherProvider;

  public DeepLinkViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthFlow> coreProvider, Provider<DeepLinkParamsParser> routerProvider,
      Provider<UniversalLinkDocumentResolver> sessionProvider,
      Provider<InstanceIdValidator> permissionsProvider, Provider<LinkManager> intentProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<DeepLinkActionLauncher> interactorProvider,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<WebViewDestinationFactory> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.coreProvider = coreProvider;
    this.routerProvider = routerProvider;
    this.sessionProvider = sessionProvider;
    this.permissionsProvider = permissionsProvider;
    this.intentProvider = intentProvider;
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeepLinkHandler get() {
    // All ten providers are read on every call, in constructor order; if one throws, construction
    // stops and no handler is returned.
    return newInstance(contextProvider.get(), coreProvider.get(), routerProvider.get(), sessionProvider.get(), permissionsProvider.get(), intentProvider.get(), repositoryProvider.get(), interactorProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  /**
   * Just wraps the ten providers; nothing is resolved until get is called.
   */
  public static DeepLinkViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthFlow> coreProvider, Provider<DeepLinkParamsParser> routerProvider,
      Provider<UniversalLinkDocumentResolver> sessionProvider,
      Provider<InstanceIdValidator> permissionsProvider, Provider<LinkManager> intentProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<DeepLinkActionLauncher> interactorProvider,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<WebViewDestinationFactory> dispatcherProvider) {
    return new DeepLinkViewModel_Factory(contextProvider, coreProvider, routerProvider, sessionProvider, permissionsProvider, intentProvider, repositoryProvider, interactorProvider, analyticsProvider, dispatcherProvider);
  }

  /**
   * Lets a caller build the handler from ready values without any provider, for instance in a
   * test.
   */
  public static DeepLinkHandler newInstance(Context context, AuthFlow core,
      DeepLinkParamsParser router, UniversalLinkDocumentResolver session,
      InstanceIdValidator permissions, LinkManager intent, DocumentRepository repository,
      DeepLinkActionLauncher interactor, AppseeAnalytics analytics,
      WebViewDestinationFactory dispatcher) {
    return new DeepLinkHandler(context, core, router, session, permissions, intent, repository, interactor, analytics, dispatcher);
  }
}
