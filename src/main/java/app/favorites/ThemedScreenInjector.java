package app.favorites;

import androidx.lifecycle.LiveData;

import app.storage.FileVault2;
import app.state.ThemeColors;
import dagger.MembersInjector;
import viewmodel.ProviderMapViewModelFactory;

/**
 * Sets injected fields directly on a ThemedScreen. Each setter only assigns its field, with no
 * checks on the value.
 */
public final class ThemedScreenInjector implements MembersInjector<ThemedScreen> {
  public static void setFileVault(ThemedScreen instance, FileVault2 fileVault) {
    instance.fileVault = fileVault;
  }

  public static void setThemeColors(ThemedScreen instance, LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void setViewModelFactory(
      ThemedScreen instance, ProviderMapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
