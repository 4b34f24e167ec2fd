/*
 * Creates FileTypeSelectionViewModel objects for Dagger. Each one receives the FileUploadControl
 * that the injected provider returns when get() runs.
 */
package com.zennetec.nowchat.viewmodel;

import com.zennetec.nowchat.ui.controls.inline.FileUploadControl;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FileTypeSelectionViewModel_Factory implements Factory<FileTypeSelectionViewModel> {
  private final Provider<FileUploadControl> fileUploadControlProvider;

  public FileTypeSelectionViewModel_Factory(
      Provider<FileUploadControl> fileUploadControlProvider) {
    this.fileUploadControlProvider = fileUploadControlProvider;
  }

  @Override
  public FileTypeSelectionViewModel get() {
    // The control is fetched on every call and passed on without a null check.
    return newInstance(fileUploadControlProvider.get());
  }

  public static FileTypeSelectionViewModel_Factory create(
      Provider<FileUploadControl> fileUploadControlProvider) {
    return new FileTypeSelectionViewModel_Factory(fileUploadControlProvider);
  }

  /**
   * Builds the view model from a FileUploadControl the caller already has, without going through a
   * provider.
   */
  public static FileTypeSelectionViewModel newInstance(FileUploadControl fileUploadControl) {
    return new FileTypeSelectionViewModel(fileUploadControl);
  }
}
