/*
 * Dagger MembersInjector that copies six provider values into InputActionAttachmentModalFragment's
 * non-private fields. injectMembers calls get() once on each provider and hands the result to a
 * static setter. The setter names differ from the fields they write, for example injectVisibility
 * sets isDarkThemeLiveData and injectHelper sets viewModelFactory.
 */
package app.attachments2;

import androidx.lifecycle.LiveData;

import app.parameter.dialog.ParameterDialogHelper;

import app.state.ThemeColors;

import viewmodel.ProviderMapViewModelFactory;

/**
 * Field setters for InputActionAttachmentModalFragment; each writes one field and does no null check, so
 * callers must inject before the fragment reads these fields.
 */
public final class ScreenMembersInjector implements dagger.MembersInjector<InputActionAttachmentModalFragment> {
  private final javax.inject.Provider<AttachmentAccessibility> pendingItemProvider;
  private final javax.inject.Provider<AttachmentViewHolderBinder> sessionProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkThemeProvider;
  private final javax.inject.Provider<ParameterDialogHelper> refreshProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;
  private final javax.inject.Provider<ProviderMapViewModelFactory> helperProvider;

  /**
   * The providers are stored unchanged and resolved only in injectMembers.
   */
  public ScreenMembersInjector(javax.inject.Provider<AttachmentAccessibility> pendingItemProvider, javax.inject.Provider<AttachmentViewHolderBinder> sessionProvider, javax.inject.Provider<LiveData<Boolean>> isDarkThemeProvider, javax.inject.Provider<ParameterDialogHelper> refreshProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<ProviderMapViewModelFactory> helperProvider) {
    this.pendingItemProvider = pendingItemProvider;
    this.sessionProvider = sessionProvider;
    this.isDarkThemeProvider = isDarkThemeProvider;
    this.refreshProvider = refreshProvider;
    this.stateProvider = stateProvider;
    this.helperProvider = helperProvider;
  }

  public static dagger.MembersInjector<InputActionAttachmentModalFragment> create(javax.inject.Provider<AttachmentAccessibility> pendingItemProvider, javax.inject.Provider<AttachmentViewHolderBinder> sessionProvider, javax.inject.Provider<LiveData<Boolean>> isDarkThemeProvider, javax.inject.Provider<ParameterDialogHelper> refreshProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<ProviderMapViewModelFactory> helperProvider) {
    return new ScreenMembersInjector(pendingItemProvider, sessionProvider, isDarkThemeProvider, refreshProvider, stateProvider, helperProvider);
  }

  @Override
  public void injectMembers(InputActionAttachmentModalFragment instance) {
    // Each call fetches a fresh value from every provider, so injecting the same fragment twice
    // replaces all six fields.
    injectPendingItem(instance, pendingItemProvider.get());
    injectSession(instance, sessionProvider.get());
    injectVisibility(instance, isDarkThemeProvider.get());
    injectRefresh(instance, refreshProvider.get());
    injectState(instance, stateProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectPendingItem(
      InputActionAttachmentModalFragment instance, AttachmentAccessibility pendingItem) {
    instance.inputActionAttachmentAccessibility = pendingItem;
  }

  public static void injectSession(
      InputActionAttachmentModalFragment instance, AttachmentViewHolderBinder session) {
    instance.inputActionAttachmentViewHolderBinder = session;
  }

  /**
   * The dark-theme LiveData is stored as given and is not observed here.
   */
  public static void injectVisibility(
      InputActionAttachmentModalFragment instance, LiveData<Boolean> isDarkTheme) {
    instance.isDarkThemeLiveData = isDarkTheme;
  }

  public static void injectRefresh(
      InputActionAttachmentModalFragment instance, ParameterDialogHelper refresh) {
    instance.parameterDialogHelper = refresh;
  }

  public static void injectState(
      InputActionAttachmentModalFragment instance, LiveData<ThemeColors> state) {
    instance.themeColors = state;
  }

  /**
   * The fragment's viewModelFactory field receives a ProviderMapViewModelFactory, so the fragment
   * gets its view models through this map-backed factory.
   */
  public static void injectHelper(
      InputActionAttachmentModalFragment instance, ProviderMapViewModelFactory helper) {
    instance.viewModelFactory = helper;
  }
}
