/*
 * Maps an AuthEndpointProvider to a Uri through the module's buildLoginUri, and proxyUri throws
 * NullPointerException instead of returning null.
 */
package app.di3;

import android.net.Uri;
import app.account.AuthEndpointProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a login Uri from the AuthEndpointProvider each time get() runs.
 */
public final class UriFactory implements Factory<Uri> {
  private final AppModule2 module;

  /**
   * Resolved on every get(), so the Uri follows whatever endpoint provider is current; this class
   * never caches it.
   */
  private final Provider<AuthEndpointProvider> endpointProvider;

  public UriFactory(AppModule2 module, Provider<AuthEndpointProvider> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public Uri get() {
    return proxyUri(module, endpointProvider.get());
  }

  public static UriFactory create(AppModule2 module, Provider<AuthEndpointProvider> endpointProvider) {
    return new UriFactory(module, endpointProvider);
  }

  public static Uri proxyUri(AppModule2 instance, AuthEndpointProvider endpoint) {
    return Preconditions.checkNotNull(instance.buildLoginUri(endpoint));
  }
}
