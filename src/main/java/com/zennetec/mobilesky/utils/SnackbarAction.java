/*
 * Describes one snackbar action button: a message id plus what a tap does, either opening a
 * destination screen or following a redirection through ActionManager. Instances come from the
 * static factory. show attaches a callback chosen by the action type, which performs the action
 * and then dismisses the snackbar.
 */
package com.zennetec.mobilesky.utils;

import app.ui.SnackbarBuilder;

import com.google.android.material.snackbar.Snackbar;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.sdk.rest.models.general.Redirection;

/**
 * Class that represent an action on a snackbar
 */
public class SnackbarAction {
  private int messageId;
  private DestinationScreen destination;
  private Redirection redirection;
  private ActionType2 type;

  /**
   * Private so an action is only made through the factory, which sets the type that show switches
   * on.
   */
  private SnackbarAction() {
  }

  private void redirect(ActionManager actionManager, Snackbar snackbar) {
    actionManager.openRedirectionSimple(redirection, null, null);
    snackbar.dismiss();
  }

  private void openDestination(ActionManager actionManager, Snackbar snackbar) {
    actionManager.showDestinationScreen(destination);
    snackbar.dismiss();
  }

  /**
   * A tap on the resulting action calls showDestinationScreen with this destination.
   */
  public static SnackbarAction ofDestination(int messageId, DestinationScreen destination) {
    SnackbarAction action = new SnackbarAction();
    action.type = ActionType2.OPEN_DESTINATION_SCREEN;
    action.messageId = messageId;
    action.destination = destination;
    return action;
  }

  public DestinationScreen getDestination() {
    return destination;
  }

  public void show(CustomSnackbar snackbar, ActionManager actionManager, boolean isSecondary) {
    SnackbarBuilder.SnackbarCallback callback;
    switch (type) {
      case HANDLE_REDIRECTION:
        callback = (snackbar2) -> SnackbarAction.this.redirect(actionManager, snackbar2);
        break;

      case OPEN_DESTINATION_SCREEN:
        callback = (snackbar2) -> SnackbarAction.this.openDestination(actionManager, snackbar2);
        break;

      default: {
        throw new IllegalStateException("Unknown action type");
      }
    }

    // isSecondary picks which CustomSnackbar setter receives the message id and callback.
    if (isSecondary) {
      snackbar.setAction(messageId, callback);
    } else {
      snackbar.setActionResource(messageId, callback);
    }
  }

  private enum ActionType2 {
    HANDLE_REDIRECTION,
    OPEN_DESTINATION_SCREEN
  }
}
