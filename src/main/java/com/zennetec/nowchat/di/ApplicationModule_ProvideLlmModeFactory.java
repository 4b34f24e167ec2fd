/*
 * Derives a Boolean from the ChatService: get() resolves the service provider and asks
 * ApplicationModule.INSTANCE.provideLlmMode for the flag.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.ChatService;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideLlmModeFactory implements Factory<Boolean> {
  private final Provider<ChatService> chatServiceProvider;

  public ApplicationModule_ProvideLlmModeFactory(Provider<ChatService> chatServiceProvider) {
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public Boolean get() {
    // The boolean is autoboxed to Boolean, and the flag is recomputed on every call from whatever
    // service the provider returns.
    return provideLlmMode(chatServiceProvider.get());
  }

  public static ApplicationModule_ProvideLlmModeFactory create(
      Provider<ChatService> chatServiceProvider) {
    return new ApplicationModule_ProvideLlmModeFactory(chatServiceProvider);
  }

  public static boolean provideLlmMode(ChatService chatService) {
    return ApplicationModule.INSTANCE.provideLlmMode(chatService);
  }
}
