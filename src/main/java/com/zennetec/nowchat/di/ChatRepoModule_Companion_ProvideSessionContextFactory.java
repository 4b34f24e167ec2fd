/*
 * Builds a SessionContext from the ChatDatabase itself rather than from a DAO: get() resolves the
 * database through chatDatabaseProvider and hands it to
 * ChatRepoModule.Companion.provideSessionContext.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.SessionContext;
import com.zennetec.nowchat.repo.ChatDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRepoModule_Companion_ProvideSessionContextFactory implements Factory<SessionContext> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideSessionContextFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  /**
   * Each call asks the provider and the module again, so repeated get() calls can return distinct
   * SessionContext objects if the module builds a new one per call.
   */
  @Override
  public SessionContext get() {
    return provideSessionContext(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_Companion_ProvideSessionContextFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideSessionContextFactory(chatDatabaseProvider);
  }

  public static SessionContext provideSessionContext(ChatDatabase chatDatabase) {
    return Preconditions.checkNotNull(ChatRepoModule.Companion.provideSessionContext(chatDatabase));
  }
}
