package app.ui.dialogs;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.storage.FileVault2;

import app.state.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects values into the {@link SignatureDialog} instance
 */
public final class SignatureDialogInjector implements MembersInjector<SignatureDialog> {

    /**
     * These methods assign the package-visible fields used in onCreateView.
     */
    public static void injectFileVault(SignatureDialog signatureDialog, FileVault2 fileVault) {
        signatureDialog.fileVault = fileVault;
    }

    /**
     * The server properties provider may yield null; onCreateView checks for that.
     */
    public static void injectProperties(SignatureDialog signatureDialog, Provider<ServerPropertiesPreferences> settings) {
        signatureDialog.settings = settings;
    }

    /**
     * The ThemeColors provider is stored in the field named tracker.
     */
    public static void injectSettings(SignatureDialog signatureDialog, Provider<ThemeColors> tracker) {
        signatureDialog.tracker = tracker;
    }

}
