package app.di11;

import app.navigation.stack.NavigationStateSource;
import app.navigation.stack.TabStackStore;

/**
 * Builds the NavigationStateSource from a TabStackStore.
 */
public final class SettingsFactory implements sv.e_2<NavigationStateSource> {
  private final jx.a_2<TabStackStore> provider;

  public SettingsFactory(jx.a_2<TabStackStore> provider) {
    this.provider = provider;
  }

  @Override public NavigationStateSource get() {
    // The store is fetched from its provider on each get.
    return provideSettings(provider.get());
  }

  public static SettingsFactory create(jx.a_2<TabStackStore> provider) {
    return new SettingsFactory(provider);
  }

  public static NavigationStateSource provideSettings(TabStackStore userNavProvider) {
    return sv.j.f(RefreshModule.instance.provideStaleScreenStatusProvider(userNavProvider));
  }
}
