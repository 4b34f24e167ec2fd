/*
 * Supplies the NavigationStackManager that RefreshModule builds with no arguments;
 * LocalizerFactory, PreferencesFactory and UserFactory all take that type. Having no dependencies,
 * the factory is shared through a holder class that create() always returns.
 */
package app.di11;

import navigation2.NavigationStackManager;

public final class StorageFactory implements dagger.internal.Factory<NavigationStackManager> {
  @Override public NavigationStackManager get() {
    return provideStorage();
  }

  public static StorageFactory create() {
    return StorageHolder.INSTANCE;
  }

  public static NavigationStackManager provideStorage() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideNavigationStackManager());
  }

  private static final class StorageHolder {
    private static final StorageFactory INSTANCE = new StorageFactory();
  }
}
