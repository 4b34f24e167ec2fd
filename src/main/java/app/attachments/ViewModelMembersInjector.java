package app.attachments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;
import app.storage.FileVault2;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field setters used by injection for ParameterAttachmentDialog. Each one only assigns the given
 * dependency to the matching dialog field.
 */
public final class ViewModelMembersInjector implements MembersInjector<ParameterAttachmentDialog> {
    public static void injectSession(ParameterAttachmentDialog parameterAttachmentDialog, FileVault2 fileVault2) {
        parameterAttachmentDialog.fileVault = fileVault2;
    }

    public static void injectProvider(ParameterAttachmentDialog parameterAttachmentDialog, Provider<ThemeColors> provider) {
        parameterAttachmentDialog.themeColors = provider;
    }

    public static void injectLiveData(ParameterAttachmentDialog parameterAttachmentDialog, LiveData<ThemeColors> liveData) {
        parameterAttachmentDialog.themeColorsLiveData = liveData;
    }

    public static void injectFactory(ParameterAttachmentDialog parameterAttachmentDialog, ViewModelProvider.Factory factory) {
        parameterAttachmentDialog.viewModelFactory = factory;
    }
}
