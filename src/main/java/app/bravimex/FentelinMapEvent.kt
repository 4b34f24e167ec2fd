/*
 * Lists the map and directions events that can be reported, each constant wrapping the analytics
 * event of the same name; FentelinMapTracker sends that event's eventString as the reported name.
 */
package app.bravimex

import com.zennetec.sdk.analytics.AppseeAnalytics

enum class FentelinMapEvent(val eventName: AppseeAnalytics.AnalyticsEvent) {
  FENTELIN_MAP_OPEN(AppseeAnalytics.AnalyticsEvent.FENTELIN_MAP_OPEN),
  FENTELIN_ROUTE_OVERVIEW_OPEN(AppseeAnalytics.AnalyticsEvent.FENTELIN_ROUTE_OVERVIEW_OPEN),
  FENTELIN_VIEW_STEPS_TAP(AppseeAnalytics.AnalyticsEvent.FENTELIN_VIEW_STEPS_TAP),
  FENTELIN_MAP_CLOSE(AppseeAnalytics.AnalyticsEvent.FENTELIN_MAP_CLOSE),
  FENTELIN_START_DIRECTIONS_TAP(AppseeAnalytics.AnalyticsEvent.FENTELIN_START_DIRECTIONS_TAP),
  FENTELIN_END_DIRECTIONS_TAP(AppseeAnalytics.AnalyticsEvent.FENTELIN_END_DIRECTIONS_TAP),
  FENTELIN_BOTTOM_DRAWER_BUTTON(AppseeAnalytics.AnalyticsEvent.FENTELIN_BOTTOM_DRAWER_BUTTON)
}
