/*
 * Dagger factory for FileUploadUIActionRepoImpl; with no dependencies, get() constructs a new
 * repository per call.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class FileUploadUIActionRepoImpl_Factory implements Factory<FileUploadUIActionRepoImpl> {
  @Override
  public FileUploadUIActionRepoImpl get() {
    return newInstance();
  }

  public static FileUploadUIActionRepoImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileUploadUIActionRepoImpl newInstance() {
    return new FileUploadUIActionRepoImpl();
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final FileUploadUIActionRepoImpl_Factory INSTANCE = new FileUploadUIActionRepoImpl_Factory();
  }
}
