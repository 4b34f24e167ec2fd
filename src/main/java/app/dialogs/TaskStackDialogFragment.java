package app.dialogs;

import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.core.app.TaskStackBuilder;

import app.res.StyleIds2;

/**
 * Alert dialog with one positive button that can start a task stack when it is confirmed or
 * cancelled.
 */
public class TaskStackDialogFragment extends BaseAlertDialogFragment {

    /**
     * This field is not kept in the arguments, so it will be null after the fragment is recreated.
     */
    TaskStackBuilder taskStackBuilder;

    private TaskStackDialogFragment.DismissListener dismissListener;

    public TaskStackDialogFragment() {
        super();
    }

    /**
     * Create a new TaskStackDialogFragment using the provided parameters.
     *
     * @param message     to be displayed in the dialog body
     * @param posMessage to be displayed as the text of the positive button
     */
    public static TaskStackDialogFragment newInstance(String message,
                                                      String posMessage) {
        // Without a stack, the dialog simply dismisses itself.
        return newInstanceWithStack(message, posMessage, null);
    }

    /**
     * Create a new TaskStackDialogFragment using the provided parameters.
     *
     * @param message        to be displayed in the dialog body
     * @param positiveMessage to be displayed as the text of the positive button
     * @param taskStackBuilder to be used to navigate on positive button click
     */
    public static TaskStackDialogFragment newInstanceWithStack(String message,
                                                               String positiveMessage,
                                                               @Nullable TaskStackBuilder taskStackBuilder) {
        TaskStackDialogFragment dialog = new TaskStackDialogFragment();
        dialog.taskStackBuilder = taskStackBuilder;
        // There is no title or negative button, so only the message and the positive button
        // appear.
        dialog.configure(null, message, positiveMessage, null, StyleIds2.DEFAULT_STYLE);
        return dialog;
    }

    public interface DismissListener {
        void onDismissed(DialogInterface dialogInterface);
    }

    @Override
    protected void onPositiveClick(DialogInterface dialog, int which) {
        dismissAndNavigate(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dismissAndNavigate(dialog);
    }

    /**
     * A listener, if one is set, takes over entirely. In that case the dialog is neither dismissed
     * nor navigated from here.
     */
    private void dismissAndNavigate(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismissed(dialog);
        } else {
            dialog.dismiss();
            if (taskStackBuilder != null) {
                taskStackBuilder.startActivities();
            }
        }
    }

    public void setDismissListener(TaskStackDialogFragment.DismissListener listener) {
        this.dismissListener = listener;
    }
}
