/*
 * Builds ConversationHistory objects for Dagger. get() resolves PlatformService,
 * SessionContextDao, ConversationHistoryTransformer, ChatRepo, NowChat and ConversationRepository
 * immediately and passes them to newInstance. The consumer account id stays a Provider that
 * ConversationHistory reads itself. Every dependency except the account id must be resolvable
 * whenever a history is requested.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.SessionContextDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConversationHistory_Factory implements Factory<ConversationHistory> {
  private final Provider<PlatformService> platformServiceProvider;

  /**
   * Kept as a Provider all the way into ConversationHistory, so the account id is looked up when
   * it is used rather than fixed at construction.
   */
  private final Provider<String> consumerAccountIdProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ConversationHistoryTransformer> historyTransformerProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  /**
   * Resolved eagerly in get(). ChatMessagePublisher_Factory and GuestSessionInterceptor_Factory
   * instead wrap their NowChat provider in a Lazy. As a result, a ConversationHistory cannot be
   * built before a NowChat can be.
   */
  private final Provider<NowChat> nowChatProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  public ConversationHistory_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<String> consumerAccountIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ConversationHistoryTransformer> historyTransformerProvider,
      Provider<ChatRepo> chatRepoProvider, Provider<NowChat> nowChatProvider,
      Provider<ConversationRepository> conversationRepositoryProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.consumerAccountIdProvider = consumerAccountIdProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.historyTransformerProvider = historyTransformerProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.nowChatProvider = nowChatProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public ConversationHistory get() {
    // The order here must match newInstance: platform service, account id provider, session
    // context DAO, transformer, chat repo, NowChat, conversation repository.
    return newInstance(platformServiceProvider.get(), consumerAccountIdProvider, sessionContextDaoProvider.get(), historyTransformerProvider.get(), chatRepoProvider.get(), nowChatProvider.get(), conversationRepositoryProvider.get());
  }

  public static ConversationHistory_Factory create(Provider<PlatformService> platformServiceProvider,
      Provider<String> consumerAccountIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ConversationHistoryTransformer> historyTransformerProvider,
      Provider<ChatRepo> chatRepoProvider, Provider<NowChat> nowChatProvider,
      Provider<ConversationRepository> conversationRepositoryProvider) {
    return new ConversationHistory_Factory(platformServiceProvider, consumerAccountIdProvider, sessionContextDaoProvider, historyTransformerProvider, chatRepoProvider, nowChatProvider, conversationRepositoryProvider);
  }

  /**
   * Builds the history from already resolved objects plus the account id Provider, without using
   * the factory's fields.
   */
  public static ConversationHistory newInstance(PlatformService platformService,
      Provider<String> consumerAccountIdProvider, SessionContextDao sessionContextDao,
      ConversationHistoryTransformer historyTransformer, ChatRepo chatRepo, NowChat nowChat,
      ConversationRepository conversationRepository) {
    return new ConversationHistory(platformService, consumerAccountIdProvider, sessionContextDao, historyTransformer, chatRepo, nowChat, conversationRepository);
  }
}
