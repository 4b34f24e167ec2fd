/*
 * Fills six fields of a BarcodeScanFragment from injected providers. injectMembers asks each
 * provider once per call, in a fixed order, and hands each value to a static setter that writes
 * one field directly. Because of those direct writes, the fields must be visible to this package
 * rather than private. The static setters also let a caller set a single field by hand without
 * needing the other five providers.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.parameter.dialog.ParameterDialogHelper;
import app.permission.PermissionFacade;
import app.state.ThemeColors;

public final class FieldInjector implements dagger.MembersInjector<BarcodeScanFragment> {
  private final javax.inject.Provider<BarcodeScanBinder> barcodeSingleScanHelperProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  private final javax.inject.Provider<ParameterDialogHelper> parameterDialogHelperProvider;
  private final javax.inject.Provider<PermissionFacade> permissionFacadeProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public FieldInjector(javax.inject.Provider<BarcodeScanBinder> barcodeSingleScanHelperProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<ParameterDialogHelper> parameterDialogHelperProvider, javax.inject.Provider<PermissionFacade> permissionFacadeProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.barcodeSingleScanHelperProvider = barcodeSingleScanHelperProvider;
    this.isDarkProvider = isDarkProvider;
    this.parameterDialogHelperProvider = parameterDialogHelperProvider;
    this.permissionFacadeProvider = permissionFacadeProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Builds the same object as the constructor but returns it typed as the MembersInjector
   * interface, so callers depend only on injectMembers.
   */
  public static dagger.MembersInjector<BarcodeScanFragment> create(javax.inject.Provider<BarcodeScanBinder> barcodeSingleScanHelperProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<ParameterDialogHelper> parameterDialogHelperProvider, javax.inject.Provider<PermissionFacade> permissionFacadeProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FieldInjector(barcodeSingleScanHelperProvider, isDarkProvider, parameterDialogHelperProvider, permissionFacadeProvider, themeColorsLiveDataProvider, viewModelFactoryProvider);
  }

  /**
   * Every provider is resolved on each call, so injecting two fragments yields two values per
   * field unless a provider returns a shared instance. The calls run in alphabetical field order,
   * and none depends on another, so reordering them would not change the result. If a provider
   * throws, the fields set before it stay set and the rest keep their previous values.
   */
  @Override
  public void injectMembers(BarcodeScanFragment instance) {
    injectBarcodeSingleScanHelper(instance, barcodeSingleScanHelperProvider.get());
    injectIsDark(instance, isDarkProvider.get());
    injectParameterDialogHelper(instance, parameterDialogHelperProvider.get());
    injectPermissionFacade(instance, permissionFacadeProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each setter assigns without a null check, so a null from a provider simply clears the field.
   */
  public static void injectBarcodeSingleScanHelper(BarcodeScanFragment instance, BarcodeScanBinder barcodeSingleScanHelper) {
    instance.barcodeSingleScanHelper = barcodeSingleScanHelper;
  }

  public static void injectIsDark(BarcodeScanFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectParameterDialogHelper(BarcodeScanFragment instance, ParameterDialogHelper parameterDialogHelper) {
    instance.parameterDialogHelper = parameterDialogHelper;
  }

  public static void injectPermissionFacade(BarcodeScanFragment instance, PermissionFacade permissionFacade) {
    instance.permissionFacade = permissionFacade;
  }

  public static void injectThemeColorsLiveData(BarcodeScanFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(BarcodeScanFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
