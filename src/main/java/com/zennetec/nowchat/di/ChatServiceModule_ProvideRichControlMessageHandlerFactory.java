/*
 * Exposes a RichControlHandler as an IncomingMessageHandler: get() resolves the concrete handler
 * from its provider and ChatServiceModule.INSTANCE.provideRichControlMessageHandler returns it
 * under the interface type, with null rejected.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.RichControlHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideRichControlMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * Queried on every get(); the factory keeps no reference to a handler it handed out earlier.
   */
  private final Provider<RichControlHandler> richControlHandlerProvider;

  @Override
  public IncomingMessageHandler get() {
    return provideRichControlMessageHandler(richControlHandlerProvider.get());
  }

  public ChatServiceModule_ProvideRichControlMessageHandlerFactory(
      Provider<RichControlHandler> richControlHandlerProvider) {
    this.richControlHandlerProvider = richControlHandlerProvider;
  }

  public static ChatServiceModule_ProvideRichControlMessageHandlerFactory create(
      Provider<RichControlHandler> richControlHandlerProvider) {
    return new ChatServiceModule_ProvideRichControlMessageHandlerFactory(richControlHandlerProvider);
  }

  public static IncomingMessageHandler provideRichControlMessageHandler(
      RichControlHandler richControlHandler) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideRichControlMessageHandler(richControlHandler));
  }
}
