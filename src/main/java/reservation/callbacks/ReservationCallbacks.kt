/*
 * Declares the cancel and confirm handlers that implementers must provide.
 */
package reservation.callbacks

interface ReservationCallbacks {
    fun onCancel()

    fun onConfirm()
}
