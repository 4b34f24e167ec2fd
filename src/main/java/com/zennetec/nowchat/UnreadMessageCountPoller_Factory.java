/*
 * get() asks each provider for a value and passes the two to newInstance, so every call makes a
 * new poller. create is the static way to obtain the factory itself. newInstance builds a poller
 * from a repo and handler already in hand.
 */
package com.zennetec.nowchat;

import android.os.Handler;
import com.zennetec.nowchat.repo.UnreadMessageCountRepo;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds one UnreadMessageCountPoller per get() call; the component wraps this factory to keep a
 * single poller per NowChat scope.
 */
public final class UnreadMessageCountPoller_Factory implements Factory<UnreadMessageCountPoller> {
  private final Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider;

  private final Provider<Handler> mainThreadHandlerProvider;

  public UnreadMessageCountPoller_Factory(
      Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider,
      Provider<Handler> mainThreadHandlerProvider) {
    this.unreadMessageCountRepoProvider = unreadMessageCountRepoProvider;
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
  }

  @Override
  public UnreadMessageCountPoller get() {
    // Providers are read in constructor order, repo first, then handler.
    return newInstance(unreadMessageCountRepoProvider.get(), mainThreadHandlerProvider.get());
  }

  public static UnreadMessageCountPoller_Factory create(
      Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider,
      Provider<Handler> mainThreadHandlerProvider) {
    // Only stores the providers; nothing is fetched until get().
    return new UnreadMessageCountPoller_Factory(unreadMessageCountRepoProvider, mainThreadHandlerProvider);
  }

  public static UnreadMessageCountPoller newInstance(UnreadMessageCountRepo unreadMessageCountRepo,
      Handler mainThreadHandler) {
    return new UnreadMessageCountPoller(unreadMessageCountRepo, mainThreadHandler);
  }
}
