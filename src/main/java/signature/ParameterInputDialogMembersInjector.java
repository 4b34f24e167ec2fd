/*
 * Injects five dependencies into a ParameterInputDialog: the alert message formatter, FileVault2,
 * the snackbar grouper, the theme colors and the ViewModel factory. injectMembers resolves four of
 * the providers in field order and assigns each value through a static setter. The theme colors
 * provider is handed over unresolved, so the dialog holds the Provider itself. The public static
 * setters let other code set a single field on its own.
 */
package signature;

import androidx.lifecycle.ViewModelProvider;

import app.alert.AlertMessageFormatter;
import app.snackbar.SnackbarAlertGrouper;
import app.state.ThemeColors;
import app.storage.FileVault2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ParameterInputDialogMembersInjector implements MembersInjector<ParameterInputDialog> {
  private final javax.inject.Provider<AlertMessageFormatter> alertTextProviderProvider;
  private final javax.inject.Provider<FileVault2> fileVault2Provider;
  private final javax.inject.Provider<SnackbarAlertGrouper> messageManagerProvider;
  /**
   * Unlike the other four providers, this one is stored into the dialog as is rather than resolved
   * here.
   */
  private final Provider<ThemeColors> themeColorsProviderProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ParameterInputDialogMembersInjector(javax.inject.Provider<AlertMessageFormatter> alertTextProviderProvider, javax.inject.Provider<FileVault2> fileVault2Provider, javax.inject.Provider<SnackbarAlertGrouper> messageManagerProvider, Provider<ThemeColors> themeColorsProviderProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.alertTextProviderProvider = alertTextProviderProvider;
    this.fileVault2Provider = fileVault2Provider;
    this.messageManagerProvider = messageManagerProvider;
    this.themeColorsProviderProvider = themeColorsProviderProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ParameterInputDialog> create(javax.inject.Provider<AlertMessageFormatter> alertTextProviderProvider, javax.inject.Provider<FileVault2> fileVault2Provider, javax.inject.Provider<SnackbarAlertGrouper> messageManagerProvider, Provider<ThemeColors> themeColorsProviderProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ParameterInputDialogMembersInjector(alertTextProviderProvider, fileVault2Provider, messageManagerProvider, themeColorsProviderProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ParameterInputDialog instance) {
    // Each get may create a new instance or return a shared one, depending on how the matching
    // provider is scoped.
    injectAlertTextProvider(instance, alertTextProviderProvider.get());
    injectFileVault(instance, fileVault2Provider.get());
    injectMessageManager(instance, messageManagerProvider.get());
    // No get is called here: the dialog field receives the Provider, and when ThemeColors is
    // actually resolved is left to the dialog.
    injectThemeColorsProvider(instance, themeColorsProviderProvider);
    injectViewModelFactory(instance, factoryProvider.get());
  }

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
   * Takes a Provider rather than a value, matching the field it writes on ParameterInputDialog.
   */
  public static void injectThemeColorsProvider(ParameterInputDialog instance,
      Provider<ThemeColors> themeColorsProvider) {
    instance.themeColorsProvider = themeColorsProvider;
  }

  public static void injectViewModelFactory(ParameterInputDialog instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
