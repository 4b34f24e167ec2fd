/*
 * Builds a ScreenChangeRegistry from a NavigationStackManager through
 * RefreshModule.provideNavigationStack. The manager comes from a provider resolved at get() time;
 * StorageFactory is the factory here that produces that manager type. A null module result is
 * turned into a NullPointerException.
 */
package app.di11;

import navigation2.NavigationStackManager;
import app.screen.ScreenChangeRegistry;

public final class LocalizerFactory implements dagger.internal.Factory<ScreenChangeRegistry> {
  private final javax.inject.Provider<NavigationStackManager> provider;

  public LocalizerFactory(javax.inject.Provider<NavigationStackManager> provider) {
    this.provider = provider;
  }

  @Override public ScreenChangeRegistry get() {
    return provideLocalizer(provider.get());
  }

  public static LocalizerFactory create(javax.inject.Provider<NavigationStackManager> provider) {
    return new LocalizerFactory(provider);
  }

  public static ScreenChangeRegistry provideLocalizer(NavigationStackManager httpStoreProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideNavigationStack(httpStoreProvider));
  }
}
