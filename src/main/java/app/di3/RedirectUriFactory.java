/*
 * Converts an AuthEndpointProvider, resolved on each get(), into a Uri through the module, and
 * proxyRedirectUri throws NullPointerException rather than return a null Uri.
 */
package app.di3;

import android.net.Uri;
import app.account.AuthEndpointProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite the class name, this supplies the Uri from buildLogoutUri for the AuthEndpointProvider.
 */
public final class RedirectUriFactory implements Factory<Uri> {
  private final AppModule2 module;

  /**
   * Shares its type with the providers in UriFactory and WebhookUriFactory; only the module method
   * called in proxyRedirectUri decides which Uri is produced.
   */
  private final Provider<AuthEndpointProvider> endpointProvider;

  public RedirectUriFactory(AppModule2 module, Provider<AuthEndpointProvider> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public Uri get() {
    return proxyRedirectUri(module, endpointProvider.get());
  }

  public static RedirectUriFactory create(AppModule2 module,
      Provider<AuthEndpointProvider> endpointProvider) {
    return new RedirectUriFactory(module, endpointProvider);
  }

  public static Uri proxyRedirectUri(AppModule2 instance, AuthEndpointProvider endpoint) {
    return Preconditions.checkNotNull(instance.buildLogoutUri(endpoint));
  }
}
