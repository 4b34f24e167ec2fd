/*
 * Dagger factory for AccessTokenStateHandler. create() keeps three providers, and each get()
 * resolves two of them and passes them, together with the unresolved banner-resolver provider, to
 * newInstance(), which only calls the handler constructor.
 */
package accessstate2;

import app.access.AccessBannerResolver;
import app.core2.ServiceNowManager;
import app.res.OfflineModeManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ApiClientProvider implements Factory<AccessTokenStateHandler> {
  /**
   * Handed to the handler as a Provider rather than a resolved AccessBannerResolver, so the
   * handler itself chooses when and how often to call get() on it.
   */
  private final Provider<AccessBannerResolver> clientConfigProvider;

  private final Provider<OfflineModeManager> storeProvider;

  private final Provider<ServiceNowManager> apiProvider;

  public ApiClientProvider(Provider<AccessBannerResolver> clientConfigProvider, Provider<OfflineModeManager> storeProvider, Provider<ServiceNowManager> apiProvider) {
    this.clientConfigProvider = clientConfigProvider;
    this.storeProvider = storeProvider;
    this.apiProvider = apiProvider;
  }

  public static ApiClientProvider create(Provider<AccessBannerResolver> clientConfigProvider,
      Provider<OfflineModeManager> storeProvider, Provider<ServiceNowManager> apiProvider) {
    return new ApiClientProvider(clientConfigProvider, storeProvider, apiProvider);
  }

  /**
   * Lets callers that already hold a store and a ServiceNow manager build a handler without going
   * through get().
   */
  public static AccessTokenStateHandler newInstance(
      Provider<AccessBannerResolver> clientConfig, OfflineModeManager store,
      ServiceNowManager api) {
    return new AccessTokenStateHandler(clientConfig, store, api);
  }

  @Override
  public AccessTokenStateHandler get() {
    // Store and ServiceNow manager are resolved on every call, so each get() yields a new handler with
    // whatever instances those providers return.
    return newInstance(clientConfigProvider, storeProvider.get(), apiProvider.get());
  }
}
