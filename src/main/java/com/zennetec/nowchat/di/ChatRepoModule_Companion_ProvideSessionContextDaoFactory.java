/*
 * Obtains a SessionContextDao by resolving the ChatDatabase from chatDatabaseProvider and passing
 * it to ChatRepoModule.Companion.provideSessionContextDao; nothing is cached between get() calls.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.SessionContextDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRepoModule_Companion_ProvideSessionContextDaoFactory implements Factory<SessionContextDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideSessionContextDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public SessionContextDao get() {
    return provideSessionContextDao(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_Companion_ProvideSessionContextDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideSessionContextDaoFactory(chatDatabaseProvider);
  }

  /**
   * Shared by get() and direct callers with an existing database; checkNotNull makes a null DAO
   * fail with NullPointerException here instead of later, at the first query through it.
   */
  public static SessionContextDao provideSessionContextDao(ChatDatabase chatDatabase) {
    return Preconditions.checkNotNull(ChatRepoModule.Companion.provideSessionContextDao(chatDatabase));
  }
}
