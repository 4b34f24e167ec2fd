/*
 * Supplies a javax.net SocketFactory by passing the NowChat provider, unresolved, to
 * NetModule.Companion.provideSocketFactory.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;

import javax.net.SocketFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NetModule_Companion_ProvideSocketFactoryFactory implements Factory<SocketFactory> {
  private final Provider<NowChat> nowChatProvider;

  public NetModule_Companion_ProvideSocketFactoryFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public SocketFactory get() {
    // The provider itself travels to the delegate, so NowChat is resolved only if the delegate
    // asks for it.
    return provideSocketFactory(nowChatProvider);
  }

  public static NetModule_Companion_ProvideSocketFactoryFactory create(
      Provider<NowChat> nowChatProvider) {
    return new NetModule_Companion_ProvideSocketFactoryFactory(nowChatProvider);
  }

  public static SocketFactory provideSocketFactory(Provider<NowChat> nowChatProvider) {
    // Returned as is, with no non-null check.
    return NetModule.Companion.provideSocketFactory(nowChatProvider);
  }
}
