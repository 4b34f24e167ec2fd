/*
 * Outcomes of QR parsing and device registration, published through ScanQrViewModel's status.
 */
package app.ids

enum class ScanStatus
{
    QR_FORMAT_ERROR,
    NETWORK_ERROR,
    QR_FORMAT_GOOD,
    NO_ERROR,
    COMPLETE
}
