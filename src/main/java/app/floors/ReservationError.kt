/*
 * Typed failures, made Throwables so they can travel inside Result and be rethrown.
 */
package app.floors

sealed class ReservationError : Throwable() {
    object NoFloorInput : ReservationError()
    object MissingInputName : ReservationError()
    object MissingInputValue : ReservationError()
    object MissingInputValues : ReservationError()
    object UnknownError : ReservationError()
}
