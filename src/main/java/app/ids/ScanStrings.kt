package app.ids

/**
 * String resources of the QR scan screen (ScanQrActivity): its two error snackbars, their action
 * and the announcement made when a code is read.
 */
object ScanStrings {
    @JvmField val errorRes = R.string.torvivex_scan_qr_format_error
    @JvmField val actionRes = R.string.torvivex_scan_qr_dismiss
    @JvmField val cardRes = R.string.torvivex_scan_qr_code_read
    @JvmField val networkErrorRes = R.string.torvivex_scan_qr_network_error
}
