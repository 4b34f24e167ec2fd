package app.barcode

import android.annotation.SuppressLint
import app.factory.ParamsRepository
import dagger.Lazy
import logging.AppLogger
import com.zennetec.barcode.BarcodeDetector
import com.zennetec.barcode.TalrerenBarcodeDetector
import com.zennetec.barcode.MlKitBarcodeDetector

class BarcodeDetectorSelector internal constructor(
        private val googleBarcode: Lazy<MlKitBarcodeDetector>,
        private val qrScannerParamsRepository: ParamsRepository,
        private val talrerenBarcodeDetector: Lazy<TalrerenBarcodeDetector>) {

    /**
     * Chosen lazily on first request and never re-chosen, so later changes to the params have no
     * effect on this instance.
     */
    private lateinit var barcodeDetector: BarcodeDetector

    /**
     * Selects the barcode detector to use based on the configuration from
     * [qrScannerParamsRepository] and
     * sets the [barcodeDetector] object to the selected detector.
     */
    private fun selectDetector() {
        // Matches the raw detector type string exactly, so a differently cased value falls through
        // to the Google detector.
        barcodeDetector = when (qrScannerParamsRepository.params.detectorType) {
            "TALREREN" -> {
                AppLogger.log("Using Talreren Barcode Detector")
                // Throws if the tracker yields null; there is no fallback to the Google detector.
                talrerenBarcodeDetector.get()!!
            }
            "DEFAULT" -> {
                AppLogger.log("Using Google Barcode Detector")
                googleBarcode.get()!!
            }
            else -> {
                // Any unrecognised or unset detector type ends up with the same detector as
                // "DEFAULT".
                AppLogger.log("Defaulting to Google Barcode Detector")
                googleBarcode.get()!!
            }
        }
    }

    /**
     * Provides the selected barcode detector for use.
     * If the barcode detector has not been initialized yet,
     * it calls [BarcodeDetectorSelector.selectDetector] to set
     * which detector to use.
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun getBarcodeDetector(): BarcodeDetector {
        // This check-then-set is not synchronized, so concurrent first calls may each run
        // selectDetector.
        if (!::barcodeDetector.isInitialized) {
            selectDetector()
        }
        return barcodeDetector
    }
}
