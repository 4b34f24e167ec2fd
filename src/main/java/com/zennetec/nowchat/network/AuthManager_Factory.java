/*
 * Supplies AuthManager objects to Dagger. The factory keeps the two providers it receives from
 * create() or its constructor. get() resolves both and passes them, in constructor order, to
 * newInstance. newInstance can also be called directly with ready objects, which skips the
 * providers.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.UnreadMessageCountPoller;
import com.zennetec.nowchat.repo.AuthTokenRepo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  private final Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider;

  public AuthManager_Factory(Provider<AuthTokenRepo> authTokenRepoProvider,
      Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider) {
    this.authTokenRepoProvider = authTokenRepoProvider;
    this.unreadMessageCountPollerProvider = unreadMessageCountPollerProvider;
  }

  @Override
  public AuthManager get() {
    // Both dependencies are resolved eagerly on every call, so a failure in either provider
    // surfaces here, before AuthManager is built.
    return newInstance(authTokenRepoProvider.get(), unreadMessageCountPollerProvider.get());
  }

  public static AuthManager_Factory create(Provider<AuthTokenRepo> authTokenRepoProvider,
      Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider) {
    return new AuthManager_Factory(authTokenRepoProvider, unreadMessageCountPollerProvider);
  }

  public static AuthManager newInstance(AuthTokenRepo authTokenRepo,
      UnreadMessageCountPoller unreadMessageCountPoller) {
    return new AuthManager(authTokenRepo, unreadMessageCountPoller);
  }
}
