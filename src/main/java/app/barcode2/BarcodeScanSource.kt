package app.barcode2

/**
 * The source of a barcode scan: built-in camera or external scanner
 */
enum class BarcodeScanSource {
    /**
     * Built-in device camera.
     */
    Camera,
    /**
     * External scanner, such as one sending tab keys.
     */
    External,
}
