/*
 * Exposes an UnknownRichControlHandler as an IncomingMessageHandler: get() resolves the concrete
 * handler from its provider and ChatServiceModule.INSTANCE.provideUnknownRichControlHandler
 * returns it under the interface, so it can be requested alongside the other message handlers by
 * that type.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideUnknownRichControlHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * Resolved on each get(); the factory holds no handler of its own, so reuse depends on the
   * provider's scope.
   */
  private final Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider;

  @Override
  public IncomingMessageHandler get() {
    return provideUnknownRichControlHandler(unknownRichControlHandlerProvider.get());
  }

  public ChatServiceModule_ProvideUnknownRichControlHandlerFactory(
      Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider) {
    this.unknownRichControlHandlerProvider = unknownRichControlHandlerProvider;
  }

  public static ChatServiceModule_ProvideUnknownRichControlHandlerFactory create(
      Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider) {
    return new ChatServiceModule_ProvideUnknownRichControlHandlerFactory(unknownRichControlHandlerProvider);
  }

  public static IncomingMessageHandler provideUnknownRichControlHandler(
      UnknownRichControlHandler unknownRichControlHandler) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing handler fails at injection.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideUnknownRichControlHandler(unknownRichControlHandler));
  }
}
