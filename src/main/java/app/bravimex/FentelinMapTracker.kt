package app.bravimex

import app.res.FlagHolder
import com.zennetec.sdk.analytics.AppseeAnalytics
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler

class FentelinMapTracker(
  private val appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalytics>,
  private val buildConfigWrapper: FlagHolder,
  private val indoorMapLogger: MapEventHandler
) : FentelinBraviMex {

  /**
   * Read once at construction; if the tracker is absent then, every field stays an empty string
   * for this object's lifetime.
   */
  private val screenName = appseeAnalyticsTracker.get()?.instanceId.orEmpty()
  private val screenId = appseeAnalyticsTracker.get()?.sessionScreen.orEmpty()
  private val screenType = appseeAnalyticsTracker.get()?.previousScreen.orEmpty()
  private val scopeName = appseeAnalyticsTracker.get()?.appName.orEmpty()
  private val scopeId = appseeAnalyticsTracker.get()?.appScope.orEmpty()

  private fun buildParams(): Map<String, Any> {
    return mapOf(
      AppseeAnalytics.AnalyticsProperty.SCREEN_NAME.key to screenName,
      AppseeAnalytics.AnalyticsProperty.SCREEN_ID.key to screenId,
      AppseeAnalytics.AnalyticsProperty.SCREEN_TYPE.key to screenType,
      AppseeAnalytics.AnalyticsProperty.SCOPE_NAME.key to scopeName,
      AppseeAnalytics.AnalyticsProperty.SCOPE_ID.key to scopeId
    )
  }

  /**
   * A missing tracker is logged, rethrown only when the flag is set, and the event is otherwise
   * dropped.
   */
  override fun trackEvent(event: FentelinMapEvent, properties: Map<String, Any>) {
    timber.log.Timber.Forest.a("MapFentelinAppsee - Event | ${event.eventName.eventString}")
    val appseeTracker = appseeAnalyticsTracker.get()

    if (appseeTracker == null) {
      val e = IllegalStateException("Appsee tracker should not be null")
      indoorMapLogger.handle(IndoorMapLogEvent.Error(e))
      if (buildConfigWrapper.flag) {
        throw e
      }
    } else {
      // Caller properties are added last, so a key matching a screen or scope key replaces the
      // built-in value.
      val map = buildParams() + properties
      appseeTracker.trackEventWithScreen(event.eventName.eventString, map)
      timber.log.Timber.Forest.a("MapFentelinAppsee params: $map")
    }
  }
}
