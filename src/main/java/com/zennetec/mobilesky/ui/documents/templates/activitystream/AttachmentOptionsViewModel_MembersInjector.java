/*
 * Sets attachmentUploader on an AttachmentOptionsViewModel from a provider;
 * AttachmentOptionsViewModel_Factory calls the static helper directly as the last step of get().
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import com.zennetec.mobilesky.utils.OfflineImageLoader;

import dagger.MembersInjector;

public final class AttachmentOptionsViewModel_MembersInjector implements MembersInjector<AttachmentOptionsViewModel> {
  private final javax.inject.Provider<OfflineImageLoader> attachmentUploaderProvider;

  public AttachmentOptionsViewModel_MembersInjector(javax.inject.Provider<OfflineImageLoader> attachmentUploaderProvider) {
    this.attachmentUploaderProvider = attachmentUploaderProvider;
  }

  public static MembersInjector<AttachmentOptionsViewModel> create(javax.inject.Provider<OfflineImageLoader> attachmentUploaderProvider) {
    return new AttachmentOptionsViewModel_MembersInjector(attachmentUploaderProvider);
  }

  @Override
  public void injectMembers(AttachmentOptionsViewModel instance) {
    injectAttachmentUploader(instance, attachmentUploaderProvider.get());
  }

  /**
   * Writes the package-visible field directly; it must run before uploadAttachments is called
   * while online, because that method calls into this field.
   */
  public static void injectAttachmentUploader(AttachmentOptionsViewModel instance,
      OfflineImageLoader attachmentUploader) {
    instance.attachmentUploader = attachmentUploader;
  }
}
