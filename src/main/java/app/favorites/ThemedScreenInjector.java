/*
 * Injects a LegalFragment's dependencies: injectMembers takes one value from each provider and
 * passes it to the static setters in order, first the file vault, then the theme colors, then the
 * view model factory.
 */
package app.favorites;

import androidx.lifecycle.LiveData;

import app.storage.FileVault2;
import app.state.ThemeColors;
import dagger.MembersInjector;
import viewmodel.ProviderMapViewModelFactory;

/**
 * Sets injected fields directly on a LegalFragment. Each setter only assigns its field, with no
 * checks on the value.
 */
public final class ThemedScreenInjector implements MembersInjector<LegalFragment> {
  private final javax.inject.Provider<FileVault2> fileVaultProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
  private final javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider;

  public ThemedScreenInjector(javax.inject.Provider<FileVault2> fileVaultProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
    this.fileVaultProvider = fileVaultProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only wraps the providers; nothing is resolved until injectMembers.
   */
  public static MembersInjector<LegalFragment> create(javax.inject.Provider<FileVault2> fileVaultProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
    return new ThemedScreenInjector(fileVaultProvider, themeColorsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LegalFragment instance) {
    setFileVault(instance, fileVaultProvider.get());
    setThemeColors(instance, themeColorsProvider.get());
    setViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The setters write fields whose names differ from the setter names (repository, enabledLiveData
   * and menuTheme), and those fields must be reachable from this package.
   */
  public static void setFileVault(LegalFragment instance, FileVault2 fileVault) {
    instance.repository = fileVault;
  }

  public static void setThemeColors(LegalFragment instance, LiveData<ThemeColors> themeColors) {
    instance.enabledLiveData = themeColors;
  }

  public static void setViewModelFactory(
      LegalFragment instance, ProviderMapViewModelFactory viewModelFactory) {
    instance.menuTheme = viewModelFactory;
  }
}
