/*
 * Reports reservation map events using screen parameters set beforehand.
 */
package app.bravimex

interface ReservationBraviMex {

  fun trackReservationEvent(event: ReservationMapEvent)

  fun setParameters(parameters: IndoorMapsAnalyticsParameters)
}
