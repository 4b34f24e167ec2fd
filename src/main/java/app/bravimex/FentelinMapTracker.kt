/*
 * Reports Fentelin map events to the analytics tracker from the provider, adding five screen and
 * scope values to each event. Those values are read once, at construction, and become empty
 * strings if the provider yields null at that moment. Each trackEvent call fetches the tracker
 * again, so events can still be sent later, though with empty screen fields.
 */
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

  private val screenName = appseeAnalyticsTracker.get()?.getInstanceId().orEmpty()
  private val screenId = appseeAnalyticsTracker.get()?.getSessionScreen().orEmpty()
  private val screenType = appseeAnalyticsTracker.get()?.getPreviousScreen().orEmpty()
  private val scopeName = appseeAnalyticsTracker.get()?.appName.orEmpty()
  private val scopeId = appseeAnalyticsTracker.get()?.appScope.orEmpty()

  private fun buildParams(): Map<String, Any> {
    return mapOf(
      AppseeAnalytics.AnalyticsKey.SCREEN_NAME.keyString to screenName,
      AppseeAnalytics.AnalyticsKey.SCREEN_ID.keyString to screenId,
      AppseeAnalytics.AnalyticsKey.SCREEN_TYPE.keyString to screenType,
      AppseeAnalytics.AnalyticsKey.SCOPE_NAME.keyString to scopeName,
      AppseeAnalytics.AnalyticsKey.SCOPE_ID.keyString to scopeId
    )
  }

  override fun trackEvent(event: FentelinMapEvent, properties: Map<String, Any>) {
    timber.log.Timber.Forest.d("MapFentelinAppsee - Event | ${event.eventName.eventString}")
    val appseeTracker = appseeAnalyticsTracker.get()

    if (appseeTracker == null) {
      val e = IllegalStateException("Appsee tracker should not be null")
      indoorMapLogger.handle(IndoorMapLogEvent.Error(e))
      // A missing tracker is always logged, but it is rethrown only when the flag is true.
      if (buildConfigWrapper.flag) {
        throw e
      }
    } else {
      // Caller properties win on key clashes: passing the SCREEN_NAME key replaces the cached
      // screen name.
      val map = buildParams() + properties
      appseeTracker.trackEventWithScreen(event.eventName.eventString, map)
      timber.log.Timber.Forest.d("MapFentelinAppsee params: $map")
    }
  }
}
