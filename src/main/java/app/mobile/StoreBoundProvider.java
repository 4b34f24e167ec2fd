package app.mobile;

import app.core2.AppStore;
import jx.a_2;
import sv.e_2;

/**
 * Factory for ReferenceListActionHandler; every get() builds a new handler over the store returned
 * at that moment.
 */
public final class StoreBoundProvider implements e_2<ReferenceListActionHandler> {
  private final a_2<AppStore> storeProvider;

  public StoreBoundProvider(a_2<AppStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static StoreBoundProvider create(a_2<AppStore> storeProvider) {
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
