package app.di11;

import app.navigation.stack.NavigationEventSource;
import app.navigation.stack.TabStackStore;

/**
 * Builds the NavigationEventSource from a TabStackStore through RefreshModule.
 */
public final class SessionDataFactory implements sv.e_2<NavigationEventSource> {
  private final jx.a_2<TabStackStore> provider;

  public SessionDataFactory(jx.a_2<TabStackStore> provider) {
    this.provider = provider;
  }

  @Override public NavigationEventSource get() {
    // Asks the provider for a fresh TabStackStore on every get.
    return provideSessionData(provider.get());
  }

  public static SessionDataFactory create(jx.a_2<TabStackStore> provider) {
    return new SessionDataFactory(provider);
  }

  public static NavigationEventSource provideSessionData(TabStackStore userNavStoreProvider) {
    // The module result is wrapped by sv.j.f before it is returned.
    return sv.j.f(RefreshModule.instance.provideUserNavigationObserver(userNavStoreProvider));
  }
}
