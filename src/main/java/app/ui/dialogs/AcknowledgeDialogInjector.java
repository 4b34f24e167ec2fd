package app.ui.dialogs;

import app.state.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects the {@link AcknowledgeDialog}
 */
public final class AcknowledgeDialogInjector implements MembersInjector<AcknowledgeDialog> {

    /**
     * This assigns the package-visible theme provider used in onCreateView.
     */
    public static void injectSettings(AcknowledgeDialog acknowledgeDialog, Provider<ThemeColors> settings) {
        acknowledgeDialog.settings = settings;
    }

}
