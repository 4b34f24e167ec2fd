/*
 * Fills three fields of a SignatureDialog. The FileVault2 is resolved once at injection. The
 * server properties and theme colour providers are stored unresolved, so the dialog gets a value
 * each time it calls get. The setter names do not match their targets: injectProperties sets
 * settings and injectSettings sets tracker.
 */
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
    private final javax.inject.Provider<FileVault2> fileVaultProvider;
    private final Provider<ServerPropertiesPreferences> settingsProvider;
    private final Provider<ThemeColors> trackerProvider;

    public SignatureDialogInjector(javax.inject.Provider<FileVault2> fileVaultProvider, Provider<ServerPropertiesPreferences> settingsProvider, Provider<ThemeColors> trackerProvider) {
        this.fileVaultProvider = fileVaultProvider;
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<SignatureDialog> create(javax.inject.Provider<FileVault2> fileVaultProvider, Provider<ServerPropertiesPreferences> settingsProvider, Provider<ThemeColors> trackerProvider) {
        return new SignatureDialogInjector(fileVaultProvider, settingsProvider, trackerProvider);
    }

    @Override
    public void injectMembers(SignatureDialog instance) {
        // Only the file vault lookup happens here; the other two calls copy provider references.
        injectFileVault(instance, fileVaultProvider.get());
        injectProperties(instance, settingsProvider);
        injectSettings(instance, trackerProvider);
    }

    public static void injectFileVault(SignatureDialog signatureDialog, FileVault2 fileVault) {
        signatureDialog.fileVault = fileVault;
    }

    public static void injectProperties(SignatureDialog signatureDialog, Provider<ServerPropertiesPreferences> settings) {
        signatureDialog.settings = settings;
    }

    /**
     * Assigns tracker, the ThemeColors provider the dialog reads for its colours.
     */
    public static void injectSettings(SignatureDialog signatureDialog, Provider<ThemeColors> tracker) {
        signatureDialog.tracker = tracker;
    }

}
