/*
 * Resolves an AuthTokenRepo from its provider on each get() and asks
 * ApplicationModule.INSTANCE.getAuthToken for the AuthToken.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.AuthToken;
import com.zennetec.nowchat.repo.AuthTokenRepo;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_GetAuthTokenFactory implements Factory<AuthToken> {
  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  public ApplicationModule_GetAuthTokenFactory(Provider<AuthTokenRepo> authTokenRepoProvider) {
    this.authTokenRepoProvider = authTokenRepoProvider;
  }

  @Override
  public AuthToken get() {
    // The provider is queried on every call, and this factory keeps no token of its own.
    return getAuthToken(authTokenRepoProvider.get());
  }

  public static ApplicationModule_GetAuthTokenFactory create(
      Provider<AuthTokenRepo> authTokenRepoProvider) {
    return new ApplicationModule_GetAuthTokenFactory(authTokenRepoProvider);
  }

  public static AuthToken getAuthToken(AuthTokenRepo authTokenRepo) {
    // No non-null check wraps this call, so a null token from the module passes straight to the
    // caller.
    return ApplicationModule.INSTANCE.getAuthToken(authTokenRepo);
  }
}
