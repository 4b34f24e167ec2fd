/*
 * Obtains a ConversationDao by fetching the ChatDatabase from chatDatabaseProvider and passing it
 * to ChatRepoModule.Companion.provideConversationDao; the factory keeps only the provider.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ConversationDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRepoModule_Companion_ProvideConversationDaoFactory implements Factory<ConversationDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideConversationDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public ConversationDao get() {
    return provideConversationDao(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_Companion_ProvideConversationDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideConversationDaoFactory(chatDatabaseProvider);
  }

  /**
   * Used by get() and usable directly with an existing ChatDatabase; checkNotNull turns a null DAO
   * into a NullPointerException at this point rather than at first use.
   */
  public static ConversationDao provideConversationDao(ChatDatabase chatDatabase) {
    return Preconditions.checkNotNull(ChatRepoModule.Companion.provideConversationDao(chatDatabase));
  }
}
