package app.barcode

/**
 * Callback for the text decoded from a scanned code.
 */
interface QrCodeListener {
    /**
     * Called when a QR Code is scanned.
     *
     * @param qrCode The qr code content
     */
    fun onQrCodeScanned(qrCode: String)
}
