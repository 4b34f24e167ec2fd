/*
 * Assembles a NetworkChangeHandler from a NetworkChangeNotifier, a SessionContextDao and a
 * ChatService. get resolves all three providers in that order, and newInstance passes them to the
 * constructor, so every get call yields a new handler. Whether handlers share a notifier, DAO or
 * service depends on the scoping of the providers given to create.
 */
package com.zennetec.nowchat.helpers;

import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.repo.SessionContextDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NetworkChangeHandler_Factory implements Factory<NetworkChangeHandler> {
  private final Provider<NetworkChangeNotifier> networkChangeNotifierProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ChatService> chatServiceProvider;

  public NetworkChangeHandler_Factory(Provider<NetworkChangeNotifier> networkChangeNotifierProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatService> chatServiceProvider) {
    this.networkChangeNotifierProvider = networkChangeNotifierProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public NetworkChangeHandler get() {
    // All three are resolved before construction, so an exception from any provider surfaces here
    // and no handler is built.
    return newInstance(networkChangeNotifierProvider.get(), sessionContextDaoProvider.get(), chatServiceProvider.get());
  }

  public static NetworkChangeHandler_Factory create(
      Provider<NetworkChangeNotifier> networkChangeNotifierProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatService> chatServiceProvider) {
    return new NetworkChangeHandler_Factory(networkChangeNotifierProvider, sessionContextDaoProvider, chatServiceProvider);
  }

  public static NetworkChangeHandler newInstance(NetworkChangeNotifier networkChangeNotifier,
      SessionContextDao sessionContextDao, ChatService chatService) {
    // Argument order matches the constructor: notifier, DAO, service.
    return new NetworkChangeHandler(networkChangeNotifier, sessionContextDao, chatService);
  }
}
