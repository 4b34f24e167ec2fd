/*
 * Shows a bottom sheet of actions in one of two modes. The mode is chosen in onCreateView by
 * whether the arguments hold an "Input" entry: plain action buttons, or input actions that drive a
 * ParameterView. The factory methods put the lists into the arguments bundle. onAttach injects the
 * collaborators and finds the OnActionClickListener before the dialog and view are built. Each
 * click reports to that listener and closes the sheet, and the cancelNotified flag makes a close
 * report onSheetDismissed only once. Offline state dims or disables rows, and clicks are sent to
 * analytics with the offline flag current at click time.
 */
package app.document;

import app.docs.BottomSheetBaseFragment;

import app.parameter.inject.ParameterView;

import app.res.OfflineModeManager;
import app.res.ResourceIds;
import app.res.ResourceIds2;

import app.databinding2.ActionButtonBinding3;
import app.databinding2.ParameterActionBinding;
import app.databinding2.ScrollBinding;

import app.state.ThemeColors;

import app.upload2.DrawableFactory;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.MenuType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import org.parceler.Parcels;

public class ActionBottomSheet extends BottomSheetBaseFragment {
  /**
   * Queried when rows are built, to dim or disable offline entries, and on each tracked click for
   * the offline flag.
   */
  OfflineModeManager networkMonitor;

  ThemeColors colors;

  /**
   * Bound to every row; its value at dialog creation also picks the sheet background.
   */
  LiveData<Boolean> offlineState;

  /**
   * Resolved on every tracked click; when it yields null the analytics event is skipped.
   */
  Provider<AppseeAnalytics> analyticsTracker;

  /**
   * Set in onAttach from the parent fragment or the host; onAttach throws when neither implements
   * the interface.
   */
  private OnActionClickListener listener;

  /**
   * Set by onCancel so that the dismiss callback that follows a cancel does not call
   * onSheetDismissed a second time; onDismiss clears it again.
   */
  private boolean cancelNotified;

  /**
   * Receives comment and attachment clicks. It is null in button mode and whenever the sheet was
   * built through the no-arg constructor, in which case those entries only close the sheet.
   */
  private ParameterView actionHandler;

  /**
   * Needed so the framework can recreate the fragment; it leaves actionHandler null.
   */
  public ActionBottomSheet() {}

  public ActionBottomSheet(ParameterView handler) {
    this.actionHandler = handler;
  }

  /**
   * Button mode: the models go under "buttons" and no "Input" entry is set, which is what makes
   * onCreateView build plain buttons.
   */
  public static ActionBottomSheet newInstanceWithButtons(List<ActionButtonModel> models) {
    ActionBottomSheet sheet = new ActionBottomSheet(null);
    Bundle bundle = new Bundle();
    bundle.putParcelable("buttons", Parcels.wrap(models));
    sheet.setSafeArguments(bundle);
    return sheet;
  }

  /**
   * Input mode: the ParameterAction list reuses the "buttons" key. The "Input" entry selects this
   * mode in onCreateView and is handed to the handler on comment or attachment clicks.
   */
  public static ActionBottomSheet newInstanceWithInput(
      List<ParameterAction> buttons, ParameterView handler, Input input) {
    ActionBottomSheet sheet = new ActionBottomSheet(handler);
    Bundle bundle = new Bundle();
    bundle.putParcelable("buttons", Parcels.wrap(buttons));
    bundle.putParcelable("Input", Parcels.wrap(input));
    sheet.setSafeArguments(bundle);
    return sheet;
  }

  /**
   * Records an action-input click without a redirection type or destination.
   */
  private void trackAction(String label, String navigationType) {
    AppseeAnalytics tracker = analyticsTracker.get();
    if (tracker != null) {
      tracker.trackRedirection(
          AppseeAnalytics.AnalyticsEvent.ACTION_INPUT_CLICK.getEventString(),
          navigationType,
          label,
          null,
          null,
          networkMonitor.isOffline());
    }
  }

  /**
   * Sends the same event as trackAction, plus the redirection type and the resolved destination
   * id.
   */
  private void trackNavigation(
      String label, String navigationType, Redirection.RedirectionType type, String destination) {
    AppseeAnalytics tracker = analyticsTracker.get();
    if (tracker != null) {
      tracker.trackRedirection(
          AppseeAnalytics.AnalyticsEvent.ACTION_INPUT_CLICK.getEventString(),
          navigationType,
          label,
          type,
          destination,
          networkMonitor.isOffline());
    }
  }

  /**
   * Injection runs first so that colors, offlineState and networkMonitor are set before
   * onCreateDialog and onCreateView use them. A listening parent fragment wins over the host
   * context.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    ((SkyNowApp) context.getApplicationContext()).getAppComponent().inject(this);

    Fragment targetFragment = getParentFragment();
    if (targetFragment instanceof OnActionClickListener) {
      listener = (OnActionClickListener) targetFragment;
    } else if (context instanceof OnActionClickListener) {
      listener = (OnActionClickListener) context;
    } else {
      throw new RuntimeException("OnActionClickListener not found!");
    }
  }

  /**
   * Reports the close here and marks it, because the dismiss callback also runs for a cancelled
   * sheet.
   */
  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    if (listener != null) {
      cancelNotified = true;
      listener.onSheetDismissed();
    }
  }

  /**
   * The cast needs the base class to build a BottomSheetDialog. The background follows the theme
   * colors and the offline value at this moment.
   */
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    BottomSheetDialog dialog =
        (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    super.applyBackgroundColor(dialog, colors, offlineState.getValue());
    configureShowListener(dialog);
    return dialog;
  }

  /**
   * Any non-null "Input" entry selects input rows; otherwise each button model gets one row, added
   * in list order.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ScrollBinding binding =
        DataBindingUtil.inflate(inflater, ResourceIds2.action_sheet, container, false);

    Bundle arguments = getSafeArguments();

    if (arguments.getParcelable("Input") != null) {
      addActionInputs(binding, arguments);
    } else {
      binding.getRoot().setAccessibilityPaneTitle("");
      List<ActionButtonModel> buttons = new ArrayList<>(readButtons(arguments));
      for (int i = 0; i < buttons.size(); i++) {
        ActionButtonModel model = buttons.get(i);

        // Inflated without attaching, so that only the title view is added to the content
        // container at the end of the loop.
        ActionButtonBinding3 buttonBinding3 =
            DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                ResourceIds2.action_button,
                binding.content,
                false);
        buttonBinding3.setButtonModel(model);
        buttonBinding3.setTheme(colors);
        buttonBinding3.setEnabled(offlineState);

        // Models whose action is available offline keep full opacity and stay clickable while
        // offline.
        boolean isDynamicLink =
            model.getActionModel() != null && model.getActionModel().isAvailableOffline();
        buttonBinding3.titleView.setOnClickListener((view) -> onButtonClick(model, view));

        // When offline and not available offline, the row is shown at half opacity. It is disabled
        // and loses its click handler only if the action is also unsupported offline; otherwise a
        // dimmed row still reacts to clicks.
        if (networkMonitor.isOffline() && !isDynamicLink) {
          buttonBinding3.titleView.setAlpha(0.5f);
          // Disable action buttons that are unsupported offline
          if (model.getActionModel() != null && model.getActionModel().isUnsupportedOffline()) {
            buttonBinding3.titleView.setEnabled(false);
            buttonBinding3.titleView.setOnClickListener(null);
          }
        }

        IconModel iconModel = model.getIconModel();

        if (iconModel != null) {
          StyleName styleName = model.getStyleName();
          int colorFilter = colors.getIconColor();
          // The style picks the tint: DESTRUCTIVE and POSITIVE use their own theme colors, and any
          // other style or a null style keeps the icon color.
          if (styleName != null) {
            switch (styleName) {
              case DESTRUCTIVE:
                colorFilter = colors.getDestructiveColor();
                break;

              case POSITIVE:
                colorFilter = colors.getPositiveColor();
                break;

              default:
                colorFilter = colors.getIconColor();
                break;
            }
          }
          // Size and padding come from dimension resources, and the drawable is placed on the
          // start side of the title.
          Drawable drawable =
              DrawableFactory.createIconDrawable(
                  requireContext(),
                  iconModel,
                  requireContext().getResources().getDimensionPixelSize(ResourceIds.icon_size),
                  requireContext().getResources().getDimensionPixelSize(ResourceIds.icon_padding),
                  colorFilter);
          buttonBinding3.titleView.setCompoundDrawablesRelative(drawable, null, null, null);
        }

        binding.content.addView(buttonBinding3.titleView);
      }
    }
    return binding.getRoot();
  }

  /**
   * A missing list, or one that unwraps to null, becomes an empty list, so the sheet shows no
   * buttons.
   */
  private List<ActionButtonModel> readButtons(Bundle arguments) {
    List<ActionButtonModel> result = Parcels.unwrap(arguments.getParcelable("buttons"));
    return result == null ? new ArrayList<>() : result;
  }

  /**
   * The action model may be null and is passed as it is. The sheet closes even with no listener,
   * and because that close is not a cancel, onDismiss then also calls onSheetDismissed.
   */
  private void onButtonClick(ActionButtonModel model, View view) {
    if (listener != null) {
      listener.onActionSelected(model.getActionModel(), model);
    }
    dismiss();
  }

  /**
   * Only entries whose type is exactly "InputAction" get a row, in list order. Unlike button mode,
   * availability depends on connectivity alone: offline rows are at 0.25 opacity and disabled,
   * while online rows are fully opaque and enabled.
   */
  private void addActionInputs(ScrollBinding binding, Bundle arguments) {
    List<ParameterAction> actions = new ArrayList<>(readParameterActions(arguments));

    for (int i = 0; i < actions.size(); i++) {
      ParameterAction action = actions.get(i);
      if (action.getType() != null && action.getType().equals("InputAction")) {
        ParameterActionBinding actionBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                ResourceIds2.input_action,
                binding.content,
                false);
        actionBinding.setAction(action);
        actionBinding.setItem(colors);
        actionBinding.setLoading(offlineState);

        boolean available = !networkMonitor.isOffline();
        actionBinding.label.setAlpha(available ? 1 : 0.25F);
        actionBinding.label.setEnabled(available);
        actionBinding.label.setOnClickListener(
            v -> onInputActionClick(actionBinding, action, arguments, v));
        IconModel iconModel = action.getIconModel();
        if (iconModel != null) {
          Drawable drawable =
              DrawableFactory.createIconDrawable(
                  requireContext(),
                  iconModel,
                  requireContext().getResources().getDimensionPixelSize(ResourceIds.icon_size),
                  requireContext().getResources().getDimensionPixelSize(ResourceIds.icon_padding),
                  colors.getIconColor());
          DrawableFactory.tintDrawable(drawable, colors.getIconColor());
          actionBinding.label.setCompoundDrawablesRelative(drawable, null, null, null);
        }
        binding.content.addView(actionBinding.label);
      }
    }
  }

  /**
   * Reads the same "buttons" key as readButtons, here typed as ParameterAction; null becomes an
   * empty list.
   */
  private List<ParameterAction> readParameterActions(Bundle arguments) {
    List<ParameterAction> result = Parcels.unwrap(arguments.getParcelable("buttons"));
    return result == null ? new ArrayList<>() : result;
  }

  /**
   * Unwrapped again on each comment or attachment click, from the arguments captured when the row
   * was built.
   */
  private Input readInput(Bundle arguments) {
    return (Input) Parcels.unwrap(arguments.getParcelable("Input"));
  }

  /**
   * Does nothing at all, not even closing the sheet, unless a listener exists and the action's
   * attribute type is set. The type is matched case-insensitively against the comment, attachment
   * and button menu types. A comment shows the input and an attachment hides it through the
   * handler. A button forwards its action to the listener and logs the navigation. Any other type
   * just closes the sheet.
   */
  private void onInputActionClick(
      ParameterActionBinding actionBinding, ParameterAction action, Bundle arguments, View v) {
    if (listener != null
        && actionBinding.getAction().getAttributes() != null
        && actionBinding.getAction().getAttributes().getType() != null) {
      boolean isComment =
          actionBinding
              .getAction()
              .getAttributes()
              .getType()
              .equalsIgnoreCase(MenuType.COMMENT.getValue());
      boolean isAttachment =
          actionBinding
              .getAction()
              .getAttributes()
              .getType()
              .equalsIgnoreCase(MenuType.ATTACHMENT.getValue());
      boolean isButton =
          actionBinding
              .getAction()
              .getAttributes()
              .getType()
              .equalsIgnoreCase(MenuType.BUTTON.getValue());
      ActionButtonModel buttonModel = action.getButtonModel();
      if (isComment && actionHandler != null) {
        actionHandler.showInput(readInput(arguments));
        trackAction(AppseeAnalytics.InputActionCategory.COMMENT.getValue(), action.getLabel());
      } else if (isAttachment && actionHandler != null) {
        actionHandler.hideInput(readInput(arguments));
        trackAction(AppseeAnalytics.InputActionCategory.ATTACHMENT.getValue(), action.getLabel());
      } else if (isButton && buttonModel != null && buttonModel.getActionModel() != null) {
        listener.onActionSelected(buttonModel.getActionModel(), buttonModel);

        // Track button navigation
        Redirection redirection = 
              ((RedirectionActionModel)buttonModel.getActionModel()).getRedirection();
        Redirection.RedirectionType type = redirection.getType();
        String destinationId = redirection.getDestination().getDocumentId();
        String destinationAlpId = redirection.getDestination().getAlpId();
        // The document id is used unless it equals the empty string, in which case the getAlpId
        // value is taken; for example, document id "" with alp id "a1" gives "a1".
        String destination = "".equals(destinationId) ? destinationAlpId :  destinationId;

        trackNavigation(AppseeAnalytics.InputActionCategory.NAVIGATION.getValue(), 
                        action.getLabel(), 
                        type,
                        destination);
      }
      dismiss();
    }
  }

  /**
   * Reports the close unless onCancel already did, then clears the flag so that a later close of
   * this fragment reports again.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (listener != null && !cancelNotified) {
      listener.onSheetDismissed();
    }
    cancelNotified = false;
  }

  /**
   * Implemented by the parent fragment or by the host; for a button click, onActionSelected comes
   * before onSheetDismissed.
   */
  public interface OnActionClickListener {
    void onActionSelected(ActionModel model, ActionButtonModel button);

    void onSheetDismissed();
  }
}
