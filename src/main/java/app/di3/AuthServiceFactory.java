/*
 * Supplies an AppAuth AuthorizationServiceConfiguration built by the module's buildAuthRequest
 * from two Uri values obtained on each get(). A null from the module surfaces as a
 * NullPointerException in proxyAuthService.
 */
package app.di3;

import android.net.Uri;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.openid.appauth.AuthorizationServiceConfiguration;

public final class AuthServiceFactory implements Factory<AuthorizationServiceConfiguration> {
  private final AppModule2 module;

  private final Provider<Uri> redirectUriProvider;

  private final Provider<Uri> tokenUriProvider;

  /**
   * Both Uri providers share a type, so swapping them at a call site still compiles but passes the
   * redirect and token URIs in each other's slots.
   */
  public AuthServiceFactory(AppModule2 module, Provider<Uri> redirectUriProvider,
      Provider<Uri> tokenUriProvider) {
    this.module = module;
    this.redirectUriProvider = redirectUriProvider;
    this.tokenUriProvider = tokenUriProvider;
  }

  @Override
  public AuthorizationServiceConfiguration get() {
    return proxyAuthService(module, redirectUriProvider.get(), tokenUriProvider.get());
  }

  public static AuthServiceFactory create(AppModule2 module,
      Provider<Uri> redirectUriProvider, Provider<Uri> tokenUriProvider) {
    return new AuthServiceFactory(module, redirectUriProvider, tokenUriProvider);
  }

  public static AuthorizationServiceConfiguration proxyAuthService(AppModule2 instance, Uri redirectUri,
      Uri tokenUri) {
    return Preconditions.checkNotNull(instance.buildAuthRequest(redirectUri, tokenUri));
  }
}
