/*
 * Exposes a SetTopActionHandler as an IncomingMessageHandler: get() resolves the concrete handler
 * and ChatServiceModule.INSTANCE.provideSetTopActionHandler hands it back under the interface
 * type, failing on null.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.SetTopActionHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideSetTopActionHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * Looked up again on every get(), so handler reuse is governed by this provider's scope alone.
   */
  private final Provider<SetTopActionHandler> setTopActionHandlerProvider;

  @Override
  public IncomingMessageHandler get() {
    return provideSetTopActionHandler(setTopActionHandlerProvider.get());
  }

  public ChatServiceModule_ProvideSetTopActionHandlerFactory(
      Provider<SetTopActionHandler> setTopActionHandlerProvider) {
    this.setTopActionHandlerProvider = setTopActionHandlerProvider;
  }

  public static ChatServiceModule_ProvideSetTopActionHandlerFactory create(
      Provider<SetTopActionHandler> setTopActionHandlerProvider) {
    return new ChatServiceModule_ProvideSetTopActionHandlerFactory(setTopActionHandlerProvider);
  }

  public static IncomingMessageHandler provideSetTopActionHandler(
      SetTopActionHandler setTopActionHandler) {
    // A null from the module throws a NullPointerException here, so a missing handler is caught at
    // injection.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideSetTopActionHandler(setTopActionHandler));
  }
}
