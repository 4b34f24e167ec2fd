/*
 * Builds ActionMessageHandler objects for Dagger from a ConversationItemDao, a SessionContextDao,
 * a Moshi instance, a ChatAgentStateRepository and a provider of Long values named for the current
 * time in milliseconds. Get resolves the first four dependencies to values on each call. The time
 * provider, however, is passed on as the provider itself, so the handler receives a source it can
 * query rather than one fixed number.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActionMessageHandler_Factory implements Factory<ActionMessageHandler> {
   private final Provider<ConversationItemDao> conversationItemDaoProvider;
   private final Provider<SessionContextDao> sessionContextDaoProvider;
   private final Provider<Moshi> moshiProvider;
   private final Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider;
   /**
    * Unlike the other fields, this provider is never resolved in this factory; it is passed
    * through unchanged.
    */
   private final Provider<Long> currentTimeMillisProvider;

   @Override
   public ActionMessageHandler get() {
      // The last argument is currentTimeMillisProvider without get, so no Long is read when the
      // handler is built. Each later read by the handler may see a different value, depending on
      // the provider.
      return newInstance(conversationItemDaoProvider.get(), sessionContextDaoProvider.get(), moshiProvider.get(), chatAgentStateRepositoryProvider.get(), currentTimeMillisProvider);
   }

   public ActionMessageHandler_Factory(Provider<ConversationItemDao> conversationItemDaoProvider,
                                       Provider<SessionContextDao> sessionContextDaoProvider,
                                       Provider<Moshi> moshiProvider,
                                       Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider,
                                       Provider<Long> currentTimeMillisProvider) {
      this.conversationItemDaoProvider = conversationItemDaoProvider;
      this.sessionContextDaoProvider = sessionContextDaoProvider;
      this.moshiProvider = moshiProvider;
      this.chatAgentStateRepositoryProvider = chatAgentStateRepositoryProvider;
      this.currentTimeMillisProvider = currentTimeMillisProvider;
   }

   public static ActionMessageHandler_Factory create(
           Provider<ConversationItemDao> conversationItemDaoProvider,
           Provider<SessionContextDao> sessionContextDaoProvider,
           Provider<Moshi> moshiProvider,
           Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider,
           Provider<Long> currentTimeMillisProvider) {
      return new ActionMessageHandler_Factory(conversationItemDaoProvider, sessionContextDaoProvider, moshiProvider, chatAgentStateRepositoryProvider, currentTimeMillisProvider);
   }

   /**
    * Takes the time dependency as a Provider<Long>, so direct callers can supply any source, for
    * example one that returns 1000L on every call.
    */
   public static ActionMessageHandler newInstance(ConversationItemDao conversationItemDao,
                                                  SessionContextDao sessionContextDao,
                                                  Moshi moshi,
                                                  ChatAgentStateRepository chatAgentStateRepository,
                                                  Provider<Long> currentTimeMillisProvider) {
      return new ActionMessageHandler(conversationItemDao, sessionContextDao, moshi, chatAgentStateRepository, currentTimeMillisProvider);
   }
}
