/*
 * Builds IncomingMessageDispatcher objects for Dagger from a set of IncomingMessageHandler
 * objects, a MessageIdentifier and a SessionContextDao. All three are resolved in get() and passed
 * to newInstance.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.repo.SessionContextDao;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IncomingMessageDispatcher_Factory implements Factory<IncomingMessageDispatcher> {
  /**
   * Supplies the whole handler set at once as a single java.util.Set. Duplicate handlers therefore
   * collapse by equals, and an empty set reaches the dispatcher as it is.
   */
  private final Provider<Set<IncomingMessageHandler>> handlersProvider;

  private final Provider<MessageIdentifier> messageIdentifierProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  public IncomingMessageDispatcher_Factory(Provider<Set<IncomingMessageHandler>> handlersProvider,
      Provider<MessageIdentifier> messageIdentifierProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    this.handlersProvider = handlersProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  @Override
  public IncomingMessageDispatcher get() {
    // The handler set is taken from its provider on each call. Every dispatcher built here gets
    // whatever set the binding yields at that moment, along with the current results of the other
    // two providers.
    return newInstance(handlersProvider.get(), messageIdentifierProvider.get(), sessionContextDaoProvider.get());
  }

  public static IncomingMessageDispatcher_Factory create(
      Provider<Set<IncomingMessageHandler>> handlersProvider,
      Provider<MessageIdentifier> messageIdentifierProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    return new IncomingMessageDispatcher_Factory(handlersProvider, messageIdentifierProvider, sessionContextDaoProvider);
  }

  public static IncomingMessageDispatcher newInstance(
      Set<IncomingMessageHandler> handlers, MessageIdentifier messageIdentifier,
      SessionContextDao sessionContextDao) {
    return new IncomingMessageDispatcher(handlers, messageIdentifier, sessionContextDao);
  }
}
