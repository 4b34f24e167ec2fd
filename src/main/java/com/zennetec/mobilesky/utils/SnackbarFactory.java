package com.zennetec.mobilesky.utils;

import android.text.TextUtils;

import app.ui.Severity;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.zennetec.sdk.auth.InstanceSwitchReason;

import app.refresh4.RefreshCoordinator;

import app.res.ResourceIds3;

import app.state.ThemeColors;

/**
 * Builds CustomSnackbars for each severity. Callers must call show() themselves. setDuration(3)
 * passes 3 as the duration value.
 */
public class SnackbarFactory {

  /**
   * Shows a snackbar with error message and retry button.
   *
   * @param message The error message
   * @param state The current theme
   * @param retryAction The action to perform when user presses retry button
   * @return The error snackbar which can retry an action
   */
  public static CustomSnackbar createErrorSnackbarWithRetry(String message, ThemeColors state,
      RefreshCoordinator retryAction) {
    // Uses the short-text form with no setDuration call, so the default duration applies. The
    // retry action dismisses the snackbar before refreshing.
    CustomSnackbar retrySnackbar = CustomSnackbar.fromTextShort(message,
        Severity.ERROR, state)
        .setAction(ResourceIds3.retry, v -> dismissAndRetry(retryAction, v));
    return retrySnackbar;
  }

  /**
   * Shows a snackbar with severity info.
   *
   * @param message The message to be displayed
   * @param state The current theme
   * @return The info snackbar
   */
  public static CustomSnackbar createInfoSnackbar(String message, ThemeColors state) {
    CustomSnackbar errorSnackbar = CustomSnackbar.fromText(message,
        Severity.INFO, state)
        .setDuration(3);
    return errorSnackbar;
  }

  /*
   * Shows a snackbar with severity warning and an OK action.
   *
   * @param message The info message to be displayed
   * @param state The current theme
   * @return The warning snackbar
   */
  public static CustomSnackbar createWarningSnackbar(String message, ThemeColors state) {
    CustomSnackbar errorSnackbar = CustomSnackbar.fromText(message,
        Severity.WARNING, state)
        .setAction(ResourceIds3.ok, BaseTransientBottomBar::dismiss)
        .setDuration(3);
    return errorSnackbar;
  }

  public static CustomSnackbar createSuccessSnackbarBrief(String message, ThemeColors state) {
    CustomSnackbar successSnackbar;
    // An empty or null message falls back to the brief_save_alert resource text.
    if (TextUtils.isEmpty(message)) {
      successSnackbar = CustomSnackbar.fromResource(ResourceIds3.brief_save_alert, Severity.SUCCESS, state) ;
    } else {
      successSnackbar = CustomSnackbar.fromText(message, Severity.SUCCESS, state);
    }
    successSnackbar.setDuration(3);
    return successSnackbar;
  }

  /**
   * Shows a snackbar with error message and an OK action.
   *
   * @param message THe error message
   * @param state The current theme
   * @return The error snackbar
   */
  public static CustomSnackbar createErrorSnackbar(String message, ThemeColors state) {
    CustomSnackbar errorSnackbar = CustomSnackbar.fromText(message,
        Severity.ERROR, state)
        .setAction(ResourceIds3.ok, BaseTransientBottomBar::dismiss)
        .setDuration(3);
    return errorSnackbar;
  }

  /**
   * Shows a snackbar with error message and an OK action.
   * @param errorResouceMsg The error message
   * @param state The current theme
   * @return The error snackbar
   */
  public static CustomSnackbar createErrorSnackbarFromResource(String errorResouceMsg, ThemeColors state) {
    // The name says resource, but the message is plain text passed to fromTextShort.
    CustomSnackbar errorSnackbar = CustomSnackbar.fromTextShort(errorResouceMsg, Severity.ERROR, state)
        .setAction(ResourceIds3.ok, BaseTransientBottomBar::dismiss)
        .setDuration(3);
    return errorSnackbar;
  }

  public static CustomSnackbar createSuccessSnackbar(String message, ThemeColors state) {
    CustomSnackbar successSnackbar;
    if (TextUtils.isEmpty(message)) {
      successSnackbar = CustomSnackbar.fromResourceShort(ResourceIds3.brief_save_alert, Severity.SUCCESS, state);
    } else {
      successSnackbar = CustomSnackbar.fromTextShort(message, Severity.SUCCESS, state);
    }
    successSnackbar.setAction(ResourceIds3.ok, BaseTransientBottomBar::dismiss).setDuration(3);
    return successSnackbar;
  }

  public static CustomSnackbar createInstanceSwitchBanner(InstanceSwitchReason.BannerType bannerType, String bannerMessage, ThemeColors deviceState) {
    // The welcome banner gets no action. Every other banner type gets an OK action.
    if (bannerType == InstanceSwitchReason.BannerType.WELCOME_BANNER ) {
      return createInfoSnackbar(bannerMessage, deviceState);
    } else {
      return CustomSnackbar.fromTextShort(bannerMessage, Severity.INFO, deviceState)
              .setAction(ResourceIds3.ok, BaseTransientBottomBar::dismiss)
              .setDuration(3);
    }
  }


  /**
   * Dismisses the snackbar and performs the retry.
   *
   * @param task on retry
   * @param view the snackbar
   */
  private static void dismissAndRetry(RefreshCoordinator task, Snackbar view) {
    // Dismisses first, so the snackbar is gone even if refresh() throws.
    view.dismiss();
    task.refresh();
  }
}
