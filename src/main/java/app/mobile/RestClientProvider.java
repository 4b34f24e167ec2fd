/*
 * Dagger factory for the SDK's ConnectivityInterceptor: each get() resolves the NetworkMonitor and
 * wraps it in a new interceptor via newInstance().
 */
package app.mobile;

import app.upload2.NetworkMonitor;
import com.zennetec.sdk.rest.ConnectivityInterceptor;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class RestClientProvider implements Factory<ConnectivityInterceptor> {
  private final Provider<NetworkMonitor> sourceProvider;

  public RestClientProvider(Provider<NetworkMonitor> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static RestClientProvider create(Provider<NetworkMonitor> sourceProvider) {
    return new RestClientProvider(sourceProvider);
  }

  /**
   * Usable directly by callers that already hold a NetworkMonitor.
   */
  public static ConnectivityInterceptor newInstance(NetworkMonitor source) {
    return new ConnectivityInterceptor(source);
  }

  @Override
  public ConnectivityInterceptor get() {
    return newInstance(sourceProvider.get());
  }
}
