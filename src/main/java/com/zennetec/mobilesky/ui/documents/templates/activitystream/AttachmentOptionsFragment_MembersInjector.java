package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

import dagger.MembersInjector;

/**
 * Assigns fragment fields directly; the method names differ from the fields they set.
 */
public final class AttachmentOptionsFragment_MembersInjector implements MembersInjector<AttachmentOptionsFragment> {
  /**
   * Sets the fragment's loading field from the given LiveData.
   */
  public static void injectProgressVisible(AttachmentOptionsFragment instance,
      LiveData<Boolean> loading) {
    instance.loading = loading;
  }

  /**
   * Sets the settings field, despite the method's name.
   */
  public static void injectActionHandler(AttachmentOptionsFragment instance,
      ThemeColors settings) {
    instance.settings = settings;
  }
}
