package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.parameter.dialog.ParameterDialogHelper;
import app.permission.PermissionFacade;
import app.state.ThemeColors;

/**
 * Static setters that assign dependencies straight into package-visible fields of
 * BarcodeScanFragment.
 */
public final class FieldInjector implements dagger.MembersInjector<BarcodeScanFragment> {
  /**
   * Each setter overwrites the field with no null check, so the caller must pass the final values
   * before the fragment uses them.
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
