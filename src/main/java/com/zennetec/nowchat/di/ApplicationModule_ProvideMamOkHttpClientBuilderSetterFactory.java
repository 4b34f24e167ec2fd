/*
 * Supplies an OkHttpConfigurer derived from the NowChat instance: get() resolves NowChat and
 * delegates to ApplicationModule.INSTANCE.provideMamOkHttpClientBuilderSetter.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;

import app.browser.OkHttpConfigurer;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory implements Factory<OkHttpConfigurer> {
  // NowChat is read through this provider at call time, so the configurer is built from whatever
  // instance the provider returns then.
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory(
      Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public OkHttpConfigurer get() {
    return provideMamOkHttpClientBuilderSetter(nowChatProvider.get());
  }

  public static ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory create(
      Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory(nowChatProvider);
  }

  public static OkHttpConfigurer provideMamOkHttpClientBuilderSetter(NowChat nowChat) {
    // checkNotNullFromProvides throws on null, so dependents always get a non-null
    // OkHttpConfigurer from this path.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideMamOkHttpClientBuilderSetter(nowChat));
  }
}
