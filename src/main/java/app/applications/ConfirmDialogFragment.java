/*
 * Confirmation dialog created by newInstance, which passes its four strings and the alert dialog
 * theme to configure. The positive button calls logoutActive on the shared manager instance and
 * ignores the dialog and button arguments.
 */
package app.applications;

import android.content.DialogInterface;

import app.dialogs.BaseAlertDialogFragment;

import app.res.StyleIds2;

import app.core2.ServiceNowManager;

public class ConfirmDialogFragment extends BaseAlertDialogFragment {

    public static ConfirmDialogFragment newInstance(
        String title, String message, String buttonText, String myText) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.configure(title, message, buttonText, myText,
            StyleIds2.alertDialogTheme);

        return fragment;
    }

    @Override
    protected void onPositiveClick(DialogInterface dialog, int which) {

        ServiceNowManager appSettings = ServiceNowManager.getInstance();

        appSettings.logoutActive();
    }

}
