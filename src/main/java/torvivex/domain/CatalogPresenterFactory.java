/*
 * Dagger factory that builds a DeviceRegistrationManager from five dependencies. get resolves
 * every provider once per call and passes the values to newInstance in field order, so each call
 * returns a new manager. newInstance builds one directly from values the caller already has.
 */
package torvivex.domain;

import app.adaptiveauth.AdaptiveAuthRestClient;
import app.auth2.ClientIdentifierRepository;
import app.di9.NetworkTokenProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import lanlera.WebViewTimeoutRepository;

public final class CatalogPresenterFactory implements Factory<DeviceRegistrationManager> {
  /**
   * The field names do not match the types they hold. The constructor order (token provider,
   * client identifier repository, REST client, timeout repository, device-trust repository) fixes
   * each argument's position.
   */
  private final Provider<NetworkTokenProvider> repositoryProvider;
  private final Provider<ClientIdentifierRepository> networkProvider;
  private final Provider<AdaptiveAuthRestClient> cacheProvider;
  private final Provider<WebViewTimeoutRepository> analyticsProvider;
  private final Provider<DeviceTrustEnabledRepository> contextProvider;

  /**
   * Stores the providers without resolving them; nothing is built until get runs.
   */
  public CatalogPresenterFactory(Provider<NetworkTokenProvider> repositoryProvider,
      Provider<ClientIdentifierRepository> networkProvider,
      Provider<AdaptiveAuthRestClient> cacheProvider,
      Provider<WebViewTimeoutRepository> analyticsProvider,
      Provider<DeviceTrustEnabledRepository> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkProvider = networkProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  public static CatalogPresenterFactory create(Provider<NetworkTokenProvider> repositoryProvider,
      Provider<ClientIdentifierRepository> networkProvider,
      Provider<AdaptiveAuthRestClient> cacheProvider,
      Provider<WebViewTimeoutRepository> analyticsProvider,
      Provider<DeviceTrustEnabledRepository> contextProvider) {
    return new CatalogPresenterFactory(repositoryProvider, networkProvider, cacheProvider, analyticsProvider, contextProvider);
  }

  public static DeviceRegistrationManager newInstance(NetworkTokenProvider repository,
      ClientIdentifierRepository network, AdaptiveAuthRestClient cache,
      WebViewTimeoutRepository analytics, DeviceTrustEnabledRepository context) {
    return new DeviceRegistrationManager(repository, network, cache, analytics, context);
  }

  /**
   * Arguments resolve left to right. A provider that throws aborts the call before the manager is
   * built, and the providers after it are not resolved.
   */
  @Override
  public DeviceRegistrationManager get() {
    return newInstance(repositoryProvider.get(), networkProvider.get(), cacheProvider.get(), analyticsProvider.get(), contextProvider.get());
  }
}
