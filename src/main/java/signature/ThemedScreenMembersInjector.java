package signature;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;
import app.storage.FileVault2;

import dagger.MembersInjector;

/**
 * Sets the dependencies of a ThemedScreen directly on its fields.
 */
public final class ThemedScreenMembersInjector implements MembersInjector<ThemedScreen> {
  public static void injectFileVault(ThemedScreen instance, FileVault2 fileVault2) {
    instance.fileVault = fileVault2;
  }

  /**
   * Stores LiveData, so the screen can observe changes to the theme colors.
   */
  public static void injectThemeColorsLive(ThemedScreen instance, LiveData<ThemeColors> themeColorsLive) {
    instance.themeColorsLive = themeColorsLive;
  }

  public static void injectViewModelFactory(ThemedScreen instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
