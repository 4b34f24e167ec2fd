package signature;

import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;
import app.storage.FileVault2;

import dagger.MembersInjector;

/**
 * Sets the dependencies of a SignatureDialogFragment directly on its fields.
 */
public final class SignatureDialogFragmentMembersInjector implements MembersInjector<SignatureDialogFragment> {
  public static void injectFileVault(SignatureDialogFragment instance, FileVault2 fileVault2) {
    instance.fileVault = fileVault2;
  }

  /**
   * A single ThemeColors value is stored, so the fragment does not see later updates through this
   * field.
   */
  public static void injectThemeColors(SignatureDialogFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(SignatureDialogFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
