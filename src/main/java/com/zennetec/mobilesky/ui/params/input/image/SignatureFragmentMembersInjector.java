package com.zennetec.mobilesky.ui.params.input.image;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import theme.ThemeColors;
import app.storage.FileVault2;

import dagger.MembersInjector;

import viewmodel.ProviderMapViewModelFactory;

/**
 * Assigns fields straight into the fragment, so those fields must stay package-visible and keep
 * the types used here.
 */
public final class SignatureFragmentMembersInjector implements MembersInjector<SignatureFragment> {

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
