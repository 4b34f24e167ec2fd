/*
 * Sends notification-related analytics events through an AppseeAnalytics tracker that is fetched
 * from a Provider on every call. Each method first gets the tracker and does nothing when it is
 * null. Otherwise it fills a property map and passes it to trackEventWithScreen with a fixed event
 * name. Tap tracking, disable tracking, screen functions and notification actions are independent
 * entry points, and only system-tray taps and notification actions start the tracker session
 * themselves. The offline-mode manager supplies the offline flag for app-launch and action events.
 */
package app.notifications2

import android.os.Bundle
import app.res.OfflineModeManager
import javax.inject.Provider
import com.zennetec.mobilesky.database.app.NotificationAction
import com.zennetec.sdk.analytics.AnalyticsManager
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.analytics.AppseeAnalytics.AnalyticsEvent
import com.zennetec.sdk.analytics.AppseeAnalytics.AnalyticsKey
import com.zennetec.sdk.analytics.AppseeAnalytics.LaunchSource
import com.zennetec.sdk.analytics.AppseeAnalytics.LaunchType
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.notifications.PushNotification
import java.util.HashMap

/**
 * A class to handle tracking analytics of the notification
 */
class NotificationAnalytics(
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics>,
    private val offlineModeTracker: OfflineModeManager
) {
    /**
     * Sets the version number before starting the session, and each of the two calls fetches the
     * tracker from the provider again.
     */
    fun initAnalytics() {
        appseeAnalyticsTrackerProvider.get()?.setVersionNumber("19.4.0")
        appseeAnalyticsTrackerProvider.get()?.startAppsee()
    }

    /**
     * A system-tray tap counts as an external app launch, so the session is started and launch
     * events are logged before the tap event. For example, a tap from the notification tab with no
     * redirection and a null link sends only TRIGGER "Notification tab" and DEEP_LINK "NA".
     */
    fun trackPushNotificationTap(
        pushNotification: PushNotification,
        source: NotificationSource
    ) {
        appseeAnalyticsTrackerProvider.get()?.run {
            if (source == NotificationSource.SYSTEM_TRAY) {
                startAppsee()
                val appLaunchProperties = HashMap<String, Any>()
                appLaunchProperties[AnalyticsKey.NOTIFICATION.keyString] =
                    pushNotification.mobileRequestId
                trackEventWithScreen(
                    AnalyticsEvent.APP_LAUNCH_EXTERNAL.eventString,
                    appLaunchProperties
                )
                trackAppLaunch(LaunchType.PUSH_NOTIFICATION, offlineModeTracker.isOffline())
                updateScreen(LaunchSource.PUSH_NOTIFICATION.stringValue)
            }
            val properties =
                mutableMapOf<String, Any>(AnalyticsKey.TRIGGER.keyString to source.getString())
            // Redirection fields are added only when a redirection exists, and a null title or id
            // inside it is sent as an empty string rather than left out.
            pushNotification.redirection?.let {
                properties[AnalyticsKey.REDIRECTION_TITLE.keyString] = it.title ?: ""
                it.destination?.let { destination ->
                    properties[AnalyticsKey.DOCUMENT_ID.keyString] = destination.documentId ?: ""
                    properties[AnalyticsKey.ITEM_ID.keyString] = destination.itemId ?: ""
                }
            }
            properties[AnalyticsKey.DEEP_LINK.keyString] = pushNotification.link ?: "NA"
            trackEventWithScreen(AnalyticsEvent.PUSH_NOTIFICATION_TAPPED.eventString, properties)
        }
    }

    /**
     * The name is added to the given map in place. The default is a new HashMap on each call, so a
     * caller that passes its own map sees the added key afterwards.
     */
    fun trackIndividualNotificationDisabled(
        notificationName: String,
        properties: MutableMap<String, Any> = HashMap()
    ) {
        appseeAnalyticsTrackerProvider.get()?.run {
            properties[AnalyticsKey.NOTIFICATION_NAME.keyString] = notificationName
            trackEventWithScreen(AnalyticsEvent.INDIVIDUAL_NOTIFICATION_DISABLED.eventString, properties)
        }
    }

    fun trackAllNotificationsDisabled(properties: MutableMap<String, Any> = HashMap()) {
        appseeAnalyticsTrackerProvider.get()?.run {
            trackEventWithScreen(AnalyticsEvent.ALL_NOTIFICATIONS_DISABLED.eventString, properties)
        }
    }

    /**
     * Forwards to trackLocalNotificationTap with a fresh property map.
     */
    fun handleLocalNotificationTap(extras: Bundle?) {
        trackLocalNotificationTap(extras)
    }

    fun trackLocalNotificationTap(
        extras: Bundle?,
        properties: MutableMap<String, Any> = HashMap()
    ) {
        val appseeA = appseeAnalyticsTrackerProvider.get()
        // Only a cache-expiry screen source is tracked. Null extras, a missing key, any other
        // source value or a null tracker record nothing.
        if (extras != null && appseeA != null) {
            extras.getString("key_screen_source")?.let {
                if (it == "FLAG_CACHE_EXPIRY_NOTIFICATION") {
                    properties[AnalyticsKey.LOCAL_NOTIFICATION_TYPE.keyString] =
                        AppseeAnalytics.OfflineCacheStatus.CACHE_EXPIRED.value
                    appseeA.trackEventWithScreen(
                        AnalyticsEvent.LOCAL_NOTIFICATION_TAPPED.eventString,
                        properties
                    )
                }
            }
        }
    }

    fun trackScreenFunctionTap(event: NotificationScreenFunction) {
        appseeAnalyticsTrackerProvider.get()?.run {
            val properties: MutableMap<String, Any> = HashMap()
            properties[AnalyticsKey.FUNCTION_NAME.keyString] = event.getEventName()
            trackEventWithScreen(
                AnalyticsEvent.NOTIFICATION_SCREEN_FUNCTION_TAP.eventString,
                properties
            )
        }
    }

    /**
     * Forwards with a new empty property map, so only the fields set below are sent.
     */
    fun trackNotificationAction(notificationAction: NotificationAction, status: Boolean) {
        sendNotificationAction(notificationAction, status)
    }

    /**
     * Each optional field is added only when it is non-null, so the event carries only what the
     * action and its push notification provide, while status and offline mode are always set. With
     * status false, the default, ACTION_STATUS is ERROR. Like the other methods, it writes into
     * the caller's map.
     */
    fun sendNotificationAction(
        notificationAction: NotificationAction,
        status: Boolean = false,
        analyticsProperties: MutableMap<String, Any> = HashMap()
    ) {
        appseeAnalyticsTrackerProvider.get()?.run {
            setVersionNumber("19.4.0")
            startAppsee()

            notificationAction.pushNotification?.let {
                it.instanceName?.let { instanceName ->
                    analyticsProperties[AnalyticsManager.AnalyticsProperty.INSTANCE_NAME.keyString] =
                        instanceName
                }
            }

            notificationAction.pushNotification?.let {
                it.instanceId?.let { instanceId ->
                    analyticsProperties[AnalyticsManager.AnalyticsProperty.INSTANCE_ID.keyString] =
                        instanceId
                }
            }

            notificationAction.label?.let {
                analyticsProperties[AnalyticsKey.ACTION_LABEL.keyString] = it
            }

            // A null foreground flag leaves ACTION_STATE out; true maps to FOREGROUND and false to
            // BACKGROUND.
            notificationAction.foreground?.let {
                if (it) {
                    analyticsProperties[AnalyticsKey.ACTION_STATE.keyString] =
                        AppseeAnalytics.AppLifecycleState.FOREGROUND.stringValue
                } else {
                    analyticsProperties[AnalyticsKey.ACTION_STATE.keyString] =
                        AppseeAnalytics.AppLifecycleState.BACKGROUND.stringValue
                }
            }

            notificationAction.type?.let {
                analyticsProperties[AnalyticsKey.ACTION_TYPE.keyString] = it
            }

            // The redirection title and destination document id are sent under the screen keys
            // here, unlike the tap event, which uses REDIRECTION_TITLE and DOCUMENT_ID.
            notificationAction.pushNotification?.redirection?.let {
                it.title?.let { title ->
                    analyticsProperties[AnalyticsKey.SCREEN_NAME.keyString] = title
                }
            }

            notificationAction.pushNotification?.redirection?.let {
                it.destination?.let { destination ->
                    destination.documentId?.let { documentId ->
                        analyticsProperties[AnalyticsKey.SCREEN_ID.keyString] = documentId
                    }
                }
            }

            if (status) {
                analyticsProperties[AnalyticsKey.ACTION_STATUS.keyString] =
                    AppseeAnalytics.ActionStatus.SUCCESS.stringValue
            } else {
                analyticsProperties[AnalyticsKey.ACTION_STATUS.keyString] =
                    AppseeAnalytics.ActionStatus.ERROR.stringValue
            }

            analyticsProperties[AnalyticsKey.OFFLINE_MODE.keyString] = offlineModeTracker.isOffline()

            trackEventWithScreen(
                AnalyticsEvent.NOTIFICATION_ACTION.eventString,
                analyticsProperties
            )
        }
    }


    /**
     * Where the notification was tapped from
     *
     * @property string The value name that should be sent to the analytics
     */
    enum class NotificationSource(private val string: String) {
        /**
         * These constructor strings are what trackPushNotificationTap sends as the TRIGGER value.
         */
        SYSTEM_TRAY("Push notification"), NOTIFICATION_SCREEN("Notification tab");

        fun getString() = string
    }

    /**
     * Each eventName is sent as the FUNCTION_NAME property by trackScreenFunctionTap.
     */
    enum class NotificationScreenFunction(private val eventName: String) {
        Delete("Delete"),
        DeleteAll("Delete all"),
        MarkAsRead("Mark as read"),
        MarkAsUnread("Mark as unread"),
        MarkAllAsRead("Mark all as read");

        fun getEventName(): String = eventName
    }
}
