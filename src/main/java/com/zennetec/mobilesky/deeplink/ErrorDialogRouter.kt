/*
 * Shows the dialog that matches each deep link or push notification error variant on the given
 * fragment manager, each under its own tag. The dialogs never return values here. The user's
 * choice comes back later through the fragment result that BaseDeepLinkErrorDialog sets on
 * dismiss, with the result type encoded as an ErrorResultType name.
 */
package com.zennetec.mobilesky.deeplink

import androidx.fragment.app.FragmentManager
import notifications.PushNotificationError

class ErrorDialogRouter {

    /**
     * Travels as the constant's name string under KEY_ERROR_RESULT, so renaming a constant changes
     * what receivers see in the bundle. ON_CANCELLED is also the default written before any button
     * is pressed.
     */
    enum class ErrorResultType {
        ON_CANCELLED,
        ON_LOAD_INTERNAL,
        ON_LOAD_EXTERNAL,
        ON_SWITCH_INSTANCE,
        ON_SWITCH_INSTANCE_PUSH_NOTIFICATION
    }

    fun showDeepLinkError(
        deepLinkError: DeepLinkError,
        fragmentManager: FragmentManager
    ) {
        when (deepLinkError) {
            is DeepLinkError.InstanceMismatch -> {
                // Forwards both the inner url and the deep link url. The dialog later returns the
                // first for external opening and the second for opening after a switch.
                InstanceMismatchDialog.newInstance(
                    deepLinkError.innerUrl,
                    deepLinkError.deepLinkUrl,
                    deepLinkError.instanceId,
                    deepLinkError.instanceUrl,
                    deepLinkError.instanceName
                ).show(
                    fragmentManager,
                    INSTANCE_MISMATCH_DEEP_LINK_TAG
                )
            }

            is DeepLinkError.ExternalUrl -> {
                // Only the url is forwarded for an external link.
                OpenUrlDialogFragment.newInstance(deepLinkError.url)
                    .show(
                        fragmentManager,
                        UNIVERSAL_LINKS_EXTERNAL_URL_TAG
                    )
            }
        }
    }

    fun showPushNotificationError(
        pushNotificationError: PushNotificationError,
        fragmentManager: FragmentManager
    ) {
        when (pushNotificationError) {
            is PushNotificationError.OfflineMismatch -> {
                // The offline case carries just the instance name, and its dialog can only report
                // cancellation.
                OfflineModeMismatchDialog
                    .newInstance(pushNotificationError.instanceName)
                    .show(
                        fragmentManager,
                        PUSH_NOTIFICATION_MISMATCH_ON_OFFLINE_MODE
                    )
            }
            is PushNotificationError.InstanceMismatch -> {
                // The notification is passed along so that choosing to switch can hand it back in
                // the result bundle.
                PushNotificationMismatchDialog
                    .newInstance(
                        pushNotificationError.instanceName,
                        pushNotificationError.pushNotification
                    )
                    .show(
                        fragmentManager,
                        PUSH_NOTIFICATION_MISMATCH_TAG
                    )
            }
        }
    }

    companion object {
        /**
         * Each dialog type has a distinct tag, so instances of different types are registered
         * separately in the fragment manager.
         */
        private const val INSTANCE_MISMATCH_DEEP_LINK_TAG = "instance_mismatch_tag"
        private const val UNIVERSAL_LINKS_EXTERNAL_URL_TAG = "universal_links_external_url_tag"
        private const val PUSH_NOTIFICATION_MISMATCH_ON_OFFLINE_MODE = "push_notification_mismatch_on_offline_mode_tag"
        private const val PUSH_NOTIFICATION_MISMATCH_TAG = "push_notification_mismatch_tag"
    }
}
