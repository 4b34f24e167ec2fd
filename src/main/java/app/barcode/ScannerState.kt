/*
 * Lists the scanner lifecycle stages, from INIT through setup and running to DESTROYED.
 */
package app.barcode

enum class ScannerState {
    INIT,
    SETUP_START,
    SETUP_WAITING_FOR_INIT,
    SETUP_COMPLETE,
    RUNNING,
    STOPPED,
    DESTROYED
}
