/*
 * Exposes a SystemErrorHandler as an IncomingMessageHandler: get() resolves the concrete handler
 * and ChatServiceModule.INSTANCE.provideSystemErrorHandler returns it under the interface type,
 * with a null result rejected.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.SystemErrorHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideSystemErrorHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * Asked again on every get(), so whether the same handler is shared depends on this provider's
   * scope.
   */
  private final Provider<SystemErrorHandler> systemErrorHandlerProvider;

  @Override
  public IncomingMessageHandler get() {
    return provideSystemErrorHandler(systemErrorHandlerProvider.get());
  }

  public ChatServiceModule_ProvideSystemErrorHandlerFactory(
      Provider<SystemErrorHandler> systemErrorHandlerProvider) {
    this.systemErrorHandlerProvider = systemErrorHandlerProvider;
  }

  public static ChatServiceModule_ProvideSystemErrorHandlerFactory create(
      Provider<SystemErrorHandler> systemErrorHandlerProvider) {
    return new ChatServiceModule_ProvideSystemErrorHandlerFactory(systemErrorHandlerProvider);
  }

  public static IncomingMessageHandler provideSystemErrorHandler(
      SystemErrorHandler systemErrorHandler) {
    // A null handler from the module becomes a NullPointerException here rather than a later
    // failure.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideSystemErrorHandler(systemErrorHandler));
  }
}
