package app.attachments2;

import androidx.lifecycle.LiveData;

import app.parameter.dialog.ParameterDialogHelper;

import app.state.ThemeColors;

import viewmodel.ProviderMapViewModelFactory;

/**
 * Field setters for AttachmentModalFragment; each writes one field and does no null check, so
 * callers must inject before the fragment reads these fields.
 */
public final class ScreenMembersInjector implements dagger.MembersInjector<AttachmentModalFragment> {
  private final javax.inject.Provider<AttachmentAccessibility> pendingItemProvider;
  private final javax.inject.Provider<AttachmentViewHolderBinder> sessionProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkThemeProvider;
  private final javax.inject.Provider<ParameterDialogHelper> refreshProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;
  private final javax.inject.Provider<ProviderMapViewModelFactory> helperProvider;

  public ScreenMembersInjector(javax.inject.Provider<AttachmentAccessibility> pendingItemProvider, javax.inject.Provider<AttachmentViewHolderBinder> sessionProvider, javax.inject.Provider<LiveData<Boolean>> isDarkThemeProvider, javax.inject.Provider<ParameterDialogHelper> refreshProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<ProviderMapViewModelFactory> helperProvider) {
    this.pendingItemProvider = pendingItemProvider;
    this.sessionProvider = sessionProvider;
    this.isDarkThemeProvider = isDarkThemeProvider;
    this.refreshProvider = refreshProvider;
    this.stateProvider = stateProvider;
    this.helperProvider = helperProvider;
  }

  public static dagger.MembersInjector<AttachmentModalFragment> create(javax.inject.Provider<AttachmentAccessibility> pendingItemProvider, javax.inject.Provider<AttachmentViewHolderBinder> sessionProvider, javax.inject.Provider<LiveData<Boolean>> isDarkThemeProvider, javax.inject.Provider<ParameterDialogHelper> refreshProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<ProviderMapViewModelFactory> helperProvider) {
    return new ScreenMembersInjector(pendingItemProvider, sessionProvider, isDarkThemeProvider, refreshProvider, stateProvider, helperProvider);
  }

  @Override
  public void injectMembers(AttachmentModalFragment instance) {
    injectPendingItem(instance, pendingItemProvider.get());
    injectSession(instance, sessionProvider.get());
    injectVisibility(instance, isDarkThemeProvider.get());
    injectRefresh(instance, refreshProvider.get());
    injectState(instance, stateProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectPendingItem(
      AttachmentModalFragment instance, AttachmentAccessibility pendingItem) {
    instance.accessibility = pendingItem;
  }

  public static void injectSession(
      AttachmentModalFragment instance, AttachmentViewHolderBinder session) {
    instance.viewHolderBinder = session;
  }

  /**
   * The parameter name isDarkTheme is the value stored; the method name does not match the field
   * it sets.
   */
  public static void injectVisibility(
      AttachmentModalFragment instance, LiveData<Boolean> isDarkTheme) {
    instance.isDarkTheme = isDarkTheme;
  }

  public static void injectRefresh(
      AttachmentModalFragment instance, ParameterDialogHelper refresh) {
    instance.dialogHelper = refresh;
  }

  public static void injectState(
      AttachmentModalFragment instance, LiveData<ThemeColors> state) {
    instance.themeColors = state;
  }

  public static void injectHelper(
      AttachmentModalFragment instance, ProviderMapViewModelFactory helper) {
    instance.viewModelFactory = helper;
  }
}
