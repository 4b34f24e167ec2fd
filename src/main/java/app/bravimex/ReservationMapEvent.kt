/*
 * Lists the reservation map events that can be reported, each constant wrapping the analytics
 * event of the same name; ReservationMapTracker sends that event's eventString as the reported
 * name, with no extra properties.
 */
package app.bravimex

import com.zennetec.sdk.analytics.AppseeAnalytics

enum class ReservationMapEvent(val eventName: AppseeAnalytics.AnalyticsEvent) {
  RESERVATION_MAP_OPEN(AppseeAnalytics.AnalyticsEvent.RESERVATION_MAP_OPEN),
  RESERVATION_MAP_PIN_TAP(AppseeAnalytics.AnalyticsEvent.RESERVATION_MAP_PIN_TAP),
  RESERVATION_MAP_SELECT_SPACES(AppseeAnalytics.AnalyticsEvent.RESERVATION_MAP_SELECT_SPACES),
  RESERVATION_MAP_SWITCH_FLOOR_TAP(AppseeAnalytics.AnalyticsEvent.RESERVATION_MAP_SWITCH_FLOOR_TAP),
  RESERVATION_MAP_SELECTED_SPACES_VIEW_TAP(AppseeAnalytics.AnalyticsEvent.RESERVATION_MAP_SELECTED_SPACES_VIEW_TAP),
  RESERVATION_MAP_DESELECT_SPACES(AppseeAnalytics.AnalyticsEvent.RESERVATION_MAP_DESELECT_SPACES),
  RESERVATION_MAP_CLOSE(AppseeAnalytics.AnalyticsEvent.RESERVATION_MAP_CLOSE)
}
