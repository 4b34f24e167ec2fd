/*
 * Dagger factory for ReferenceListActionHandler: each get() resolves the AppStore and builds a new
 * handler around it through newInstance(), which callers holding an AppStore may also use
 * directly.
 */
package app.mobile;

import app.core2.AppStore;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class StoreBoundProvider implements Factory<ReferenceListActionHandler> {
  private final Provider<AppStore> storeProvider;

  public StoreBoundProvider(Provider<AppStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static StoreBoundProvider create(Provider<AppStore> storeProvider) {
    return new StoreBoundProvider(storeProvider);
  }

  public static ReferenceListActionHandler newInstance(AppStore store) {
    return new ReferenceListActionHandler(store);
  }

  @Override
  public ReferenceListActionHandler get() {
    return newInstance(storeProvider.get());
  }
}
