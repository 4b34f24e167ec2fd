/*
 * Dagger factory that creates an AuthTokenInterceptor around the AccessTokenRefresher from its
 * provider.
 */
package app.account;

import com.zennetec.sdk.auth.AccessTokenRefresher;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthTokenInterceptorFactory implements Factory<AuthTokenInterceptor> {
  private final Provider<AccessTokenRefresher> tokenManagerProvider;

  public AuthTokenInterceptorFactory(Provider<AccessTokenRefresher> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public AuthTokenInterceptor get() {
    // Each call builds a new interceptor with whatever refresher the provider returns at that
    // moment.
    return newInstance(tokenManagerProvider.get());
  }

  public static AuthTokenInterceptorFactory create(
      Provider<AccessTokenRefresher> tokenManagerProvider) {
    return new AuthTokenInterceptorFactory(tokenManagerProvider);
  }

  // Public static entry point, needed because the interceptor's constructor is package-private.
  public static AuthTokenInterceptor newInstance(AccessTokenRefresher tokenManager) {
    return new AuthTokenInterceptor(tokenManager);
  }
}
