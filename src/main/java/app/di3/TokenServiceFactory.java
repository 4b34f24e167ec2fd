/*
 * Supplies an AuthorizationServiceConfiguration from the module's buildLocalAuthRequest, given two
 * Uri values fetched on each get(); proxyTokenService rejects a null configuration with
 * NullPointerException.
 */
package app.di3;

import android.net.Uri;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.openid.appauth.AuthorizationServiceConfiguration;

public final class TokenServiceFactory implements Factory<AuthorizationServiceConfiguration> {
  private final AppModule2 module;

  private final Provider<Uri> redirectUriProvider;

  private final Provider<Uri> tokenUriProvider;

  /**
   * Both arguments are Provider<Uri>, so swapping the redirect and token providers compiles
   * silently and passes each URI into the other's slot.
   */
  public TokenServiceFactory(AppModule2 module, Provider<Uri> redirectUriProvider,
      Provider<Uri> tokenUriProvider) {
    this.module = module;
    this.redirectUriProvider = redirectUriProvider;
    this.tokenUriProvider = tokenUriProvider;
  }

  @Override
  public AuthorizationServiceConfiguration get() {
    // The redirect Uri is requested before the token Uri, because arguments are evaluated left to
    // right.
    return proxyTokenService(module, redirectUriProvider.get(), tokenUriProvider.get());
  }

  public static TokenServiceFactory create(AppModule2 module,
      Provider<Uri> redirectUriProvider, Provider<Uri> tokenUriProvider) {
    return new TokenServiceFactory(module, redirectUriProvider, tokenUriProvider);
  }

  public static AuthorizationServiceConfiguration proxyTokenService(AppModule2 instance, Uri redirectUri,
      Uri tokenUri) {
    return Preconditions.checkNotNull(instance.buildLocalAuthRequest(redirectUri, tokenUri));
  }
}
