/*
 * Builds MessageDataToConversationItemTransformer objects for Dagger from six dependencies:
 * Android Resources, a MessageIdentifier, a Moshi instance, DateFormatUtils, a SessionContextDao
 * and a ChatAgentStateRepository. The constructor, or the static create method, captures one
 * provider per dependency. Each get call then pulls one value from every provider and hands the
 * six values to newInstance, which runs the transformer's constructor. The only state the factory
 * holds is the six provider references, and it never reassigns them.
 */
package com.zennetec.nowchat.network;

import android.content.res.Resources;

import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository;
import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MessageDataToConversationItemTransformer_Factory implements Factory<MessageDataToConversationItemTransformer> {
   /**
    * One final provider per constructor argument; nothing is resolved until get runs.
    */
   private final Provider<Resources> resourcesProvider;
   private final Provider<MessageIdentifier> messageIdentifierProvider;
   private final Provider<Moshi> moshiProvider;
   private final Provider<DateFormatUtils> dateUtilsProvider;
   private final Provider<SessionContextDao> sessionContextDaoProvider;
   private final Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider;

   @Override
   public MessageDataToConversationItemTransformer get() {
      // Resolves the providers left to right, in the transformer's constructor order, and builds a
      // new transformer on every call. Whether the dependencies themselves are shared between
      // transformers depends on what each provider returns.
      return newInstance(resourcesProvider.get(), messageIdentifierProvider.get(), moshiProvider.get(), dateUtilsProvider.get(), sessionContextDaoProvider.get(), chatAgentStateRepositoryProvider.get());
   }

   /**
    * Stores the providers without null checks, so a null provider fails with a
    * NullPointerException only when get reaches it.
    */
   public MessageDataToConversationItemTransformer_Factory(Provider<Resources> resourcesProvider,
                                                           Provider<MessageIdentifier> messageIdentifierProvider, Provider<Moshi> moshiProvider,
                                                           Provider<DateFormatUtils> dateUtilsProvider,
                                                           Provider<SessionContextDao> sessionContextDaoProvider,
                                                           Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider) {
      this.resourcesProvider = resourcesProvider;
      this.messageIdentifierProvider = messageIdentifierProvider;
      this.moshiProvider = moshiProvider;
      this.dateUtilsProvider = dateUtilsProvider;
      this.sessionContextDaoProvider = sessionContextDaoProvider;
      this.chatAgentStateRepositoryProvider = chatAgentStateRepositoryProvider;
   }

   /**
    * Static counterpart to the constructor, with the same parameter order; each call yields a
    * distinct factory.
    */
   public static MessageDataToConversationItemTransformer_Factory create(Provider<Resources> resourcesProvider,
                                                                         Provider<MessageIdentifier> messageIdentifierProvider, Provider<Moshi> moshiProvider,
                                                                         Provider<DateFormatUtils> dateUtilsProvider,
                                                                         Provider<SessionContextDao> sessionContextDaoProvider,
                                                                         Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider) {
      return new MessageDataToConversationItemTransformer_Factory(resourcesProvider, messageIdentifierProvider, moshiProvider, dateUtilsProvider, sessionContextDaoProvider, chatAgentStateRepositoryProvider);
   }

   /**
    * Skips the providers, so callers that already hold the six dependencies can build a
    * transformer directly. The argument order must match the constructor it forwards to.
    */
   public static MessageDataToConversationItemTransformer newInstance(Resources resources,
                                                                      MessageIdentifier messageIdentifier, Moshi moshi,
                                                                      DateFormatUtils dateUtils, SessionContextDao sessionContextDao,
                                                                      ChatAgentStateRepository chatAgentStateRepository) {
      return new MessageDataToConversationItemTransformer(resources, messageIdentifier, moshi, dateUtils, sessionContextDao, chatAgentStateRepository);
   }
}
