/*
 * Sets the settings field of a TextInputDialog to the theme colour LiveData. Unlike
 * AcknowledgeDialogInjector, this one resolves the provider with get, so the dialog holds the
 * LiveData instance returned at injection time rather than a provider.
 */
package app.ui.dialogs;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Injects settings
 */
public final class TextInputDialogInjector implements MembersInjector<TextInputDialog> {
    private final javax.inject.Provider<LiveData<ThemeColors>> settingsProvider;

    public TextInputDialogInjector(javax.inject.Provider<LiveData<ThemeColors>> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<TextInputDialog> create(javax.inject.Provider<LiveData<ThemeColors>> settingsProvider) {
        return new TextInputDialogInjector(settingsProvider);
    }

    @Override
    public void injectMembers(TextInputDialog instance) {
        injectSettings(instance, settingsProvider.get());
    }

    public static void injectSettings(TextInputDialog textInputDialog, LiveData<ThemeColors> settings) {
        textInputDialog.settings = settings;
    }

}
