/*
 * Sends one analytics event when a favorite is opened, carrying the app key, the favorite id and
 * the favorite type.
 */
package app.favorites

import com.zennetec.sdk.analytics.AppseeAnalytics

class FavoritesAnalyticsTracker(private val appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalytics>) {
    fun trackFavoriteOpen(
        screenType: String?,
        favoriteId: String?,
    ) {
        val analyticsParams = linkedMapOf<String, String>().apply {
            // toString() on a null value gives the text "null" rather than failing; for example, a
            // null favoriteId is sent as "null".
            put(AppseeAnalytics.AnalyticsKey.APPLICATION_NAME.keyString, appseeAnalyticsTracker.get()?.appseeKey.toString())
            put(AppseeAnalytics.AnalyticsKey.APPLET_ID.keyString, favoriteId.toString())
            put(AppseeAnalytics.AnalyticsKey.APPLET_TYPE.keyString, screenType.toString())
        }
        appseeAnalyticsTracker.get()?.trackEventWithScreen(
            AppseeAnalytics.AnalyticsEvent.FAVORITE_SCREEN_OPEN.eventString,
            analyticsParams
        )
    }
}
