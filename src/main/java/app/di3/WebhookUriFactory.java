package app.di3;

import android.net.Uri;
import app.account.AccountEndpoint;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces the Uri from buildLoginUriWithLocal for the AccountEndpoint on each get().
 */
public final class WebhookUriFactory implements Factory<Uri> {
  private final AppModule2 module;

  private final Provider<AccountEndpoint> endpointProvider;

  public WebhookUriFactory(AppModule2 module, Provider<AccountEndpoint> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public Uri get() {
    return proxyWebhookUri(module, endpointProvider.get());
  }

  public static WebhookUriFactory create(AppModule2 module, Provider<AccountEndpoint> endpointProvider) {
    return new WebhookUriFactory(module, endpointProvider);
  }

  /**
   * A null Uri from the module fails here.
   */
  public static Uri proxyWebhookUri(AppModule2 instance, AccountEndpoint endpoint) {
    return Preconditions.checkNotNull(instance.buildLoginUriWithLocal(endpoint));
  }
}
