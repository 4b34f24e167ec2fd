package app.ui.dialogs;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Injects settings
 */
public final class TextInputDialogInjector implements MembersInjector<TextInputDialog> {

    public static void injectSettings(TextInputDialog textInputDialog, LiveData<ThemeColors> settings) {
        textInputDialog.settings = settings;
    }

}
