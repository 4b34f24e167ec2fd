/*
 * Turns one CrossInstanceData payload into a single InstanceSwitchAction. resolve dispatches on
 * the variant: deep links look up a stored environment by instance URL, and notifications look one
 * up through the notification's instanceId. If an environment is found while ServiceNowManager
 * reports syncing, the result is OfflineError. Otherwise it is a switch action whose
 * InstanceSwitchReason carries the environment and the intents to replay. A missing environment
 * gives NoOpAction for deep links or UnknownInstanceAction for notifications, and a null
 * notification gives NoNotificationAction.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core

import app.barcode.sync.EnvironmentRepository
import app.core2.ServiceNowManager
import com.zennetec.sdk.auth.InstanceSwitchReason
import com.zennetec.sdk.rest.models.notifications.PushNotification

/**
 * Resolver for handling cross-instance navigation decisions.
 *
 * This class analyzes different types of cross-instance data (deep links and push notifications)
 * and determines the appropriate action to take for instance switching, validation, and error handling.
 */
internal class InstanceSwitchResolver(
    private val serviceNow: ServiceNowManager,
    private val environmentRepository: EnvironmentRepository,
) {
    /**
     * FailureAction groups NoOpAction, UnknownInstanceAction and OfflineError, so callers can
     * handle them with one branch; NoNotificationAction is deliberately outside that group.
     */
    sealed interface InstanceSwitchAction {
        sealed interface FailureAction : InstanceSwitchAction
        object NoNotificationAction : InstanceSwitchAction
        object NoOpAction : FailureAction
        object UnknownInstanceAction : FailureAction
        data class OfflineError(val instanceNickname: String) : FailureAction
        /**
         * The shared base gives both switch actions an instanceId and a nickname, which callers
         * can read without knowing which kind of switch it is.
         */
        sealed class InstanceSwitchBaseAction(
            val instanceId: String,
            val instanceNickname: String,
        ) : InstanceSwitchAction

        class DeepLinkSwitchAction(
            instanceId: String,
            instanceNickname: String,
            val instanceSwitchReason: InstanceSwitchReason.DeepLink,
        ) : InstanceSwitchBaseAction(instanceId, instanceNickname)

        /**
         * The instanceId passed to the base class comes from pushNotification.instanceId, not from
         * a separate parameter.
         */
        class NotificationSwitchAction(
            instanceNickname: String,
            val pushNotification: PushNotification,
            val instanceSwitchReason: InstanceSwitchReason.Notification,
        ) : InstanceSwitchBaseAction(pushNotification.instanceId, instanceNickname)
    }

    /**
     * If either the URL lookup or toEnvironmentModel yields null, the result is NoOpAction. The
     * syncing check runs only after an environment is found, so an unknown URL during a sync still
     * gives NoOpAction rather than OfflineError.
     */
    private fun buildDeepLinkAction(data: CrossInstanceData.DeepLinkData): InstanceSwitchAction {
        return environmentRepository
            .findStoredEnvironment(data.instanceUrl)
            ?.toEnvironmentModel()
            ?.let { environmentModel ->
                if (serviceNow.isSyncing()) {
                    InstanceSwitchAction.OfflineError(data.instanceNickname)
                } else {
                    // The reason takes its name, url, SSO and local-login settings from the stored
                    // environment model, while the action's id and nickname come from the link
                    // data.
                    InstanceSwitchAction.DeepLinkSwitchAction(
                        instanceId = data.instanceId,
                        instanceNickname = data.instanceNickname,
                        instanceSwitchReason = InstanceSwitchReason.DeepLink(
                            instanceName = environmentModel.name,
                            instanceUrl = environmentModel.url,
                            forceSsoId = environmentModel.forceSsoId,
                            forceLocalLogin = environmentModel.isForceLocalLogin,
                            environmentModel = environmentModel,
                            deepLinkIntentList = data.intentList,
                        ),
                    )
                }
            } ?: InstanceSwitchAction.NoOpAction
    }

    /**
     * The checks run in nested order: a null notification gives NoNotificationAction, no
     * environment matching the instanceId gives UnknownInstanceAction, and a sync in progress
     * gives OfflineError.
     */
    private fun buildPushNotificationAction(data: CrossInstanceData.PushNotificationData): InstanceSwitchAction {
        return data.notification
            ?.let { notification ->
                environmentRepository
                    .findEnvironmentByName(notification.instanceId)
                    ?.let { environmentModel ->
                        if (serviceNow.isSyncing()) {
                            InstanceSwitchAction.OfflineError(data.instanceNickname)
                        } else {
                            // refreshLoginStatusOfInstances is always false for notification
                            // switches built here.
                            InstanceSwitchAction.NotificationSwitchAction(
                                instanceNickname = data.instanceNickname,
                                pushNotification = notification,
                                instanceSwitchReason = InstanceSwitchReason.Notification(
                                    environmentModel = environmentModel,
                                    refreshLoginStatusOfInstances = false,
                                    intentList = data.intentList,
                                ),
                            )
                        }
                    } ?: InstanceSwitchAction.UnknownInstanceAction
            } ?: InstanceSwitchAction.NoNotificationAction
    }

    /**
     * The when has no else branch because CrossInstanceData is sealed, so adding a new variant
     * forces a matching branch here.
     */
    fun resolve(crossInstanceData: CrossInstanceData): InstanceSwitchAction {
        return when (crossInstanceData) {
            is CrossInstanceData.DeepLinkData -> buildDeepLinkAction(crossInstanceData)
            is CrossInstanceData.PushNotificationData -> buildPushNotificationAction(crossInstanceData)
        }
    }
}
