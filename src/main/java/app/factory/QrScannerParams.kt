package app.factory

/**
 * The QR scanner settings BarcodeParamsSyncer takes from the server properties and saves in
 * [ParamsRepository].
 */
data class QrScannerParams(
    val shouldOptimizeResolution: Boolean,
    val shouldZoomCamera: Boolean,
    val barcodeDetectorType: String,
    val barcodeDetectorLicense: String,
)
