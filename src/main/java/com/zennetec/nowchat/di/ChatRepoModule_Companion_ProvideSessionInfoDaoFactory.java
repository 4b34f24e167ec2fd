/*
 * Obtains a SessionInformationDao by resolving the ChatDatabase from chatDatabaseProvider and
 * passing it to ChatRepoModule.Companion.provideSessionInfoDao on every get() call.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.SessionInformationDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRepoModule_Companion_ProvideSessionInfoDaoFactory implements Factory<SessionInformationDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideSessionInfoDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public SessionInformationDao get() {
    return provideSessionInfoDao(chatDatabaseProvider.get());
  }

  /**
   * Stores the provider without calling it, so creating the factory requests no database.
   */
  public static ChatRepoModule_Companion_ProvideSessionInfoDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideSessionInfoDaoFactory(chatDatabaseProvider);
  }

  /**
   * A null DAO from the module throws NullPointerException rather than being injected.
   */
  public static SessionInformationDao provideSessionInfoDao(ChatDatabase chatDatabase) {
    return Preconditions.checkNotNull(ChatRepoModule.Companion.provideSessionInfoDao(chatDatabase));
  }
}
