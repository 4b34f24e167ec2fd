/*
 * Supplies DeepLinkViewModel instances to dependency injection without caching: every get call
 * asks both providers again and builds a new view model through newInstance.
 */
package app.favorites;

import javax.inject.Provider;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.utils.LinkManager;
import dagger.internal.Factory;

/**
 * Factory that builds a DeepLinkViewModel from a link manager and a navigator, each taken from
 * its provider on every get().
 */
public final class DeepLinkProvider implements Factory<DeepLinkViewModel> {
  private final Provider<LinkManager> linkManagerProvider;
  private final Provider<DeepLinkNavigator> navigatorProvider;

  public DeepLinkProvider(
      Provider<LinkManager> linkManagerProvider, Provider<DeepLinkNavigator> navigatorProvider) {
    this.linkManagerProvider = linkManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * A static entry point that only wraps the two providers; nothing is resolved until get.
   */
  public static DeepLinkProvider create(
      Provider<LinkManager> linkManagerProvider, Provider<DeepLinkNavigator> navigatorProvider) {
    return new DeepLinkProvider(linkManagerProvider, navigatorProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without any providers.
   */
  public static DeepLinkViewModel newInstance(
      LinkManager linkManager, DeepLinkNavigator navigator) {
    return new DeepLinkViewModel(linkManager, navigator);
  }

  @Override
  public DeepLinkViewModel get() {
    return newInstance(linkManagerProvider.get(), navigatorProvider.get());
  }
}
