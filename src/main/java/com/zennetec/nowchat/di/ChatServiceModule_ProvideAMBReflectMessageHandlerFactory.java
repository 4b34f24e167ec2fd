/*
 * Exposes an AMBAckHandler to the graph as an IncomingMessageHandler: get() resolves the ack
 * handler from ackHandlerProvider and passes it to
 * ChatServiceModule.INSTANCE.provideAMBReflectMessageHandler, whose return type is the general
 * handler interface.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.AMBAckHandler;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideAMBReflectMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<AMBAckHandler> ackHandlerProvider;

  public ChatServiceModule_ProvideAMBReflectMessageHandlerFactory(
      Provider<AMBAckHandler> ackHandlerProvider) {
    this.ackHandlerProvider = ackHandlerProvider;
  }

  /**
   * The ack handler is fetched anew on each get().
   */
  @Override
  public IncomingMessageHandler get() {
    return provideAMBReflectMessageHandler(ackHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideAMBReflectMessageHandlerFactory create(
      Provider<AMBAckHandler> ackHandlerProvider) {
    return new ChatServiceModule_ProvideAMBReflectMessageHandlerFactory(ackHandlerProvider);
  }

  /**
   * Callers receive only the IncomingMessageHandler type, not AMBAckHandler; a null from the
   * module throws NullPointerException.
   */
  public static IncomingMessageHandler provideAMBReflectMessageHandler(AMBAckHandler ackHandler) {
    return Preconditions.checkNotNull(ChatServiceModule.INSTANCE.provideAMBReflectMessageHandler(ackHandler));
  }
}
