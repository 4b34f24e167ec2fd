package app.di11;

import app.navigation.NavigationStackManager;
import app.navigation.stack.TabStackStore;

/**
 * Builds the TabStackStore from a NavigationStackManager.
 */
public final class UserFactory implements sv.e_2<TabStackStore> {
  private final jx.a_2<NavigationStackManager> provider;

  public UserFactory(jx.a_2<NavigationStackManager> provider) {
    this.provider = provider;
  }

  @Override public TabStackStore get() {
    // The manager is fetched from its provider on every call.
    return provideUser(provider.get());
  }

  public static UserFactory create(jx.a_2<NavigationStackManager> provider) {
    return new UserFactory(provider);
  }

  public static TabStackStore provideUser(NavigationStackManager userDataStoreProvider) {
    return sv.j.f(RefreshModule.instance.provideStaleScreenManager(userDataStoreProvider));
  }
}
