/*
 * Builds the CookieStore2 binding from the NowChat instance: get() resolves NowChat from its
 * provider and hands it to ApplicationModule.INSTANCE.provideCookieDirector.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;

import app.browser.CookieStore2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideCookieDirectorFactory implements Factory<CookieStore2> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideCookieDirectorFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public CookieStore2 get() {
    // Each call goes back to the module, so whether callers share one store depends on that module
    // method and on any scoping applied around this factory.
    return provideCookieDirector(nowChatProvider.get());
  }

  public static ApplicationModule_ProvideCookieDirectorFactory create(
      Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideCookieDirectorFactory(nowChatProvider);
  }

  public static CookieStore2 provideCookieDirector(NowChat nowChat) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideCookieDirector(nowChat));
  }
}
