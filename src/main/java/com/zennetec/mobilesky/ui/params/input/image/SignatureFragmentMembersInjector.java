/*
 * Sets the four injected fields of SignatureFragment. It holds one javax.inject.Provider per
 * field. injectMembers asks each provider for a value and hands it to a matching public static
 * method that writes the package-private field directly. Because those fields are assigned from
 * this class, they must stay non-private and keep their names and types in SignatureFragment.
 */
package com.zennetec.mobilesky.ui.params.input.image;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;
import app.storage.FileVault2;

import dagger.MembersInjector;

import viewmodel.ProviderMapViewModelFactory;

public final class SignatureFragmentMembersInjector implements MembersInjector<SignatureFragment> {
    private final javax.inject.Provider<FileVault2> fileVaultProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeLiveDataProvider;
    private final javax.inject.Provider<ProviderMapViewModelFactory> activityViewModelFactoryProvider;

    /**
     * Stores the providers only; no value is fetched until injectMembers runs.
     */
    public SignatureFragmentMembersInjector(javax.inject.Provider<FileVault2> fileVaultProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeLiveDataProvider, javax.inject.Provider<ProviderMapViewModelFactory> activityViewModelFactoryProvider) {
        this.fileVaultProvider = fileVaultProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.themeLiveDataProvider = themeLiveDataProvider;
        this.activityViewModelFactoryProvider = activityViewModelFactoryProvider;
    }

    public static MembersInjector<SignatureFragment> create(javax.inject.Provider<FileVault2> fileVaultProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeLiveDataProvider, javax.inject.Provider<ProviderMapViewModelFactory> activityViewModelFactoryProvider) {
        return new SignatureFragmentMembersInjector(fileVaultProvider, viewModelFactoryProvider, themeLiveDataProvider, activityViewModelFactoryProvider);
    }

    /**
     * Calls get() on each provider for every injection, so whether fragments share an instance
     * depends on how each provider is scoped. The order here has no effect, since each field is
     * independent.
     */
    @Override
    public void injectMembers(SignatureFragment instance) {
        injectFileVault(instance, fileVaultProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectThemeLiveData(instance, themeLiveDataProvider.get());
        injectActivityViewModelFactory(instance, activityViewModelFactoryProvider.get());
    }

    /**
     * These are public static so a single field can be set without an injector instance.
     */
    public static void injectFileVault(SignatureFragment instance, FileVault2 fileVault) {
        instance.fileVault = fileVault;
    }

    public static void injectViewModelFactory(SignatureFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectThemeLiveData(SignatureFragment instance, LiveData<ThemeColors> themeLiveData) {
        instance.themeLiveData = themeLiveData;
    }

    public static void injectActivityViewModelFactory(SignatureFragment instance, ProviderMapViewModelFactory activityViewModelFactory) {
        instance.activityViewModelFactory = activityViewModelFactory;
    }
}
