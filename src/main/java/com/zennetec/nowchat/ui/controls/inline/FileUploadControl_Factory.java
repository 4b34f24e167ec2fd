/*
 * Produces FileUploadControl instances for Dagger from seven providers. Each get() resolves them
 * in constructor order, from the UIInteractionHandler through the FileUploadControlFileHandler,
 * and passes the values to newInstance, which calls the FileUploadControl constructor, so every
 * call builds a new control. The handler argument comes from its own provider, so when that
 * provider is backed by FileUploadControlFileHandler_Factory without a scope, each control gets a
 * fresh handler.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.network.PermissionHelper;
import com.zennetec.nowchat.repo.FileOperationRepo;
import com.zennetec.nowchat.repo.FileUploadActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.NowChatOperationRepo;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FileUploadControl_Factory implements Factory<FileUploadControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<FileUploadActionRepo> fileUploadActionRepoProvider;

  /**
   * FileUploadActionRepo and FileUploadUIActionRepo are distinct types with similar names; the
   * constructor, create and newInstance all take them in that order, action repo first and UI
   * action repo second.
   */
  private final Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider;
  private final Provider<FileOperationRepo> fileRepoProvider;
  private final Provider<NowChatOperationRepo> nowChatOperationRepoProvider;
  private final Provider<FileUploadControlFileHandler> fileUploadControlFileHandlerProvider;

  /**
   * Stores the seven providers only; no dependency is resolved while the factory is built.
   */
  public FileUploadControl_Factory(Provider<UIInteractionHandler> interactionHandlerProvider,
                                   Provider<PermissionHelper> permissionHelperProvider,
                                   Provider<FileUploadActionRepo> fileUploadActionRepoProvider,
                                   Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider, Provider<FileOperationRepo> fileRepoProvider,
                                   Provider<NowChatOperationRepo> nowChatOperationRepoProvider,
                                   Provider<FileUploadControlFileHandler> fileUploadControlFileHandlerProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.fileUploadActionRepoProvider = fileUploadActionRepoProvider;
    this.fileUploadUIActionRepoProvider = fileUploadUIActionRepoProvider;
    this.fileRepoProvider = fileRepoProvider;
    this.nowChatOperationRepoProvider = nowChatOperationRepoProvider;
    this.fileUploadControlFileHandlerProvider = fileUploadControlFileHandlerProvider;
  }

  @Override
  public FileUploadControl get() {
    // Arguments are evaluated left to right, so the providers run in the listed order; if, say,
    // the PermissionHelper provider throws, the five after it are never queried and no control is
    // created.
    return newInstance(interactionHandlerProvider.get(), permissionHelperProvider.get(), fileUploadActionRepoProvider.get(), fileUploadUIActionRepoProvider.get(), fileRepoProvider.get(), nowChatOperationRepoProvider.get(), fileUploadControlFileHandlerProvider.get());
  }

  public static FileUploadControl_Factory create(
          Provider<UIInteractionHandler> interactionHandlerProvider,
          Provider<PermissionHelper> permissionHelperProvider,
          Provider<FileUploadActionRepo> fileUploadActionRepoProvider, Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider, Provider<FileOperationRepo> fileRepoProvider, Provider<NowChatOperationRepo> nowChatOperationRepoProvider,
          Provider<FileUploadControlFileHandler> fileUploadControlFileHandlerProvider) {
    return new FileUploadControl_Factory(interactionHandlerProvider, permissionHelperProvider, fileUploadActionRepoProvider, fileUploadUIActionRepoProvider, fileRepoProvider, nowChatOperationRepoProvider, fileUploadControlFileHandlerProvider);
  }

  /**
   * Takes the same seven resolved values in the same order as the FileUploadControl constructor;
   * adding or moving a constructor parameter means changing this method, get(), create and this
   * factory's constructor together.
   */
  public static FileUploadControl newInstance(UIInteractionHandler interactionHandler,
                                              PermissionHelper permissionHelper, FileUploadActionRepo fileUploadActionRepo, FileUploadUIActionRepo fileUploadUIActionRepo, FileOperationRepo fileRepo, NowChatOperationRepo nowChatOperationRepo,
                                              FileUploadControlFileHandler fileUploadControlFileHandler) {
    return new FileUploadControl(interactionHandler, permissionHelper, fileUploadActionRepo, fileUploadUIActionRepo, fileRepo, nowChatOperationRepo, fileUploadControlFileHandler);
  }
}
