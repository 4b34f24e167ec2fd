package signature;

import app.state.ThemeColors;
import app.storage.FileVault2;

import dagger.MembersInjector;

import viewmodel.ProviderMapViewModelFactory;

/**
 * Sets the dependencies of a ThemedDialog directly on its fields.
 */
public final class ThemedDialogMembersInjector implements MembersInjector<ThemedDialog> {
  public static void injectFileVault(ThemedDialog instance, FileVault2 fileVault2) {
    instance.fileVault = fileVault2;
  }

  public static void injectThemeColors(ThemedDialog instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  /**
   * Takes the concrete map-backed factory, whereas the other dialogs accept any
   * ViewModelProvider.Factory.
   */
  public static void injectViewModelFactory(ThemedDialog instance, ProviderMapViewModelFactory factory) {
    instance.viewModelFactory = factory;
  }
}
