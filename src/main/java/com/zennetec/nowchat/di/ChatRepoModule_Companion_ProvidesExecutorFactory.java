/*
 * Supplies an Executor from ChatRepoModule.Companion.providesExecutor, which takes no inputs;
 * get() delegates on each call and keeps no state.
 */
package com.zennetec.nowchat.di;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRepoModule_Companion_ProvidesExecutorFactory implements Factory<Executor> {
  @Override
  public Executor get() {
    return providesExecutor();
  }

  public static ChatRepoModule_Companion_ProvidesExecutorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Executor providesExecutor() {
    return Preconditions.checkNotNull(ChatRepoModule.Companion.providesExecutor());
  }

  /**
   * create() hands out this one instance, built on first access to the holder class.
   */
  private static final class InstanceHolder {
    private static final ChatRepoModule_Companion_ProvidesExecutorFactory INSTANCE = new ChatRepoModule_Companion_ProvidesExecutorFactory();
  }
}
