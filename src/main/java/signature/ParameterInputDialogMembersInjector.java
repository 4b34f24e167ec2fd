package signature;

import androidx.lifecycle.ViewModelProvider;

import app.alert.AlertMessageFormatter;
import app.snackbar.SnackbarAlertGrouper;
import app.state.ThemeColors;
import app.storage.FileVault2;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the dependencies of a ParameterInputDialog directly on its fields.
 */
public final class ParameterInputDialogMembersInjector implements MembersInjector<ParameterInputDialog> {
  public static void injectAlertTextProvider(ParameterInputDialog instance, AlertMessageFormatter alertTextProvider) {
    instance.alertTextProvider = alertTextProvider;
  }

  public static void injectFileVault(ParameterInputDialog instance, FileVault2 fileVault2) {
    instance.fileVault = fileVault2;
  }

  public static void injectMessageManager(ParameterInputDialog instance, SnackbarAlertGrouper messageManager) {
    instance.messageManager = messageManager;
  }

  /**
   * Stores a provider instead of a value, so the dialog reads the theme colors whenever it asks
   * for them.
   */
  public static void injectThemeColorsProvider(ParameterInputDialog instance,
      Provider<ThemeColors> themeColorsProvider) {
    instance.themeColorsProvider = themeColorsProvider;
  }

  /**
   * Any ViewModelProvider.Factory is accepted, so the dialog does not depend on a particular
   * factory class.
   */
  public static void injectViewModelFactory(ParameterInputDialog instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
