/*
 * Supplies the NowChatCallback derived from the NowChat instance via
 * ApplicationModule.INSTANCE.provideNowChatCallback, resolving NowChat from its provider whenever
 * get() runs.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.NowChatCallback;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideNowChatCallbackFactory implements Factory<NowChatCallback> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideNowChatCallbackFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public NowChatCallback get() {
    return provideNowChatCallback(nowChatProvider.get());
  }

  // Stores the provider only, so NowChat is not touched until get() is invoked.
  public static ApplicationModule_ProvideNowChatCallbackFactory create(
      Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideNowChatCallbackFactory(nowChatProvider);
  }

  public static NowChatCallback provideNowChatCallback(NowChat nowChat) {
    // A null callback from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideNowChatCallback(nowChat));
  }
}
