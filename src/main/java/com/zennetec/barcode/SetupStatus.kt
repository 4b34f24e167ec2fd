package com.zennetec.barcode

/**
 * Outcome of setting up a barcode scanner, reported through
 * [BarcodeDetector.DetectorCallback.onStatusChanged].
 */
sealed class SetupStatus {
    /** Setup failed with the scanner's error [code] and a message for the user. */
    class ErrorState(val code: Int, val message: String) : SetupStatus()
}
