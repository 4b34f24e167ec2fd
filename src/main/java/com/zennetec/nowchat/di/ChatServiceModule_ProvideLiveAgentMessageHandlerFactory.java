/*
 * Exposes a LiveAgentMessageHandler under the IncomingMessageHandler type: get() resolves the
 * concrete handler and ChatServiceModule.INSTANCE.provideLiveAgentMessageHandler maps it to the
 * interface, letting consumers ask for IncomingMessageHandler instead of the concrete class.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideLiveAgentMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * Resolved on each get(), so whether the same handler object comes back each time depends on
   * this provider's scope.
   */
  private final Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

  @Override
  public IncomingMessageHandler get() {
    return provideLiveAgentMessageHandler(liveAgentMessageHandlerProvider.get());
  }

  public ChatServiceModule_ProvideLiveAgentMessageHandlerFactory(
      Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider) {
    this.liveAgentMessageHandlerProvider = liveAgentMessageHandlerProvider;
  }

  public static ChatServiceModule_ProvideLiveAgentMessageHandlerFactory create(
      Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider) {
    return new ChatServiceModule_ProvideLiveAgentMessageHandlerFactory(liveAgentMessageHandlerProvider);
  }

  public static IncomingMessageHandler provideLiveAgentMessageHandler(
      LiveAgentMessageHandler liveAgentMessageHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // failure shows up at injection rather than when a message is later handled.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideLiveAgentMessageHandler(liveAgentMessageHandler));
  }
}
