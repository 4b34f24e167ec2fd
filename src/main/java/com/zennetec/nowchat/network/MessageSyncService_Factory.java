/*
 * Assembles MessageSyncService objects for Dagger from six dependencies: two session DAOs, a
 * PlatformService, the message-to-conversation-item transformer, a ChatRepo and an
 * UnreadMessageCountPoller. The providers are captured once at construction, and get resolves all
 * six and passes them through newInstance to the service constructor. Resolving the transformer
 * provider may itself build that transformer and its inputs, depending on how that provider is
 * bound.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.UnreadMessageCountPoller;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MessageSyncService_Factory implements Factory<MessageSyncService> {
   /**
    * Held as a provider rather than a value, so no DAO is created when the factory is built.
    */
   private final Provider<SessionInformationDao> sessionInformationDaoProvider;
   private final Provider<SessionContextDao> sessionContextDaoProvider;
   private final Provider<PlatformService> platformServiceProvider;
   private final Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;
   private final Provider<ChatRepo> chatRepoProvider;
   private final Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider;

   @Override
   public MessageSyncService get() {
      // Queries all six providers in constructor order on each call and produces a new service
      // each time. If a provider throws, the build stops before the service constructor runs.
      return newInstance(sessionInformationDaoProvider.get(), sessionContextDaoProvider.get(), platformServiceProvider.get(), messageDataToConversationItemTransformerProvider.get(), chatRepoProvider.get(), unreadMessageCountPollerProvider.get());
   }

   /**
    * Keeps provider references only; no dependency is created until get is called.
    */
   public MessageSyncService_Factory(Provider<SessionInformationDao> sessionInformationDaoProvider,
                                     Provider<SessionContextDao> sessionContextDaoProvider,
                                     Provider<PlatformService> platformServiceProvider,
                                     Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider,
                                     Provider<ChatRepo> chatRepoProvider,
                                     Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider) {
      this.sessionInformationDaoProvider = sessionInformationDaoProvider;
      this.sessionContextDaoProvider = sessionContextDaoProvider;
      this.platformServiceProvider = platformServiceProvider;
      this.messageDataToConversationItemTransformerProvider = messageDataToConversationItemTransformerProvider;
      this.chatRepoProvider = chatRepoProvider;
      this.unreadMessageCountPollerProvider = unreadMessageCountPollerProvider;
   }

   /**
    * Static counterpart to the constructor, with the same parameter order.
    */
   public static MessageSyncService_Factory create(
           Provider<SessionInformationDao> sessionInformationDaoProvider,
           Provider<SessionContextDao> sessionContextDaoProvider,
           Provider<PlatformService> platformServiceProvider,
           Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider,
           Provider<ChatRepo> chatRepoProvider,
           Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider) {
      return new MessageSyncService_Factory(sessionInformationDaoProvider, sessionContextDaoProvider, platformServiceProvider, messageDataToConversationItemTransformerProvider, chatRepoProvider, unreadMessageCountPollerProvider);
   }

   /**
    * Direct construction path for callers that already hold all six dependencies, skipping the
    * providers.
    */
   public static MessageSyncService newInstance(SessionInformationDao sessionInformationDao,
                                                SessionContextDao sessionContextDao, PlatformService platformService,
                                                MessageDataToConversationItemTransformer messageDataToConversationItemTransformer,
                                                ChatRepo chatRepo,
                                                UnreadMessageCountPoller unreadMessageCountPoller) {
      return new MessageSyncService(sessionInformationDao, sessionContextDao, platformService, messageDataToConversationItemTransformer, chatRepo, unreadMessageCountPoller);
   }
}
