/*
 * Injects FileVault2, ThemeColors and a ViewModelProvider.Factory into a SignatureDialogFragment.
 * injectMembers resolves each provider once per call, in that order, and writes the results
 * through public static setters that can also be called on their own. All three fields are set by
 * plain assignment, so a repeated injection replaces the earlier values.
 */
package signature;

import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;
import app.storage.FileVault2;

import dagger.MembersInjector;

public final class SignatureDialogFragmentMembersInjector implements MembersInjector<SignatureDialogFragment> {
  private final javax.inject.Provider<FileVault2> fileVault2Provider;
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public SignatureDialogFragmentMembersInjector(javax.inject.Provider<FileVault2> fileVault2Provider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fileVault2Provider = fileVault2Provider;
    this.themeColorsProvider = themeColorsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SignatureDialogFragment> create(javax.inject.Provider<FileVault2> fileVault2Provider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SignatureDialogFragmentMembersInjector(fileVault2Provider, themeColorsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SignatureDialogFragment instance) {
    injectFileVault(instance, fileVault2Provider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    // Here viewModelFactory is filled with the general ViewModelProvider.Factory;
    // ThemedDialogMembersInjector fills the same field with a ProviderMapViewModelFactory.
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectFileVault(SignatureDialogFragment instance, FileVault2 fileVault2) {
    instance.fileVault = fileVault2;
  }

  public static void injectThemeColors(SignatureDialogFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(SignatureDialogFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
