/*
 * Builds StreamingMessageHandler objects for Dagger from a StreamingMessageRepo and a
 * ConversationItemDao. The factory stores both providers. Get resolves them, repo first, and hands
 * them to newInstance, which calls the handler constructor.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.StreamingMessageRepo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StreamingMessageHandler_Factory implements Factory<StreamingMessageHandler> {
   private final Provider<StreamingMessageRepo> streamingMessageRepoProvider;
   private final Provider<ConversationItemDao> conversationItemDaoProvider;

   @Override
   public StreamingMessageHandler get() {
      // Builds a new handler on every call; the repo and DAO are whatever the providers return.
      return newInstance(streamingMessageRepoProvider.get(), conversationItemDaoProvider.get());
   }

   public StreamingMessageHandler_Factory(Provider<StreamingMessageRepo> streamingMessageRepoProvider,
                                          Provider<ConversationItemDao> conversationItemDaoProvider) {
      this.streamingMessageRepoProvider = streamingMessageRepoProvider;
      this.conversationItemDaoProvider = conversationItemDaoProvider;
   }

   public static StreamingMessageHandler_Factory create(
           Provider<StreamingMessageRepo> streamingMessageRepoProvider,
           Provider<ConversationItemDao> conversationItemDaoProvider) {
      return new StreamingMessageHandler_Factory(streamingMessageRepoProvider, conversationItemDaoProvider);
   }

   /**
    * The parameter order, repo then DAO, must match the handler's constructor.
    */
   public static StreamingMessageHandler newInstance(StreamingMessageRepo streamingMessageRepo,
                                                     ConversationItemDao conversationItemDao) {
      return new StreamingMessageHandler(streamingMessageRepo, conversationItemDao);
   }
}
