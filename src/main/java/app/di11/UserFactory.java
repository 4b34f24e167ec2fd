/*
 * Builds a TabStackStore from a NavigationStackManager via
 * RefreshModule.provideStaleScreenManager. SessionDataFactory, SettingsFactory and SyncFactory
 * read the store type, which makes this the branch point from the stack manager to those
 * navigation views. A null module result throws.
 */
package app.di11;

import navigation2.NavigationStackManager;
import app.navigation.stack.TabStackStore;

public final class UserFactory implements dagger.internal.Factory<TabStackStore> {
  private final javax.inject.Provider<NavigationStackManager> provider;

  public UserFactory(javax.inject.Provider<NavigationStackManager> provider) {
    this.provider = provider;
  }

  @Override public TabStackStore get() {
    return provideUser(provider.get());
  }

  public static UserFactory create(javax.inject.Provider<NavigationStackManager> provider) {
    return new UserFactory(provider);
  }

  public static TabStackStore provideUser(NavigationStackManager userDataStoreProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideStaleScreenManager(userDataStoreProvider));
  }
}
