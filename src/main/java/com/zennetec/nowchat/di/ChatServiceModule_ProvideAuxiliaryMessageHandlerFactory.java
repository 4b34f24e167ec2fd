/*
 * Exposes an AuxiliaryMessageHandler under the IncomingMessageHandler type: get() takes the
 * handler from auxiliaryMessageHandlerProvider and passes it to
 * ChatServiceModule.INSTANCE.provideAuxiliaryMessageHandler, which decides what object is
 * returned.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideAuxiliaryMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider;

  public ChatServiceModule_ProvideAuxiliaryMessageHandlerFactory(
      Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider) {
    this.auxiliaryMessageHandlerProvider = auxiliaryMessageHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    return provideAuxiliaryMessageHandler(auxiliaryMessageHandlerProvider.get());
  }

  /**
   * Leaves the provider unread until get(), so no AuxiliaryMessageHandler is requested when the
   * factory is built.
   */
  public static ChatServiceModule_ProvideAuxiliaryMessageHandlerFactory create(
      Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider) {
    return new ChatServiceModule_ProvideAuxiliaryMessageHandlerFactory(auxiliaryMessageHandlerProvider);
  }

  /**
   * Shared by get() and direct callers; a null result from the module throws NullPointerException
   * rather than being handed out as a handler.
   */
  public static IncomingMessageHandler provideAuxiliaryMessageHandler(
      AuxiliaryMessageHandler auxiliaryMessageHandler) {
    return Preconditions.checkNotNull(ChatServiceModule.INSTANCE.provideAuxiliaryMessageHandler(auxiliaryMessageHandler));
  }
}
