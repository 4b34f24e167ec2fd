/*
 * Exposes a Room InvalidationTracker for the ChatDatabase: get() resolves the database from
 * chatDatabaseProvider and passes it to ChatRepoModule.Companion.provideInvalidationTracker.
 * Room's InvalidationTracker lets observers react when tables in a database change.
 */
package com.zennetec.nowchat.di;

import androidx.room.InvalidationTracker;

import com.zennetec.nowchat.repo.ChatDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRepoModule_Companion_ProvideInvalidationTrackerFactory implements Factory<InvalidationTracker> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideInvalidationTrackerFactory(
      Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public InvalidationTracker get() {
    return provideInvalidationTracker(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_Companion_ProvideInvalidationTrackerFactory create(
      Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideInvalidationTrackerFactory(chatDatabaseProvider);
  }

  /**
   * Callable without a factory instance; a null tracker throws NullPointerException.
   */
  public static InvalidationTracker provideInvalidationTracker(ChatDatabase chatDatabase) {
    return Preconditions.checkNotNull(ChatRepoModule.Companion.provideInvalidationTracker(chatDatabase));
  }
}
