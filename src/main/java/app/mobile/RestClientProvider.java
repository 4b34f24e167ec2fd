package app.mobile;

import app.upload2.NetworkMonitor;
import com.zennetec.sdk.rest.ConnectivityInterceptor;
import jx.a_2;
import sv.e_2;

/**
 * Factory for ConnectivityInterceptor. The network monitor is resolved at each get(), so every
 * interceptor gets its own lookup.
 */
public final class RestClientProvider implements e_2<ConnectivityInterceptor> {
  private final a_2<NetworkMonitor> sourceProvider;

  public RestClientProvider(a_2<NetworkMonitor> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static RestClientProvider create(a_2<NetworkMonitor> sourceProvider) {
    return new RestClientProvider(sourceProvider);
  }

  public static ConnectivityInterceptor newInstance(NetworkMonitor source) {
    return new ConnectivityInterceptor(source);
  }

  @Override
  public ConnectivityInterceptor get() {
    return newInstance(sourceProvider.get());
  }
}
