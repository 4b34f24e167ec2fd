/*
 * Injects FileVault2, a LiveData of ThemeColors and a ViewModelProvider.Factory into a
 * ThemedScreen. injectMembers resolves the three providers once per call, in that order, and
 * passes each value to a public static setter that assigns one field. The screen receives theme
 * colors as LiveData rather than as a single ThemeColors value, so what it holds is observable
 * instead of a fixed snapshot.
 */
package signature;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;
import app.storage.FileVault2;

import dagger.MembersInjector;

public final class ThemedScreenMembersInjector implements MembersInjector<ThemedScreen> {
  private final javax.inject.Provider<FileVault2> fileVault2Provider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ThemedScreenMembersInjector(javax.inject.Provider<FileVault2> fileVault2Provider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fileVault2Provider = fileVault2Provider;
    this.themeColorsLiveProvider = themeColorsLiveProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ThemedScreen> create(javax.inject.Provider<FileVault2> fileVault2Provider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ThemedScreenMembersInjector(fileVault2Provider, themeColorsLiveProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ThemedScreen instance) {
    injectFileVault(instance, fileVault2Provider.get());
    // This provider yields the LiveData object itself, not a ThemeColors value read from it.
    injectThemeColorsLive(instance, themeColorsLiveProvider.get());
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectFileVault(ThemedScreen instance, FileVault2 fileVault2) {
    instance.fileVault = fileVault2;
  }

  public static void injectThemeColorsLive(ThemedScreen instance, LiveData<ThemeColors> themeColorsLive) {
    // Only the LiveData reference is stored; no observer is registered here.
    instance.themeColorsLive = themeColorsLive;
  }

  public static void injectViewModelFactory(ThemedScreen instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
