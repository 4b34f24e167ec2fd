/*
 * Yields a FileUploadActionRepo from ApplicationModule.INSTANCE.providesFileUploadRepo, which
 * takes no inputs, so the factory holds no state.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.FileUploadActionRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesFileUploadRepoFactory implements Factory<FileUploadActionRepo> {
  @Override
  public FileUploadActionRepo get() {
    return providesFileUploadRepo();
  }

  public static ApplicationModule_ProvidesFileUploadRepoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileUploadActionRepo providesFileUploadRepo() {
    return Preconditions.checkNotNull(ApplicationModule.INSTANCE.providesFileUploadRepo());
  }

  /**
   * The holder class defers building the single factory instance until create() first touches it,
   * and class initialization makes that one-time setup thread safe.
   */
  private static final class InstanceHolder {
    private static final ApplicationModule_ProvidesFileUploadRepoFactory INSTANCE = new ApplicationModule_ProvidesFileUploadRepoFactory();
  }
}
