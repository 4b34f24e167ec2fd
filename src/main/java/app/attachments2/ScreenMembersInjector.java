package app.attachments2;

import androidx.lifecycle.LiveData;

import app.parameter.dialog.ParameterDialogHelper;

import app.state.ThemeColors;

import viewmodel.ProviderMapViewModelFactory;

/**
 * Field setters for AttachmentModalFragment; each writes one field and does no null check, so
 * callers must inject before the fragment reads these fields.
 */
public final class ScreenMembersInjector implements dagger.MembersInjector<AttachmentModalFragment> {
  public static void injectPendingItem(
      AttachmentModalFragment instance, AttachmentAccessibility pendingItem) {
    instance.accessibility = pendingItem;
  }

  public static void injectSession(
      AttachmentModalFragment instance, AttachmentViewHolderBinder session) {
    instance.viewHolderBinder = session;
  }

  /**
   * The parameter name isDarkTheme is the value stored; the method name does not match the field
   * it sets.
   */
  public static void injectVisibility(
      AttachmentModalFragment instance, LiveData<Boolean> isDarkTheme) {
    instance.isDarkTheme = isDarkTheme;
  }

  public static void injectRefresh(
      AttachmentModalFragment instance, ParameterDialogHelper refresh) {
    instance.dialogHelper = refresh;
  }

  public static void injectState(
      AttachmentModalFragment instance, LiveData<ThemeColors> state) {
    instance.themeColors = state;
  }

  public static void injectHelper(
      AttachmentModalFragment instance, ProviderMapViewModelFactory helper) {
    instance.viewModelFactory = helper;
  }
}
