package app.di11;

import app.navigation.NavigationStackManager;
import app.navigation.NavigationStackObserver;

/**
 * Builds the NavigationStackObserver from a NavigationStackManager.
 */
public final class PreferencesFactory implements sv.e_2<NavigationStackObserver> {
  private final jx.a_2<NavigationStackManager> provider;

  public PreferencesFactory(jx.a_2<NavigationStackManager> provider) {
    this.provider = provider;
  }

  @Override public NavigationStackObserver get() {
    // The manager is fetched from the provider on every get.
    return providePreferences(provider.get());
  }

  public static PreferencesFactory create(jx.a_2<NavigationStackManager> provider) {
    return new PreferencesFactory(provider);
  }

  public static NavigationStackObserver providePreferences(NavigationStackManager msalStoreProvider) {
    return sv.j.f(RefreshModule.instance.provideNavigationStackObserver(msalStoreProvider));
  }
}
