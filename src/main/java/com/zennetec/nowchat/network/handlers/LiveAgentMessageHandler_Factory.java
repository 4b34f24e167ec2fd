/*
 * Creates LiveAgentMessageHandler objects for Dagger from a ConversationItemDao and a
 * SessionContextDao. The two providers are stored at construction and resolved on every get call,
 * which passes the DAOs through newInstance to the handler's constructor.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.SessionContextDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LiveAgentMessageHandler_Factory implements Factory<LiveAgentMessageHandler> {
   private final Provider<ConversationItemDao> conversationItemDaoProvider;
   private final Provider<SessionContextDao> sessionContextDaoProvider;

   @Override
   public LiveAgentMessageHandler get() {
      // Each call yields a new handler; whether the DAOs are shared across handlers depends on the
      // providers.
      return newInstance(conversationItemDaoProvider.get(), sessionContextDaoProvider.get());
   }

   public LiveAgentMessageHandler_Factory(Provider<ConversationItemDao> conversationItemDaoProvider,
                                          Provider<SessionContextDao> sessionContextDaoProvider) {
      this.conversationItemDaoProvider = conversationItemDaoProvider;
      this.sessionContextDaoProvider = sessionContextDaoProvider;
   }

   public static LiveAgentMessageHandler_Factory create(
           Provider<ConversationItemDao> conversationItemDaoProvider,
           Provider<SessionContextDao> sessionContextDaoProvider) {
      return new LiveAgentMessageHandler_Factory(conversationItemDaoProvider, sessionContextDaoProvider);
   }

   /**
    * Lets callers build a handler from DAOs they already hold, skipping the providers.
    */
   public static LiveAgentMessageHandler newInstance(
           ConversationItemDao conversationItemDao,
           SessionContextDao sessionContextDao) {
      return new LiveAgentMessageHandler(conversationItemDao, sessionContextDao);
   }
}
