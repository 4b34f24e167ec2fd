package app.barcode2

/**
 * Modes for barcode scanning behavior
 */
enum class BarcodeScanMode {
    /**
     * One barcode per scan.
     */
    Single,

    /**
     * Several barcodes per scan.
     */
    Multi,

    /**
     * Grouped barcode scanning.
     */
    Group,
}
