/*
 * Shows a confirm/cancel dialog for a WriteBackAction's redirection and notifies a listener when
 * the user confirms. newInstance wraps the action into the fragment's safe arguments and shows the
 * fragment. onCreateDialog unwraps the action and builds the dialog from the redirection's text
 * and labels. On confirm, the listener first receives the action metadata and then the action
 * itself. Button styling comes from the injected buttonColors LiveData: ripples are applied in
 * onShow and text colors in onStart.
 */
package app.document;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.res.ThemedDialogBuilderFactory;
import app.safeargs.SafeArgsDaggerFragment;
import app.state.ThemeColors;

import com.zennetec.mobilesky.utils.ActionManager.WriteBackAction;
import com.zennetec.mobilesky.utils.PickerThemeHelper;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import org.parceler.Parcels;

public class RedirectionDialogFragment extends SafeArgsDaggerFragment {
    public static final String TAG = "g";

    /**
     * Injected. getValue() returns null until a value has been set, and both styling paths skip
     * styling in that case.
     */
    LiveData<ThemeColors> buttonColors;

    ThemedDialogBuilderFactory dataSource;
    /**
     * Resolved in onAttach. The parent fragment takes precedence over the host context.
     */
    private RedirectionListener listener;

    public interface RedirectionListener {
        void onRedirectionConfirmed(String str, String str2, String str3);

        void onWriteBack(WriteBackAction writeBackAction);
    }

    /**
     * Caps labels at 12 characters plus one trailing character. For example, a 20-character label
     * becomes its first 12 characters followed by that character, 13 in total. Null labels and
     * labels of 12 characters or fewer pass through unchanged.
     */
    private String truncateLabel(String str) {
        return (str == null || str.length() <= 12) ? str : str.substring(0, 12) + (char) 8230;
    }

    /**
     * Returns null when no safe arguments were set, and onCreateDialog turns that into an
     * exception.
     */
    private WriteBackAction getWriteBackAction() {
        Bundle safeArguments = getSafeArguments();
        if (safeArguments == null) {
            return null;
        }
        return (WriteBackAction) Parcels.unwrap(safeArguments.getParcelable("writeBackAction"));
    }

    /**
     * Sends the metadata id and name (empty strings when the action has no metadata) and the
     * truncated confirm label, then forwards the action itself. The dialog is dismissed even when
     * there is no listener.
     */
    private void onConfirm(WriteBackAction writeBackAction, Redirection redirection, DialogInterface dialogInterface, int i) {
        if (this.listener != null) {
            String id = "";
            String name = "";
            ActionMetadataModel actionMetadata = writeBackAction.getActionMetadata();
            if (actionMetadata != null) {
                id = actionMetadata.getId();
                name = actionMetadata.getName();
            }
            this.listener.onRedirectionConfirmed(id, name, truncateLabel(redirection.getConfirmLabel()));
            this.listener.onWriteBack(writeBackAction);
        }
        dialogInterface.dismiss();
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public static void newInstance(FragmentManager fragmentManager, WriteBackAction writeBackAction) {
        RedirectionDialogFragment redirectionDialogFragment = new RedirectionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("writeBackAction", Parcels.wrap(writeBackAction));
        redirectionDialogFragment.setSafeArguments(bundle);
        redirectionDialogFragment.show(fragmentManager, TAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RedirectionListener) {
            this.listener = (RedirectionListener) parentFragment;
        } else {
            // Neither the parent fragment nor the context implements the listener, so attaching
            // fails immediately instead of leaving confirmation unhandled.
            if (!(context instanceof RedirectionListener)) {
                throw new RuntimeException("Listener not found!");
            }
            this.listener = (RedirectionListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        final Context context = requireContext();
        final WriteBackAction writeBackAction = getWriteBackAction();
        Redirection redirection = writeBackAction != null ? writeBackAction.getRedirection() : null;
        // Both a missing action and a missing redirection end here, because the dialog cannot be
        // built without the redirection's text and labels.
        if (redirection == null) {
            throw new RuntimeException("Redirection not found");
        }
        // Effectively final copy so the confirm lambda can capture it.
        final Redirection redirection2 = redirection;
        AlertDialog alertDialogCreate = dataSource.createBuilder(context, null).setMessage(redirection.getConformationText()).setPositiveButton(truncateLabel(redirection.getConfirmLabel()), (dialogInterface, i) -> onConfirm(writeBackAction, redirection2, dialogInterface, i)).setNegativeButton(truncateLabel(redirection.getCancelLabel()), (dialogInterface, i) -> dismissDialog(dialogInterface, i)).create();
        if (alertDialogCreate.getWindow() != null) {
            alertDialogCreate.getWindow().getDecorView().setTextDirection(5);
        }
        alertDialogCreate.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Buttons -1 and -2 are the positive and negative buttons, and both get the same
                // ripple colors.
                if (RedirectionDialogFragment.this.buttonColors.getValue() != null) {
                    AlertDialog alertDialog = (AlertDialog) dialogInterface;
                    PickerThemeHelper.RippleHelper.applyBackgroundRipple(alertDialog.getButton(-1), RedirectionDialogFragment.this.buttonColors.getValue());
                    PickerThemeHelper.RippleHelper.applyBackgroundRipple(alertDialog.getButton(-2), RedirectionDialogFragment.this.buttonColors.getValue());
                }
            }
        });
        return alertDialogCreate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the dialog is shown. The primary color goes to the confirm button and the
        // secondary color to cancel.
        if (getDialog() instanceof AlertDialog && this.buttonColors.getValue() != null) {
            AlertDialog alertDialog = (AlertDialog) getDialog();
            // Like onShow, this checks buttonColors for a null value before reading the
            // colors.
            alertDialog.getButton(-1).setTextColor(this.buttonColors.getValue().getPrimaryColor());
            alertDialog.getButton(-2).setTextColor(this.buttonColors.getValue().getSecondaryColor());
        }
    }
}
