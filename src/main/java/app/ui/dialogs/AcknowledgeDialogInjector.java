/*
 * Sets the settings field of an AcknowledgeDialog to a ThemeColors provider. The provider itself
 * is stored, so a ThemeColors value is only obtained when the dialog calls get in onCreateView.
 */
package app.ui.dialogs;

import app.state.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects the {@link AcknowledgeDialog}
 */
public final class AcknowledgeDialogInjector implements MembersInjector<AcknowledgeDialog> {
    private final Provider<ThemeColors> settingsProvider;

    public AcknowledgeDialogInjector(Provider<ThemeColors> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<AcknowledgeDialog> create(Provider<ThemeColors> settingsProvider) {
        return new AcknowledgeDialogInjector(settingsProvider);
    }

    @Override
    public void injectMembers(AcknowledgeDialog instance) {
        // No lookup happens here; injectSettings only copies the provider reference.
        injectSettings(instance, settingsProvider);
    }

    public static void injectSettings(AcknowledgeDialog acknowledgeDialog, Provider<ThemeColors> settings) {
        acknowledgeDialog.settings = settings;
    }

}
