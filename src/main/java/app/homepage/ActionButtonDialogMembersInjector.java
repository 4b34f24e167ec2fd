/*
 * Sets the dialog's two injected fields, the theme colors and the offline LiveData, through static
 * setters that write directly to the public fields.
 */
package app.homepage;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public final class ActionButtonDialogMembersInjector implements app.config.FieldInjector<ActionButtonDialog> {
    public static void injectOffline(ActionButtonDialog instance, LiveData<Boolean> offline) {
        instance.offline = offline;
    }

    public static void injectSettings(ActionButtonDialog instance, ThemeColors settings) {
        instance.settings = settings;
    }
}
