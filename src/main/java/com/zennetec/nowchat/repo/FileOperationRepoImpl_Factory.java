/*
 * Dagger factory for FileOperationRepoImpl that resolves the NowChat provider on each get() and
 * passes it to the constructor through newInstance, so each call yields a fresh repository.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FileOperationRepoImpl_Factory implements Factory<FileOperationRepoImpl> {
  private final Provider<NowChat> nowChatProvider;

  public FileOperationRepoImpl_Factory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public FileOperationRepoImpl get() {
    return newInstance(nowChatProvider.get());
  }

  public static FileOperationRepoImpl_Factory create(Provider<NowChat> nowChatProvider) {
    return new FileOperationRepoImpl_Factory(nowChatProvider);
  }

  public static FileOperationRepoImpl newInstance(NowChat nowChat) {
    return new FileOperationRepoImpl(nowChat);
  }
}
