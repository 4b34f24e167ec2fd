/*
 * Builds a NavigationStateSource from a TabStackStore with
 * RefreshModule.provideStaleScreenStatusProvider, and ScreenFactory takes this type as its first
 * input. The store provider is resolved when get() runs, not at construction, and a null module
 * result raises a NullPointerException.
 */
package app.di11;

import app.navigation.stack.NavigationStateSource;
import app.navigation.stack.TabStackStore;

public final class SettingsFactory implements dagger.internal.Factory<NavigationStateSource> {
  private final javax.inject.Provider<TabStackStore> provider;

  public SettingsFactory(javax.inject.Provider<TabStackStore> provider) {
    this.provider = provider;
  }

  @Override public NavigationStateSource get() {
    return provideSettings(provider.get());
  }

  public static SettingsFactory create(javax.inject.Provider<TabStackStore> provider) {
    return new SettingsFactory(provider);
  }

  public static NavigationStateSource provideSettings(TabStackStore userNavProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideStaleScreenStatusProvider(userNavProvider));
  }
}
