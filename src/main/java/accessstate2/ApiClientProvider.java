package accessstate2;

import app.access.AccessBannerResolver;
import app.core2.AppManager;
import app.res.OfflineModeManager;
import jx.a_2;
import sv.e_2;

/**
 * Factory for AccessTokenStateHandler. The banner resolver is passed on as a provider, not
 * resolved, so the handler decides when or whether to call get() on it.
 */
public final class ApiClientProvider implements e_2<AccessTokenStateHandler> {
  private final a_2<AccessBannerResolver> clientConfigProvider;

  private final a_2<OfflineModeManager> storeProvider;

  private final a_2<AppManager> apiProvider;

  public ApiClientProvider(a_2<AccessBannerResolver> clientConfigProvider, a_2<OfflineModeManager> storeProvider, a_2<AppManager> apiProvider) {
    this.clientConfigProvider = clientConfigProvider;
    this.storeProvider = storeProvider;
    this.apiProvider = apiProvider;
  }

  public static ApiClientProvider create(a_2<AccessBannerResolver> clientConfigProvider,
      a_2<OfflineModeManager> storeProvider, a_2<AppManager> apiProvider) {
    return new ApiClientProvider(clientConfigProvider, storeProvider, apiProvider);
  }

  public static AccessTokenStateHandler newInstance(
      a_2<AccessBannerResolver> clientConfig, OfflineModeManager store,
      AppManager api) {
    return new AccessTokenStateHandler(clientConfig, store, api);
  }

  @Override
  public AccessTokenStateHandler get() {
    // Store and app manager are resolved on every call, so each get() yields a new handler with
    // whatever instances those providers return.
    return newInstance(clientConfigProvider, storeProvider.get(), apiProvider.get());
  }
}
