/*
 * Derives a NavigationEventSource from a TabStackStore via
 * RefreshModule.provideUserNavigationObserver. The store is UserFactory's output type, and the
 * resulting source is one of ReportViewModelFactory's inputs. SettingsFactory reads the same store
 * type to build a NavigationStateSource, so both navigation views come from one input type.
 */
package app.di11;

import app.navigation.stack.NavigationEventSource;
import app.navigation.stack.TabStackStore;

public final class SessionDataFactory implements dagger.internal.Factory<NavigationEventSource> {
  private final javax.inject.Provider<TabStackStore> provider;

  public SessionDataFactory(javax.inject.Provider<TabStackStore> provider) {
    this.provider = provider;
  }

  @Override public NavigationEventSource get() {
    return provideSessionData(provider.get());
  }

  public static SessionDataFactory create(javax.inject.Provider<TabStackStore> provider) {
    return new SessionDataFactory(provider);
  }

  public static NavigationEventSource provideSessionData(TabStackStore userNavStoreProvider) {
    // The module result is wrapped by Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideUserNavigationObserver(userNavStoreProvider));
  }
}
