/*
 * Provides an AuthorizationServiceConfiguration from the module's buildReadWriteAuthRequest,
 * feeding it an authorization Uri, a token Uri and an AppComponent fetched on each get().
 * proxyProfileService forwards them unchanged and throws NullPointerException when the module
 * returns null.
 */
package app.di3;

import android.net.Uri;
import app.core2.AppComponent;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.openid.appauth.AuthorizationServiceConfiguration;

public final class ProfileServiceFactory implements Factory<AuthorizationServiceConfiguration> {
  private final AppModule2 module;

  private final Provider<Uri> authUriProvider;

  private final Provider<Uri> tokenUriProvider;

  private final Provider<AppComponent> sessionProvider;

  /**
   * Both Uri providers have the same type, so their order here is all that keeps the authorization
   * and token URIs apart; the compiler cannot catch a swap.
   */
  public ProfileServiceFactory(AppModule2 module, Provider<Uri> authUriProvider,
      Provider<Uri> tokenUriProvider, Provider<AppComponent> sessionProvider) {
    this.module = module;
    this.authUriProvider = authUriProvider;
    this.tokenUriProvider = tokenUriProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AuthorizationServiceConfiguration get() {
    return proxyProfileService(module, authUriProvider.get(), tokenUriProvider.get(), sessionProvider.get());
  }

  public static ProfileServiceFactory create(AppModule2 module,
      Provider<Uri> authUriProvider, Provider<Uri> tokenUriProvider,
      Provider<AppComponent> sessionProvider) {
    return new ProfileServiceFactory(module, authUriProvider, tokenUriProvider, sessionProvider);
  }

  public static AuthorizationServiceConfiguration proxyProfileService(AppModule2 instance, Uri authUri,
      Uri tokenUri, AppComponent session) {
    return Preconditions.checkNotNull(instance.buildReadWriteAuthRequest(authUri, tokenUri, session));
  }
}
