package app.injection

import app.barcode.BarcodeDetectorSelector
import com.zennetec.barcode.BarcodeDetector

/**
 * Module that provides barcode scanning dependencies.
 */
abstract class BarcodeModule {
    /**
     * The provider sits in the companion, so it is called without an instance of the abstract
     * module.
     */
    companion object {
        /**
         * Provides [BarcodeDetector] using the factory.
         */
        fun provideBarcodeDetector(barcodeDetectorFactory: BarcodeDetectorSelector): BarcodeDetector {
            // The selector decides which detector is used, and this module just returns that
            // choice.
            return barcodeDetectorFactory.getBarcodeDetector()
        }
    }
}
