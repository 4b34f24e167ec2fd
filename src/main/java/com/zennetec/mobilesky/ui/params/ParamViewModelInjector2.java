/*
 * Dagger members injector that fills eight fields of a MultiEntryParamsFragment. create wraps
 * eight providers in an injector. injectMembers then calls get() on each provider in a fixed order
 * and hands each result to a static inject method. Each of those methods assigns straight to a
 * fragment field, so those fields must be visible from this package. The static methods can also
 * set a single field on their own. Every injectMembers call asks the providers again, so whether
 * the fragment gets a shared or fresh object depends on each provider's scope.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import app.res.OfflineModeManager;
import app.permission.PermissionHelper2;
import app.settings2.PreferenceFlags;
import app.storage.FileVault2;
import app.state.ThemeColors;

public final class ParamViewModelInjector2 implements MembersInjector<MultiEntryParamsFragment> {
  /**
   * Providers are kept unresolved until injectMembers, so nothing is created when the injector is
   * built.
   */
  private final javax.inject.Provider<FileVault2> fileVaultProvider;
  private final javax.inject.Provider<PreferenceFlags> inputFormScreenPropertyProviderProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkLiveDataProviderProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider;
  private final javax.inject.Provider<AccessibilityTextHelper> paramsAccessibilityProvider;
  private final javax.inject.Provider<PermissionHelper2> permissionHelperProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers; the argument order matches create, which passes them positionally.
   */
  public ParamViewModelInjector2(javax.inject.Provider<FileVault2> fileVaultProvider, javax.inject.Provider<PreferenceFlags> inputFormScreenPropertyProviderProvider, javax.inject.Provider<LiveData<Boolean>> isDarkLiveDataProviderProvider, javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider, javax.inject.Provider<AccessibilityTextHelper> paramsAccessibilityProvider, javax.inject.Provider<PermissionHelper2> permissionHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fileVaultProvider = fileVaultProvider;
    this.inputFormScreenPropertyProviderProvider = inputFormScreenPropertyProviderProvider;
    this.isDarkLiveDataProviderProvider = isDarkLiveDataProviderProvider;
    this.offlineModeTrackerProvider = offlineModeTrackerProvider;
    this.paramsAccessibilityProvider = paramsAccessibilityProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<MultiEntryParamsFragment> create(javax.inject.Provider<FileVault2> fileVaultProvider, javax.inject.Provider<PreferenceFlags> inputFormScreenPropertyProviderProvider, javax.inject.Provider<LiveData<Boolean>> isDarkLiveDataProviderProvider, javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider, javax.inject.Provider<AccessibilityTextHelper> paramsAccessibilityProvider, javax.inject.Provider<PermissionHelper2> permissionHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ParamViewModelInjector2(fileVaultProvider, inputFormScreenPropertyProviderProvider, isDarkLiveDataProviderProvider, offlineModeTrackerProvider, paramsAccessibilityProvider, permissionHelperProvider, themeColorsLiveDataProvider, viewModelFactoryProvider);
  }

  /**
   * Runs get() on every provider on each call. If any get() throws, the fields set before it stay
   * set and later ones stay untouched.
   */
  @Override
  public void injectMembers(MultiEntryParamsFragment instance) {
    injectFileVault(instance, fileVaultProvider.get());
    injectInputFormScreenPropertyProvider(instance, inputFormScreenPropertyProviderProvider.get());
    injectIsDarkLiveDataProvider(instance, isDarkLiveDataProviderProvider.get());
    injectOfflineModeTracker(instance, offlineModeTrackerProvider.get());
    injectParamsAccessibility(instance, paramsAccessibilityProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each inject method is a plain field assignment with no null check, so a null from a provider
   * is stored as is.
   */
  public static void injectFileVault(MultiEntryParamsFragment instance, FileVault2 fileVault) {
    instance.fileVault = fileVault;
  }

  public static void injectInputFormScreenPropertyProvider(MultiEntryParamsFragment instance, PreferenceFlags inputFormScreenPropertyProvider) {
    instance.inputFormScreenPropertyProvider = inputFormScreenPropertyProvider;
  }

  /**
   * The field receives the LiveData itself rather than a provider of it, despite the field's name.
   */
  public static void injectIsDarkLiveDataProvider(MultiEntryParamsFragment instance, LiveData<Boolean> isDarkLiveDataProvider) {
    instance.isDarkLiveDataProvider = isDarkLiveDataProvider;
  }

  public static void injectOfflineModeTracker(MultiEntryParamsFragment instance, OfflineModeManager offlineModeTracker) {
    instance.offlineModeTracker = offlineModeTracker;
  }

  public static void injectParamsAccessibility(MultiEntryParamsFragment instance, AccessibilityTextHelper paramsAccessibility) {
    instance.paramsAccessibility = paramsAccessibility;
  }

  public static void injectPermissionHelper(MultiEntryParamsFragment instance, PermissionHelper2 permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectThemeColorsLiveData(MultiEntryParamsFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(MultiEntryParamsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
