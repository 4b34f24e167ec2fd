/*
 * Builds a ChatRepoImpl for Dagger from eight providers. On each get(), six of them are resolved
 * to instances. The base URL and current-time providers are passed on unresolved, so ChatRepoImpl
 * can read a fresh value each time it calls them instead of one value fixed at construction.
 * create wraps the providers in a new factory, and newInstance builds from dependencies that are
 * already resolved.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.network.ConversationHistoryTransformer;
import com.zennetec.nowchat.network.ConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatRepoImpl_Factory implements Factory<ChatRepoImpl> {
  private final Provider<ConversationItemDao> daoProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  /**
   * This is handed to ChatRepoImpl as a Provider, so the URL is read whenever the repo asks for it
   * rather than when the factory builds the repo.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<ConversationHistoryTransformer> historyTransformerProvider;

  /**
   * This is also passed as a Provider, so each call inside ChatRepoImpl can return a different
   * timestamp.
   */
  private final Provider<Long> currentTimeMillisProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ChatRepoImpl_Factory(Provider<ConversationItemDao> daoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<String> baseUrlProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<ConversationHistoryTransformer> historyTransformerProvider,
      Provider<Long> currentTimeMillisProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.daoProvider = daoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.historyTransformerProvider = historyTransformerProvider;
    this.currentTimeMillisProvider = currentTimeMillisProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public ChatRepoImpl get() {
    // Each call builds a new ChatRepoImpl. The argument order must track newInstance, with the URL
    // and clock providers in the fourth and seventh positions.
    return newInstance(daoProvider.get(), sessionContextDaoProvider.get(), sessionInformationDaoProvider.get(), baseUrlProvider, conversationRepositoryProvider.get(), historyTransformerProvider.get(), currentTimeMillisProvider, coroutineDispatcherProvider.get());
  }

  public static ChatRepoImpl_Factory create(Provider<ConversationItemDao> daoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<String> baseUrlProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<ConversationHistoryTransformer> historyTransformerProvider,
      Provider<Long> currentTimeMillisProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ChatRepoImpl_Factory(daoProvider, sessionContextDaoProvider, sessionInformationDaoProvider, baseUrlProvider, conversationRepositoryProvider, historyTransformerProvider, currentTimeMillisProvider, coroutineDispatcherProvider);
  }

  /**
   * Callers that already hold the DAOs, repository, transformer and dispatcher can use this, but
   * they must still supply the base URL and time as providers.
   */
  public static ChatRepoImpl newInstance(ConversationItemDao dao,
      SessionContextDao sessionContextDao, SessionInformationDao sessionInformationDao,
      Provider<String> baseUrlProvider, ConversationRepository conversationRepository,
      ConversationHistoryTransformer historyTransformer,
      Provider<Long> currentTimeMillisProvider, CoroutineDispatcher coroutineDispatcher) {
    return new ChatRepoImpl(dao, sessionContextDao, sessionInformationDao, baseUrlProvider, conversationRepository, historyTransformer, currentTimeMillisProvider, coroutineDispatcher);
  }
}
