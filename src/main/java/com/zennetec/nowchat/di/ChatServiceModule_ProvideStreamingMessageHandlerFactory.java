/*
 * Exposes a StreamingMessageHandler as an IncomingMessageHandler: get() pulls the concrete handler
 * from its provider and ChatServiceModule.INSTANCE.provideStreamingMessageHandler returns it under
 * the interface, letting consumers depend only on IncomingMessageHandler.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideStreamingMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * Resolved on each get(); this factory stores no handler between calls.
   */
  private final Provider<StreamingMessageHandler> streamingMessageHandlerProvider;

  @Override
  public IncomingMessageHandler get() {
    return provideStreamingMessageHandler(streamingMessageHandlerProvider.get());
  }

  public ChatServiceModule_ProvideStreamingMessageHandlerFactory(
      Provider<StreamingMessageHandler> streamingMessageHandlerProvider) {
    this.streamingMessageHandlerProvider = streamingMessageHandlerProvider;
  }

  public static ChatServiceModule_ProvideStreamingMessageHandlerFactory create(
      Provider<StreamingMessageHandler> streamingMessageHandlerProvider) {
    return new ChatServiceModule_ProvideStreamingMessageHandlerFactory(streamingMessageHandlerProvider);
  }

  public static IncomingMessageHandler provideStreamingMessageHandler(
      StreamingMessageHandler streamingMessageHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, so the
    // error surfaces when the graph is built rather than while handling a message.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideStreamingMessageHandler(streamingMessageHandler));
  }
}
