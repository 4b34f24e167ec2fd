/*
 * Dagger factory that builds a QrScannerFragmentViewModel with no dependencies; create hands out
 * one shared factory instance.
 */
package app.barcode;

import com.zennetec.barcode.QrScannerFragmentViewModel;

import dagger.internal.Factory;

public final class BarcodeDecoder_Factory implements Factory<QrScannerFragmentViewModel> {
  @Override
  public QrScannerFragmentViewModel get() {
    return newInstance();
  }

  public static BarcodeDecoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QrScannerFragmentViewModel newInstance() {
    return new QrScannerFragmentViewModel();
  }

  /**
   * The holder class creates the shared instance lazily, on first use of create, under the JVM's
   * class-initialisation guarantees.
   */
  private static final class InstanceHolder {
    private static final BarcodeDecoder_Factory INSTANCE = new BarcodeDecoder_Factory();
  }
}
