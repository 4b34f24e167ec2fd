/*
 * Reports reservation map events to the analytics tracker from the provider, attaching five screen
 * and scope values supplied through setParameters. setParameters must run before the first
 * trackReservationEvent that finds a tracker, because buildParams reads the lateinit fields and
 * throws UninitializedPropertyAccessException if any is unset. Later setParameters calls replace
 * all five values for subsequent events.
 */
package app.bravimex

import app.res.FlagHolder
import com.zennetec.sdk.analytics.AppseeAnalytics
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler

class ReservationMapTracker(
  private val appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalytics>,
  private val buildConfigWrapper: FlagHolder,
  private val indoorMapLogger: MapEventHandler
) : ReservationBraviMex {

  private lateinit var screenName: String
  private lateinit var screenId: String
  private lateinit var screenType: String
  private lateinit var scopeName: String
  private lateinit var scopeId: String

  private fun buildParams(): Map<String, Any> {
    return mapOf(
      AppseeAnalytics.AnalyticsKey.SCREEN_NAME.keyString to screenName,
      AppseeAnalytics.AnalyticsKey.SCREEN_ID.keyString to screenId,
      AppseeAnalytics.AnalyticsKey.SCREEN_TYPE.keyString to screenType,
      AppseeAnalytics.AnalyticsKey.SCOPE_NAME.keyString to scopeName,
      AppseeAnalytics.AnalyticsKey.SCOPE_ID.keyString to scopeId
    )
  }

  override fun setParameters(parameters: IndoorMapsAnalyticsParameters) {
    screenName = parameters.screenName
    screenId = parameters.screenId
    screenType = parameters.screenType
    scopeName = parameters.scopeName
    scopeId = parameters.scopeId
  }

  override fun trackReservationEvent(event: ReservationMapEvent) {
    timber.log.Timber.Forest.d("MapReservationsAppSee - Event | ${event.eventName.eventString}")
    val appseeTracker = appseeAnalyticsTracker.get()

    if (appseeTracker == null) {
      val e = IllegalStateException("Appsee tracker should not be null")
      indoorMapLogger.handle(IndoorMapLogEvent.Error(e))
      // A missing tracker is always logged, but it is rethrown only when the flag is true; in both
      // cases buildParams is never reached.
      if (buildConfigWrapper.flag) {
        throw e
      }
    } else {
      // Unlike FentelinMapTracker, no caller properties are merged, so the map holds exactly the
      // five keys.
      val map = buildParams()
      appseeTracker.trackEventWithScreen(event.eventName.eventString, map)
      timber.log.Timber.Forest.d("MapReservationsAppSee params: $map")
    }
  }
}
