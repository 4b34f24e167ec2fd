/*
 * Builds RichControlHandler objects for Dagger from a ConversationItemDao, a MessageIdentifier and
 * a SessionContextDao. The factory holds a provider for each one. Get resolves all three in
 * constructor order and forwards them through newInstance.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.SessionContextDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RichControlHandler_Factory implements Factory<RichControlHandler> {
   private final Provider<ConversationItemDao> conversationItemDaoProvider;
   /**
    * MessageDataToConversationItemTransformer_Factory also reads a MessageIdentifier from a
    * provider. Whether the two factories share one identifier depends on that provider's scope.
    */
   private final Provider<MessageIdentifier> messageIdentifierProvider;
   private final Provider<SessionContextDao> sessionContextDaoProvider;

   @Override
   public RichControlHandler get() {
      // Resolves the item DAO, then the identifier, then the session DAO, and builds a new handler
      // on every call.
      return newInstance(conversationItemDaoProvider.get(), messageIdentifierProvider.get(), sessionContextDaoProvider.get());
   }

   public RichControlHandler_Factory(Provider<ConversationItemDao> conversationItemDaoProvider,
                                     Provider<MessageIdentifier> messageIdentifierProvider,
                                     Provider<SessionContextDao> sessionContextDaoProvider) {
      this.conversationItemDaoProvider = conversationItemDaoProvider;
      this.messageIdentifierProvider = messageIdentifierProvider;
      this.sessionContextDaoProvider = sessionContextDaoProvider;
   }

   public static RichControlHandler_Factory create(
           Provider<ConversationItemDao> conversationItemDaoProvider,
           Provider<MessageIdentifier> messageIdentifierProvider,
           Provider<SessionContextDao> sessionContextDaoProvider) {
      return new RichControlHandler_Factory(conversationItemDaoProvider, messageIdentifierProvider, sessionContextDaoProvider);
   }

   /**
    * Static constructor wrapper for callers that already have the three dependencies.
    */
   public static RichControlHandler newInstance(ConversationItemDao conversationItemDao,
                                                MessageIdentifier messageIdentifier,
                                                SessionContextDao sessionContextDao) {
      return new RichControlHandler(conversationItemDao, messageIdentifier, sessionContextDao);
   }
}
