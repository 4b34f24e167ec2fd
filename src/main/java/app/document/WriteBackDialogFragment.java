/*
 * Shows a confirm/cancel dialog for a WriteBackAction. The title, message and button labels come
 * from strings passed to newInstance, not from the action. newInstance stores the action, any
 * non-null strings and a non-zero theme in the safe arguments, then shows the fragment.
 * onCreateDialog reads these values back and wires the confirm button to the listener resolved in
 * onAttach. The featureFlags provider supplies the ThemeColors used for the button ripples when
 * the dialog is shown.
 */
package app.document;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialogs.BaseAlertDialogFragment;
import app.res.ThemedDialogBuilderFactory;

import com.zennetec.mobilesky.utils.ActionManager.WriteBackAction;
import com.zennetec.mobilesky.utils.PickerThemeHelper;

import org.parceler.Parcels;

public class WriteBackDialogFragment extends BaseAlertDialogFragment {
    public static final String TAG = "c";
    ThemedDialogBuilderFactory dataSource;
    /**
     * Injected provider. get() is called when the dialog is shown, and a null result skips the
     * ripple styling.
     */
    javax.inject.Provider<app.state.ThemeColors> featureFlags;
    private WriteBackListener listener;

    public interface WriteBackListener {
        void onWriteBack(WriteBackAction writeBackAction);
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Null strings are not stored, so the dialog later reads null for that title, message or
     * label. A theme of 0 is likewise not stored.
     */
    public static WriteBackDialogFragment newInstance(FragmentManager fragmentManager, WriteBackAction writeBackAction, String str, String str2, String str3, String str4, int i) {
        WriteBackDialogFragment writeBackDialogFragment = new WriteBackDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("writeBackAction", Parcels.wrap(writeBackAction));
        if (str != null) {
            bundle.putString("TITLE", str);
        }
        if (str2 != null) {
            bundle.putString("MESSAGE", str2);
        }
        if (str3 != null) {
            bundle.putString("POSITIVE_MESSAGE", str3);
        }
        if (str4 != null) {
            bundle.putString("NEGATIVE_MESSAGE", str4);
        }
        if (i != 0) {
            bundle.putInt("THEME", i);
        }
        writeBackDialogFragment.setSafeArguments(bundle);
        writeBackDialogFragment.show(fragmentManager, TAG);
        return writeBackDialogFragment;
    }

    /**
     * Labels longer than 12 characters are cut to 12 plus one trailing character; null labels and
     * shorter labels pass through unchanged.
     */
    private String truncateLabel(String str) {
        return (str == null || str.length() <= 12) ? str : str.substring(0, 12) + (char) 8230;
    }

    private WriteBackAction getWriteBackAction() {
        Bundle safeArguments = getSafeArguments();
        if (safeArguments == null) {
            return null;
        }
        return (WriteBackAction) Parcels.unwrap(safeArguments.getParcelable("writeBackAction"));
    }

    /**
     * Forwards the action only when a listener exists; the dialog is dismissed either way.
     */
    private void onConfirm(WriteBackAction writeBackAction, DialogInterface dialogInterface, int i) {
        WriteBackListener writeBackListener = this.listener;
        if (writeBackListener != null) {
            writeBackListener.onWriteBack(writeBackAction);
        }
        dialogInterface.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WriteBackListener) {
            this.listener = (WriteBackListener) parentFragment;
        } else {
            // Attaching fails at once when neither the parent fragment nor the context implements
            // the listener.
            if (!(context instanceof WriteBackListener)) {
                throw new RuntimeException("Listener not found!");
            }
            this.listener = (WriteBackListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        final Context context = requireContext();
        final WriteBackAction writeBackAction = getWriteBackAction();
        // The action must carry a redirection even though the dialog text comes from the
        // arguments; otherwise dialog creation throws.
        if ((writeBackAction != null ? writeBackAction.getRedirection() : null) == null) {
            throw new RuntimeException("Redirection not found");
        }
        // Not null here, because getWriteBackAction returned an action, and that requires safe
        // arguments.
        BaseBundle safeArguments = getSafeArguments();
        AlertDialog alertDialogCreate = new AlertDialog.Builder(context).setTitle(safeArguments.getString("TITLE")).setMessage(safeArguments.getString("MESSAGE")).setPositiveButton(truncateLabel(safeArguments.getString("POSITIVE_MESSAGE")), (dialogInterface, i) -> onConfirm(writeBackAction, dialogInterface, i)).setNegativeButton(truncateLabel(safeArguments.getString("NEGATIVE_MESSAGE")), (dialogInterface, i) -> dismissDialog(dialogInterface, i)).create();
        if (alertDialogCreate.getWindow() != null) {
            alertDialogCreate.getWindow().getDecorView().setTextDirection(5);
        }
        alertDialogCreate.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The provider is queried three times here. Depending on its binding, each call
                // may return a different instance.
                if (WriteBackDialogFragment.this.featureFlags.get() != null) {
                    AlertDialog alertDialog = (AlertDialog) dialogInterface;
                    PickerThemeHelper.RippleHelper.applyBackgroundRipple(alertDialog.getButton(-1), WriteBackDialogFragment.this.featureFlags.get());
                    PickerThemeHelper.RippleHelper.applyBackgroundRipple(alertDialog.getButton(-2), WriteBackDialogFragment.this.featureFlags.get());
                }
            }
        });
        return alertDialogCreate;
    }
}
