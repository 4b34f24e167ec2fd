/*
 * Provides an AuthorizationServiceConfiguration built by the module's buildRedirectAuthRequest
 * from an authorization Uri and a token Uri, both resolved on each get(). proxyUserInfoService
 * throws NullPointerException if the module returns null.
 */
package app.di3;

import android.net.Uri;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.openid.appauth.AuthorizationServiceConfiguration;

public final class UserInfoServiceFactory implements Factory<AuthorizationServiceConfiguration> {
  private final AppModule2 module;

  private final Provider<Uri> authUriProvider;

  private final Provider<Uri> tokenUriProvider;

  /**
   * The two Uri providers are the same type, so the compiler cannot catch them being passed in
   * swapped order.
   */
  public UserInfoServiceFactory(AppModule2 module, Provider<Uri> authUriProvider,
      Provider<Uri> tokenUriProvider) {
    this.module = module;
    this.authUriProvider = authUriProvider;
    this.tokenUriProvider = tokenUriProvider;
  }

  @Override
  public AuthorizationServiceConfiguration get() {
    // No configuration is cached; each call asks the module again.
    return proxyUserInfoService(module, authUriProvider.get(), tokenUriProvider.get());
  }

  public static UserInfoServiceFactory create(AppModule2 module,
      Provider<Uri> authUriProvider, Provider<Uri> tokenUriProvider) {
    return new UserInfoServiceFactory(module, authUriProvider, tokenUriProvider);
  }

  public static AuthorizationServiceConfiguration proxyUserInfoService(AppModule2 instance,
      Uri authUri, Uri tokenUri) {
    return Preconditions.checkNotNull(instance.buildRedirectAuthRequest(authUri, tokenUri));
  }
}
