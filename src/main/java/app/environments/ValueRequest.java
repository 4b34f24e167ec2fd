/*
 * The static create builds a ValueRequest dialog and configures it with the given title, message
 * and button text, null as the fourth argument and the default style, then returns it.
 */
package app.environments;

import app.dialogs.BaseAlertDialogFragment;

import app.res.StyleIds2;

public class ValueRequest extends BaseAlertDialogFragment {
    public static ValueRequest create(String titleText, String messageText, String buttonText) {
        ValueRequest valueRequest = new ValueRequest();
        valueRequest.configure(titleText, messageText, buttonText, null, StyleIds2.DEFAULT_STYLE);
        return valueRequest;
    }
}
