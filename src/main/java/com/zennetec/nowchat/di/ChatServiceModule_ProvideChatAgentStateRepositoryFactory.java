/*
 * Supplies a ChatAgentStateRepository without any inputs: get() and the static method both call
 * ChatServiceModule.INSTANCE.provideChatAgentStateRepository and throw a NullPointerException if
 * it returns null.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideChatAgentStateRepositoryFactory implements Factory<ChatAgentStateRepository> {
  @Override
  public ChatAgentStateRepository get() {
    return provideChatAgentStateRepository();
  }

  public static ChatServiceModule_ProvideChatAgentStateRepositoryFactory create() {
    // The factory holds no state, so one shared instance serves every create() call.
    return InstanceHolder.INSTANCE;
  }

  public static ChatAgentStateRepository provideChatAgentStateRepository() {
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideChatAgentStateRepository());
  }

  /**
   * The holder class builds that instance only when create() first touches it, and the JVM runs
   * class initialization once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final ChatServiceModule_ProvideChatAgentStateRepositoryFactory INSTANCE = new ChatServiceModule_ProvideChatAgentStateRepositoryFactory();
  }
}
