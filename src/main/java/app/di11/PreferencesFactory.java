/*
 * Wraps RefreshModule.provideNavigationStackObserver as a Dagger Factory, turning a
 * NavigationStackManager into a NavigationStackObserver. Like LocalizerFactory and UserFactory, it
 * depends only on that manager type, which StorageFactory supplies without inputs. The static
 * provide method can be called directly with a manager in hand.
 */
package app.di11;

import navigation2.NavigationStackManager;
import navigation2.NavigationStackObserver;

public final class PreferencesFactory implements dagger.internal.Factory<NavigationStackObserver> {
  private final javax.inject.Provider<NavigationStackManager> provider;

  public PreferencesFactory(javax.inject.Provider<NavigationStackManager> provider) {
    this.provider = provider;
  }

  @Override public NavigationStackObserver get() {
    return providePreferences(provider.get());
  }

  public static PreferencesFactory create(javax.inject.Provider<NavigationStackManager> provider) {
    return new PreferencesFactory(provider);
  }

  public static NavigationStackObserver providePreferences(NavigationStackManager msalStoreProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideNavigationStackObserver(msalStoreProvider));
  }
}
