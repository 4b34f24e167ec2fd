/*
 * Supplies an AppAuth AuthorizationServiceConfiguration from the module's buildReadAuthRequest,
 * given an authorization Uri, a token Uri and an AppComponent, all taken from providers on each
 * get(). proxySessionService passes them through in that order and throws NullPointerException if
 * the module returns null.
 */
package app.di3;

import android.net.Uri;
import app.core2.AppComponent;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.openid.appauth.AuthorizationServiceConfiguration;

public final class OAuthServiceFactory implements Factory<AuthorizationServiceConfiguration> {
  private final AppModule2 module;

  private final Provider<Uri> authUriProvider;

  private final Provider<Uri> tokenUriProvider;

  private final Provider<AppComponent> sessionProvider;

  /**
   * The two Uri providers share a type, so swapping them compiles but would send the token URI
   * where the authorization URI is expected.
   */
  public OAuthServiceFactory(AppModule2 module, Provider<Uri> authUriProvider,
      Provider<Uri> tokenUriProvider, Provider<AppComponent> sessionProvider) {
    this.module = module;
    this.authUriProvider = authUriProvider;
    this.tokenUriProvider = tokenUriProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AuthorizationServiceConfiguration get() {
    return proxySessionService(module, authUriProvider.get(), tokenUriProvider.get(), sessionProvider.get());
  }

  public static OAuthServiceFactory create(AppModule2 module,
      Provider<Uri> authUriProvider, Provider<Uri> tokenUriProvider,
      Provider<AppComponent> sessionProvider) {
    return new OAuthServiceFactory(module, authUriProvider, tokenUriProvider, sessionProvider);
  }

  public static AuthorizationServiceConfiguration proxySessionService(AppModule2 instance, Uri authUri,
      Uri tokenUri, AppComponent session) {
    return Preconditions.checkNotNull(instance.buildReadAuthRequest(authUri, tokenUri, session));
  }
}
