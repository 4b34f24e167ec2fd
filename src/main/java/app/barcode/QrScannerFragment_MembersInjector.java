/*
 * Fills four fields of a QrScannerFragment through Dagger. injectMembers reads one value from each
 * provider and passes it to the matching static setter, which writes the field directly. The
 * setters run in a fixed order: permission helper, barcode detector, theme colours, then
 * view-model factory.
 */
package app.barcode;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.barcode.BarcodeDetector;
import com.zennetec.barcode.QrScannerFragment;

import app.state.ThemeColors;

import app.permission.PermissionHelper2;

import dagger.MembersInjector;

public final class QrScannerFragment_MembersInjector implements MembersInjector<QrScannerFragment> {
  /**
   * Field names don't follow the target fields: scannerProvider feeds permissionHelper,
   * presenterProvider feeds barcodeDetector, and stateProvider feeds themeColorsLiveData.
   */
  private final javax.inject.Provider<PermissionHelper2> scannerProvider;
  private final javax.inject.Provider<BarcodeDetector> presenterProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public QrScannerFragment_MembersInjector(javax.inject.Provider<PermissionHelper2> scannerProvider, javax.inject.Provider<BarcodeDetector> presenterProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.scannerProvider = scannerProvider;
    this.presenterProvider = presenterProvider;
    this.stateProvider = stateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only wraps the constructor; the providers are kept, not read, until injectMembers runs.
   */
  public static MembersInjector<QrScannerFragment> create(javax.inject.Provider<PermissionHelper2> scannerProvider, javax.inject.Provider<BarcodeDetector> presenterProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new QrScannerFragment_MembersInjector(scannerProvider, presenterProvider, stateProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QrScannerFragment instance) {
    // Each provider's get runs once per injected fragment, so injecting two fragments asks every
    // provider twice. If one provider throws, the fields after it are not assigned by this call.
    injectScanner(instance, scannerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectState(instance, stateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The setters can be called on their own with a ready value; each one overwrites whatever the
   * field held before.
   */
  public static void injectScanner(QrScannerFragment instance, PermissionHelper2 scanner) {
    instance.permissionHelper = scanner;
  }

  public static void injectPresenter(QrScannerFragment instance, BarcodeDetector presenter) {
    instance.barcodeDetector = presenter;
  }

  public static void injectState(QrScannerFragment instance, LiveData<ThemeColors> state) {
    instance.themeColorsLiveData = state;
  }

  public static void injectViewModelFactory(QrScannerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
