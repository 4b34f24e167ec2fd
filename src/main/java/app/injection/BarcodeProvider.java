/*
 * Static bridge that asks BarcodeModule's companion to pick a BarcodeDetector through the given
 * selector and fails with a NullPointerException when none is returned.
 */
package app.injection;

import app.barcode.BarcodeDetectorSelector;
import com.zennetec.barcode.BarcodeDetector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BarcodeProvider {
  public static BarcodeDetector provideBarcodeScanner(BarcodeDetectorSelector selector) {
    return Preconditions.checkNotNullFromProvides(BarcodeModule.Companion.provideBarcodeDetector(selector));
  }
}
