/*
 * Supplies the list of OkHttp ConnectionSpec values by passing the NowChat provider, unresolved,
 * to NetModule.Companion.provideConnectionSpec.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;

import java.util.List;

import javax.inject.Provider;

import okhttp3.ConnectionSpec;

import dagger.internal.Factory;

public final class NetModule_Companion_ProvideConnectionSpecFactory implements Factory<List<ConnectionSpec>> {
  private final Provider<NowChat> nowChatProvider;

  public NetModule_Companion_ProvideConnectionSpecFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public List<ConnectionSpec> get() {
    // NowChat is not fetched here; the delegate receives the provider and decides whether to call
    // it.
    return provideConnectionSpec(nowChatProvider);
  }

  public static NetModule_Companion_ProvideConnectionSpecFactory create(
      Provider<NowChat> nowChatProvider) {
    return new NetModule_Companion_ProvideConnectionSpecFactory(nowChatProvider);
  }

  public static List<ConnectionSpec> provideConnectionSpec(Provider<NowChat> nowChatProvider) {
    // The list comes back from the delegate with no non-null check.
    return NetModule.Companion.provideConnectionSpec(nowChatProvider);
  }
}
