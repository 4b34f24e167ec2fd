/*
 * Injects the same three SignatureDialogFragment fields as SignatureDialogFragmentMembersInjector,
 * but its view-model factory provider is typed as ProviderMapViewModelFactory. injectMembers
 * resolves FileVault2, ThemeColors and the factory in that order and writes each value through a
 * static setter. The assignment to viewModelFactory is valid because ProviderMapViewModelFactory
 * implements ViewModelProvider.Factory.
 */
package signature;

import app.state.ThemeColors;
import app.storage.FileVault2;

import dagger.MembersInjector;

import viewmodel.ProviderMapViewModelFactory;

public final class ThemedDialogMembersInjector implements MembersInjector<SignatureDialogFragment> {
  private final javax.inject.Provider<FileVault2> fileVault2Provider;
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;
  private final javax.inject.Provider<ProviderMapViewModelFactory> factoryProvider;

  public ThemedDialogMembersInjector(javax.inject.Provider<FileVault2> fileVault2Provider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ProviderMapViewModelFactory> factoryProvider) {
    this.fileVault2Provider = fileVault2Provider;
    this.themeColorsProvider = themeColorsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SignatureDialogFragment> create(javax.inject.Provider<FileVault2> fileVault2Provider, javax.inject.Provider<ThemeColors> themeColorsProvider, javax.inject.Provider<ProviderMapViewModelFactory> factoryProvider) {
    return new ThemedDialogMembersInjector(fileVault2Provider, themeColorsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SignatureDialogFragment instance) {
    injectFileVault(instance, fileVault2Provider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectFileVault(SignatureDialogFragment instance, FileVault2 fileVault2) {
    instance.fileVault = fileVault2;
  }

  public static void injectThemeColors(SignatureDialogFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  /**
   * The narrower parameter type accepts only the provider-map factory, whose create looks up
   * ViewModel providers by class.
   */
  public static void injectViewModelFactory(SignatureDialogFragment instance, ProviderMapViewModelFactory factory) {
    instance.viewModelFactory = factory;
  }
}
