/*
 * Fills two fields of a BarcodeActivity through Dagger. injectMembers pulls one PermissionHelper2
 * and one theme-colour LiveData from their providers and hands each to a static setter. The static
 * setters can also be called directly with ready values.
 */
package app.barcode;

import androidx.lifecycle.LiveData;

import com.zennetec.barcode.BarcodeActivity;

import app.state.ThemeColors;

import app.permission.PermissionHelper2;

import dagger.MembersInjector;

public final class BarcodeActivity_MembersInjector implements MembersInjector<BarcodeActivity> {
  /**
   * Provider names don't match the types: scannerProvider supplies the PermissionHelper2 that ends
   * up in permissionHelper.
   */
  private final javax.inject.Provider<PermissionHelper2> scannerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;

  public BarcodeActivity_MembersInjector(javax.inject.Provider<PermissionHelper2> scannerProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider) {
    this.scannerProvider = scannerProvider;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<BarcodeActivity> create(javax.inject.Provider<PermissionHelper2> scannerProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider) {
    return new BarcodeActivity_MembersInjector(scannerProvider, stateProvider);
  }

  @Override
  public void injectMembers(BarcodeActivity instance) {
    // Each call reads each provider once; whether that yields a new object depends on how the
    // provider is scoped.
    injectScanner(instance, scannerProvider.get());
    injectState(instance, stateProvider.get());
  }

  public static void injectScanner(BarcodeActivity instance, PermissionHelper2 scanner) {
    instance.permissionHelper = scanner;
  }

  public static void injectState(BarcodeActivity instance, LiveData<ThemeColors> state) {
    instance.themeColorsLiveData = state;
  }
}
