/*
 * Produces FileUploadControlFileHandler instances for Dagger from providers of the Application, a
 * FileOperationRepo and a FileUploadUIActionRepo. Each get() resolves them in that order and
 * passes them to newInstance, which calls the constructor, so every call yields a new handler. The
 * handler type is itself a dependency of FileUploadControl, whose factory also takes
 * FileOperationRepo and FileUploadUIActionRepo providers.
 */
package com.zennetec.nowchat.ui.controls.inline;

import android.app.Application;

import com.zennetec.nowchat.repo.FileOperationRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FileUploadControlFileHandler_Factory implements Factory<FileUploadControlFileHandler> {
  private final Provider<Application> applicationProvider;

  private final Provider<FileOperationRepo> fileRepoProvider;

  private final Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider;

  /**
   * Stores the three providers; nothing, including the Application, is looked up until get().
   */
  public FileUploadControlFileHandler_Factory(Provider<Application> applicationProvider,
                                              Provider<FileOperationRepo> fileRepoProvider,
                                              Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.fileRepoProvider = fileRepoProvider;
    this.fileUploadUIActionRepoProvider = fileUploadUIActionRepoProvider;
  }

  @Override
  public FileUploadControlFileHandler get() {
    return newInstance(applicationProvider.get(), fileRepoProvider.get(), fileUploadUIActionRepoProvider.get());
  }

  public static FileUploadControlFileHandler_Factory create(
          Provider<Application> applicationProvider,
          Provider<FileOperationRepo> fileRepoProvider,
          Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider) {
    return new FileUploadControlFileHandler_Factory(applicationProvider, fileRepoProvider,
            fileUploadUIActionRepoProvider);
  }

  /**
   * Builds the handler from already resolved values, in the same order as get() and the
   * constructor.
   */
  public static FileUploadControlFileHandler newInstance(Application application,
                                                         FileOperationRepo fileRepo,
                                                         FileUploadUIActionRepo fileUploadUIActionRepo) {
    return new FileUploadControlFileHandler(application, fileRepo, fileUploadUIActionRepo);
  }
}
