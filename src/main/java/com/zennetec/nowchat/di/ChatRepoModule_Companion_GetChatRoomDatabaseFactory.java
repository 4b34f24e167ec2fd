/*
 * Produces the ChatDatabase from a Context via ChatRepoModule.Companion.getChatRoomDatabase; the
 * DAO, tracker and session-context factories in this package each take a Provider<ChatDatabase>,
 * which this factory can serve.
 */
package com.zennetec.nowchat.di;

import android.content.Context;

import com.zennetec.nowchat.repo.ChatDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRepoModule_Companion_GetChatRoomDatabaseFactory implements Factory<ChatDatabase> {
  private final Provider<Context> contextProvider;

  public ChatRepoModule_Companion_GetChatRoomDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatDatabase get() {
    return getChatRoomDatabase(contextProvider.get());
  }

  public static ChatRepoModule_Companion_GetChatRoomDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new ChatRepoModule_Companion_GetChatRoomDatabaseFactory(contextProvider);
  }

  /**
   * A null database from the module throws NullPointerException here.
   */
  public static ChatDatabase getChatRoomDatabase(Context context) {
    return Preconditions.checkNotNull(ChatRepoModule.Companion.getChatRoomDatabase(context));
  }
}
