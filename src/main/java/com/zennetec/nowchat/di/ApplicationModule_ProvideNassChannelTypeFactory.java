/*
 * Produces a String from the NowChat instance via
 * ApplicationModule.INSTANCE.provideNassChannelType, resolving NowChat from its provider on each
 * get().
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideNassChannelTypeFactory implements Factory<String> {
  // Held as a provider so NowChat is looked up only when get() runs.
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideNassChannelTypeFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public String get() {
    return provideNassChannelType(nowChatProvider.get());
  }

  public static ApplicationModule_ProvideNassChannelTypeFactory create(
      Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideNassChannelTypeFactory(nowChatProvider);
  }

  public static String provideNassChannelType(NowChat nowChat) {
    // Returned without a null check, so callers of this binding receive null if the module returns
    // it.
    return ApplicationModule.INSTANCE.provideNassChannelType(nowChat);
  }
}
