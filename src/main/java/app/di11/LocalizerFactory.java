package app.di11;

import app.navigation.NavigationStackManager;
import app.screen.ScreenChangeRegistry;

/**
 * Builds the ScreenChangeRegistry from a NavigationStackManager.
 */
public final class LocalizerFactory implements sv.e_2<ScreenChangeRegistry> {
  private final jx.a_2<NavigationStackManager> provider;

  public LocalizerFactory(jx.a_2<NavigationStackManager> provider) {
    this.provider = provider;
  }

  @Override public ScreenChangeRegistry get() {
    // The manager is fetched anew on every call.
    return provideLocalizer(provider.get());
  }

  public static LocalizerFactory create(jx.a_2<NavigationStackManager> provider) {
    return new LocalizerFactory(provider);
  }

  public static ScreenChangeRegistry provideLocalizer(NavigationStackManager httpStoreProvider) {
    return sv.j.f(RefreshModule.instance.provideNavigationStack(httpStoreProvider));
  }
}
