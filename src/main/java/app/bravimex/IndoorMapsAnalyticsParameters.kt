/*
 * Five screen and scope values that ReservationMapTracker attaches to events.
 */
package app.bravimex

data class IndoorMapsAnalyticsParameters(
  val screenName: String,
  val screenId: String,
  val screenType: String,
  val scopeName: String,
  val scopeId: String
)
