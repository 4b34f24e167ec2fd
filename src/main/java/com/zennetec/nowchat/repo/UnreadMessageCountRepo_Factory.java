/*
 * Dagger factory for UnreadMessageCountRepo that wraps PlatformService and AuthManager in
 * DoubleCheck-backed Lazy handles, resolves NowChat immediately and passes the nass flag as a
 * Provider. Constructing the repository therefore does not yet create the service or the auth
 * manager. Each get() makes fresh Lazy wrappers, so their caching is per repository instance.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.PlatformService;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class UnreadMessageCountRepo_Factory implements Factory<UnreadMessageCountRepo> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<Boolean> nassEnabledProvider;

  public UnreadMessageCountRepo_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<AuthManager> authManagerProvider, Provider<NowChat> nowChatProvider,
      Provider<Boolean> nassEnabledProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.authManagerProvider = authManagerProvider;
    this.nowChatProvider = nowChatProvider;
    this.nassEnabledProvider = nassEnabledProvider;
  }

  @Override
  public UnreadMessageCountRepo get() {
    // DoubleCheck.lazy calls the underlying provider at most once, on the first Lazy.get(), and
    // returns the cached result afterwards using double-checked locking; nassEnabledProvider is
    // not wrapped, so each read of it goes to the provider.
    return newInstance(DoubleCheck.lazy(platformServiceProvider), DoubleCheck.lazy(authManagerProvider), nowChatProvider.get(), nassEnabledProvider);
  }

  public static UnreadMessageCountRepo_Factory create(
      Provider<PlatformService> platformServiceProvider,
      Provider<AuthManager> authManagerProvider, Provider<NowChat> nowChatProvider,
      Provider<Boolean> nassEnabledProvider) {
    return new UnreadMessageCountRepo_Factory(platformServiceProvider, authManagerProvider, nowChatProvider, nassEnabledProvider);
  }

  /**
   * Takes Lazy handles rather than instances, so a caller of newInstance must supply its own Lazy
   * wrappers to keep creation deferred.
   */
  public static UnreadMessageCountRepo newInstance(
      Lazy<PlatformService> platformService,
      Lazy<AuthManager> authManager, NowChat nowChat,
      Provider<Boolean> nassEnabledProvider) {
    return new UnreadMessageCountRepo(platformService, authManager, nowChat, nassEnabledProvider);
  }
}
