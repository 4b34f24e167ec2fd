/*
 * Turns the NowChat instance into a Boolean flag through
 * ApplicationModule.INSTANCE.provideNassLlmMode, resolving NowChat on every get().
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideNassLlmModeFactory implements Factory<Boolean> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideNassLlmModeFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed, so this binding is never null, and nothing is cached
    // between calls.
    return provideNassLlmMode(nowChatProvider.get());
  }

  public static ApplicationModule_ProvideNassLlmModeFactory create(
      Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideNassLlmModeFactory(nowChatProvider);
  }

  public static boolean provideNassLlmMode(NowChat nowChat) {
    return ApplicationModule.INSTANCE.provideNassLlmMode(nowChat);
  }
}
