/*
 * Fills the four injected fields of ParameterAttachmentDialog from Dagger providers. injectMembers
 * resolves three of the providers at injection time and passes the instances to static setters.
 * The ThemeColors provider is handed over as it is, so the dialog fetches theme colors itself each
 * time it calls get(). Generated component code can also call the static setters to assign one
 * field at a time.
 */
package app.attachments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;
import app.storage.FileVault2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ViewModelMembersInjector implements MembersInjector<ParameterAttachmentDialog> {
    private final javax.inject.Provider<FileVault2> fileVault2Provider;
    private final Provider<ThemeColors> providerProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public ViewModelMembersInjector(javax.inject.Provider<FileVault2> fileVault2Provider, Provider<ThemeColors> providerProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.fileVault2Provider = fileVault2Provider;
        this.providerProvider = providerProvider;
        this.liveDataProvider = liveDataProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Static factory that only wraps the providers. Nothing is resolved until injectMembers runs.
     */
    public static MembersInjector<ParameterAttachmentDialog> create(javax.inject.Provider<FileVault2> fileVault2Provider, Provider<ThemeColors> providerProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        return new ViewModelMembersInjector(fileVault2Provider, providerProvider, liveDataProvider, factoryProvider);
    }

    @Override
    public void injectMembers(ParameterAttachmentDialog instance) {
        injectSession(instance, fileVault2Provider.get());
        // Passes the provider itself rather than providerProvider.get(), because the dialog's
        // themeColors field is typed as a Provider.
        injectProvider(instance, providerProvider);
        injectLiveData(instance, liveDataProvider.get());
        injectFactory(instance, factoryProvider.get());
    }

    /**
     * Assigns the fileVault field. The setter name and the field name differ, so follow the
     * assignment to see where each dependency ends up.
     */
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
