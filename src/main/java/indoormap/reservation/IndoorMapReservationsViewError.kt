/*
 * The error kinds the renderer maps to its own fragment and view.
 */
package indoormap.reservation

enum class IndoorMapReservationsViewError {
	IndoorMapError,
	NoReservableItems
}
