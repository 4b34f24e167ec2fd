/*
 * Dagger factory for FileUploadActionRepoImpl, which needs no dependencies; get() calls the
 * no-argument constructor each time.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class FileUploadActionRepoImpl_Factory implements Factory<FileUploadActionRepoImpl> {
  @Override
  public FileUploadActionRepoImpl get() {
    return newInstance();
  }

  public static FileUploadActionRepoImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileUploadActionRepoImpl newInstance() {
    return new FileUploadActionRepoImpl();
  }

  /**
   * Holder idiom: INSTANCE is created when create() first touches this class, and later calls
   * return that same object.
   */
  private static final class InstanceHolder {
    private static final FileUploadActionRepoImpl_Factory INSTANCE = new FileUploadActionRepoImpl_Factory();
  }
}
