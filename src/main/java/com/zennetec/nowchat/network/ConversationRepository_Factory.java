/*
 * Creates ConversationRepository objects for Dagger from a SessionContextDao and a
 * ConversationDao. Both are resolved in get() and passed to newInstance, which just calls the
 * constructor.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.repo.ConversationDao;
import com.zennetec.nowchat.repo.SessionContextDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConversationRepository_Factory implements Factory<ConversationRepository> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ConversationDao> conversationDaoProvider;

  public ConversationRepository_Factory(Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ConversationDao> conversationDaoProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.conversationDaoProvider = conversationDaoProvider;
  }

  @Override
  public ConversationRepository get() {
    // Both DAOs are fetched on every call and a new repository is returned each time. Whether the
    // DAOs are shared therefore depends only on how their providers are bound.
    return newInstance(sessionContextDaoProvider.get(), conversationDaoProvider.get());
  }

  public static ConversationRepository_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ConversationDao> conversationDaoProvider) {
    return new ConversationRepository_Factory(sessionContextDaoProvider, conversationDaoProvider);
  }

  /**
   * The argument order is session context DAO first, then conversation DAO, as the constructor
   * expects.
   */
  public static ConversationRepository newInstance(SessionContextDao sessionContextDao,
      ConversationDao conversationDao) {
    return new ConversationRepository(sessionContextDao, conversationDao);
  }
}
