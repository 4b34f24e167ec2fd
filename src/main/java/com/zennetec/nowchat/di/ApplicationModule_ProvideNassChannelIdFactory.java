/*
 * Produces a String from the NowChat instance through
 * ApplicationModule.INSTANCE.provideNassChannelId, resolving NowChat from its provider on each
 * call.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideNassChannelIdFactory implements Factory<String> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideNassChannelIdFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public String get() {
    return provideNassChannelId(nowChatProvider.get());
  }

  public static ApplicationModule_ProvideNassChannelIdFactory create(
      Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideNassChannelIdFactory(nowChatProvider);
  }

  public static String provideNassChannelId(NowChat nowChat) {
    // No non-null check wraps this, so a null String from the module is passed on as is.
    return ApplicationModule.INSTANCE.provideNassChannelId(nowChat);
  }
}
