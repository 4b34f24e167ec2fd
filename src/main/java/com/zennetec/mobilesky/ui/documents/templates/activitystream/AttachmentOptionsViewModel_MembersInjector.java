package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import com.zennetec.mobilesky.utils.OfflineImageLoader;

import dagger.MembersInjector;

/**
 * Sets the package-visible attachmentUploader field, which the constructor does not take.
 */
public final class AttachmentOptionsViewModel_MembersInjector implements MembersInjector<AttachmentOptionsViewModel> {
  public static void injectAttachmentUploader(AttachmentOptionsViewModel instance,
      OfflineImageLoader attachmentUploader) {
    // Plain field assignment; a later call replaces the earlier value.
    instance.attachmentUploader = attachmentUploader;
  }
}
