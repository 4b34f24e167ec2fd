/*
 * Dagger factory that builds a DeepLinkViewModel from a DeepLinkParser, a
 * MobileDeepLinkIntentGenerator and Resources. get reads the three providers, and newInstance
 * calls the constructor in that order.
 */
package app.deeplink;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class Presenter_Factory implements Factory<DeepLinkViewModel> {
  /**
   * viewProvider supplies the DeepLinkParser, and routerProvider supplies the
   * MobileDeepLinkIntentGenerator, which IntentResolver_Factory in this package builds.
   */
  private final Provider<DeepLinkParser> viewProvider;

  private final Provider<MobileDeepLinkIntentGenerator> routerProvider;

  private final Provider<Resources> resourcesProvider;

  public Presenter_Factory(Provider<DeepLinkParser> viewProvider,
      Provider<MobileDeepLinkIntentGenerator> routerProvider,
      Provider<Resources> resourcesProvider) {
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DeepLinkViewModel get() {
    // Builds a new view model on each call; this factory keeps no instance.
    return newInstance(viewProvider.get(), routerProvider.get(), resourcesProvider.get());
  }

  public static Presenter_Factory create(Provider<DeepLinkParser> viewProvider,
      Provider<MobileDeepLinkIntentGenerator> routerProvider,
      Provider<Resources> resourcesProvider) {
    return new Presenter_Factory(viewProvider, routerProvider, resourcesProvider);
  }

  public static DeepLinkViewModel newInstance(DeepLinkParser view,
      MobileDeepLinkIntentGenerator router, Resources resources) {
    return new DeepLinkViewModel(view, router, resources);
  }
}
