/*
 * Converts an AuthEndpointProvider into a Uri through the module's buildLoginUriWithLocal;
 * proxyWebhookUri rejects a null Uri with NullPointerException.
 */
package app.di3;

import android.net.Uri;
import app.account.AuthEndpointProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces the Uri from buildLoginUriWithLocal for the AuthEndpointProvider on each get().
 */
public final class WebhookUriFactory implements Factory<Uri> {
  private final AppModule2 module;

  /**
   * The same provider type that UriFactory uses; the two differ only in the module method called,
   * buildLoginUriWithLocal here and buildLoginUri there.
   */
  private final Provider<AuthEndpointProvider> endpointProvider;

  public WebhookUriFactory(AppModule2 module, Provider<AuthEndpointProvider> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public Uri get() {
    return proxyWebhookUri(module, endpointProvider.get());
  }

  public static WebhookUriFactory create(AppModule2 module, Provider<AuthEndpointProvider> endpointProvider) {
    return new WebhookUriFactory(module, endpointProvider);
  }

  /**
   * Static, so it needs only a module and an endpoint provider, not a factory instance.
   */
  public static Uri proxyWebhookUri(AppModule2 instance, AuthEndpointProvider endpoint) {
    return Preconditions.checkNotNull(instance.buildLoginUriWithLocal(endpoint));
  }
}
