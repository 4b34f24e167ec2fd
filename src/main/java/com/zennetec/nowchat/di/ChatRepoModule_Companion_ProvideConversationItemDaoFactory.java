/*
 * Obtains a ConversationItemDao from the ChatDatabase behind chatDatabaseProvider, delegating to
 * ChatRepoModule.Companion.provideConversationItemDao each time get() runs.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ConversationItemDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRepoModule_Companion_ProvideConversationItemDaoFactory implements Factory<ConversationItemDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideConversationItemDaoFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public ConversationItemDao get() {
    return provideConversationItemDao(chatDatabaseProvider.get());
  }

  /**
   * Wraps the given provider without calling it, so no ChatDatabase is requested until the first
   * get().
   */
  public static ChatRepoModule_Companion_ProvideConversationItemDaoFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideConversationItemDaoFactory(chatDatabaseProvider);
  }

  /**
   * A null DAO from the module throws NullPointerException.
   */
  public static ConversationItemDao provideConversationItemDao(ChatDatabase chatDatabase) {
    return Preconditions.checkNotNull(ChatRepoModule.Companion.provideConversationItemDao(chatDatabase));
  }
}
