/*
 * Computes the authorization header string by resolving an AuthTokenRepo and calling
 * NetModule.Companion.getAuthorizationHeader with it.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.AuthTokenRepo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NetModule_Companion_GetAuthorizationHeaderFactory implements Factory<String> {
  /**
   * Resolved on every get(), and the companion method runs again each time, so this factory reuses
   * no header computed earlier.
   */
  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  @Override
  public String get() {
    return getAuthorizationHeader(authTokenRepoProvider.get());
  }

  public NetModule_Companion_GetAuthorizationHeaderFactory(
      Provider<AuthTokenRepo> authTokenRepoProvider) {
    this.authTokenRepoProvider = authTokenRepoProvider;
  }

  public static NetModule_Companion_GetAuthorizationHeaderFactory create(
      Provider<AuthTokenRepo> authTokenRepoProvider) {
    return new NetModule_Companion_GetAuthorizationHeaderFactory(authTokenRepoProvider);
  }

  public static String getAuthorizationHeader(AuthTokenRepo authTokenRepo) {
    // No null check is applied, so a null header string passes through to the caller.
    return NetModule.Companion.getAuthorizationHeader(authTokenRepo);
  }
}
