/*
 * Exposes an ActionMessageHandler as an IncomingMessageHandler by fetching it from
 * actionMessageHandlerProvider and passing it to
 * ChatServiceModule.INSTANCE.provideActionMessageHandler, so consumers depend only on the shared
 * handler interface.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.ActionMessageHandler;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideActionMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  private final Provider<ActionMessageHandler> actionMessageHandlerProvider;

  public ChatServiceModule_ProvideActionMessageHandlerFactory(
      Provider<ActionMessageHandler> actionMessageHandlerProvider) {
    this.actionMessageHandlerProvider = actionMessageHandlerProvider;
  }

  /**
   * Re-reads the provider on every call, so the instance returned follows whatever scoping that
   * provider has.
   */
  @Override
  public IncomingMessageHandler get() {
    return provideActionMessageHandler(actionMessageHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideActionMessageHandlerFactory create(
      Provider<ActionMessageHandler> actionMessageHandlerProvider) {
    return new ChatServiceModule_ProvideActionMessageHandlerFactory(actionMessageHandlerProvider);
  }

  /**
   * Static route for callers that already hold an ActionMessageHandler; checkNotNull throws
   * NullPointerException on a null module result.
   */
  public static IncomingMessageHandler provideActionMessageHandler(
      ActionMessageHandler actionMessageHandler) {
    return Preconditions.checkNotNull(ChatServiceModule.INSTANCE.provideActionMessageHandler(actionMessageHandler));
  }
}
