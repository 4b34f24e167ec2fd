/*
 * Dagger factory for NowChatOperationRepoImpl; each get() resolves the NowChat provider and
 * constructs a new repository through newInstance.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NowChatOperationRepoImpl_Factory implements Factory<NowChatOperationRepoImpl> {
  private final Provider<NowChat> nowChatProvider;

  public NowChatOperationRepoImpl_Factory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public NowChatOperationRepoImpl get() {
    return newInstance(nowChatProvider.get());
  }

  /**
   * Only wraps the provider; the NowChat instance is not requested until get().
   */
  public static NowChatOperationRepoImpl_Factory create(Provider<NowChat> nowChatProvider) {
    return new NowChatOperationRepoImpl_Factory(nowChatProvider);
  }

  public static NowChatOperationRepoImpl newInstance(NowChat nowChat) {
    return new NowChatOperationRepoImpl(nowChat);
  }
}
