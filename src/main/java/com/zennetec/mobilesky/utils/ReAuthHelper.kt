/*
 * Decides from a write-back action's redirection whether it needs re-authentication ("required" or
 * "required-single-use", ignoring case), maps failed calls to a ReAuthFailureReason, and sends
 * analytics events for re-auth taps, successes and failures. reAuthInProgress is set by callers
 * and read only by processReAuth and trackReAuthButtonTap, which skip the single-use shortcut and
 * the tap event while it is true.
 */
package com.zennetec.mobilesky.utils

import app.core2.ServiceNowManager
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.responces.AlertResponse
import retrofit2.HttpException

class ReAuthHelper(private val serviceNow: ServiceNowManager) {

    var reAuthInProgress: Boolean = false
    var writeBackAction: ActionManager.WriteBackAction? = null

    /**
     * Example: single-use while no re-auth is in progress clears caches and returns true;
     * "REQUIRED" with no connectivity stores instanceName in reAuthToken and returns false;
     * "required" with connectivity returns true; a missing value returns false.
     */
    fun processReAuth(writeBackAction: ActionManager.WriteBackAction): Boolean {
        if (!this.reAuthInProgress && isSingleUseReAuth(writeBackAction)) {
            serviceNow.clearCaches()
            return true
        }

        val requiresReAuth = requiresReAuth(writeBackAction)
        // Here having no session means only that ServiceNowManager reports no connectivity.
        if (requiresReAuth && hasNoSession()) {
            writeBackAction.reAuthToken = serviceNow.instanceName
            return false
        }

        return requiresReAuth
    }

    private fun hasNoSession(): Boolean = !serviceNow.hasConnectivity()

    private fun isSingleUseReAuth(writeBackAction: ActionManager.WriteBackAction): Boolean {
        val action = writeBackAction.redirection
        return "required-single-use".equals(action?.reauthenticate, ignoreCase = true)
    }

    fun requiresReAuth(writeBackAction: ActionManager.WriteBackAction): Boolean {
        val action = writeBackAction.redirection
        return "required".equals(action?.reauthenticate, ignoreCase = true) ||
                "required-single-use".equals(action?.reauthenticate, ignoreCase = true)
    }

    /**
     * Applies the same cache clearing as the single-use branch of processReAuth, for callers that
     * handle that case themselves.
     */
    fun consumeSingleUseReAuth(writeBackAction: ActionManager.WriteBackAction) {
        if (isSingleUseReAuth(writeBackAction)) {
            serviceNow.clearCaches()
        }
    }

    /**
     * Only an HTTP 400 with a non-empty Reauth-Status-Code header counts as a re-auth failure:
     * "-4" maps to the user-mismatch reason and any other value to RE_AUTH_FAILED. Every other
     * error, including a 400 without the header, gives ACTION_FAILED.
     */
    fun toReAuthResult(error: Throwable): ReAuthFailureReason {
        when (error) {
            is HttpException -> {
                if (error.code() == 400) {
                    val reAuthElements = error.response()?.headers()?.get(REAUTH_STATUS_CODE)
                    if (!reAuthElements.isNullOrEmpty()) {
                        return if (reAuthElements == RE_AUTH_FAILED_USER_MISMATCH) {
                            ReAuthFailureReason.RE_AUTH_FAILED_USER_MISMATCH
                        } else {
                            ReAuthFailureReason.RE_AUTH_FAILED
                        }
                    }
                }
            }
            else -> {}
        }
        return ReAuthFailureReason.ACTION_FAILED
    }

    fun trackReAuthButtonTap(writeBackAction: ActionManager.WriteBackAction) {
        // The tap event is sent only when re-auth is required and not already in progress; a null
        // config sends nothing.
        if (!this.reAuthInProgress && requiresReAuth(writeBackAction)) {
            val eventValues = hashMapOf<String, String>()
            eventValues[AppseeAnalytics.AnalyticsKey.BUTTON_NAME.keyString] =
                writeBackAction.redirection.title
            serviceNow.config?.trackEventWithScreen(
                AppseeAnalytics.AnalyticsEvent.RE_AUTHENTICATION_BUTTON_TAPPED.eventString,
                eventValues
            )
        }
    }

    fun trackReAuthSuccess(
        writeBackAction: ActionManager.WriteBackAction,
        alertResponse: AlertResponse
    ) {
        if (requiresReAuth(writeBackAction)) {
            // Uses the first alert's body as the description, or an empty string when there are no
            // alerts or the body is null.
            val contentDesc = alertResponse.alerts.getOrNull(0)?.body.orEmpty()
            val eventValues = hashMapOf<String, String>()
            eventValues[AppseeAnalytics.AnalyticsKey.BUTTON_NAME.keyString] =
                writeBackAction.redirection.title
            eventValues[AppseeAnalytics.AnalyticsKey.RESPONSE.keyString] =
                AppseeAnalytics.Outcome.SUCCESS.value
            eventValues[AppseeAnalytics.AnalyticsKey.DESCRIPTION.keyString] =
                contentDesc
            serviceNow.config?.trackEventWithScreen(
                eventName = AppseeAnalytics.AnalyticsEvent.RE_AUTHENTICATION_ACTION_EXECUTED.eventString,
                properties = eventValues
            )
        }
    }

    fun trackReAuthFailure(
        writeBackAction: ActionManager.WriteBackAction,
        errorDescription: String
    ) {
        if (requiresReAuth(writeBackAction)) {
            val eventValues = hashMapOf<String, String>()
            eventValues[AppseeAnalytics.AnalyticsKey.BUTTON_NAME.keyString] =
                writeBackAction.redirection.title
            eventValues[AppseeAnalytics.AnalyticsKey.RESPONSE.keyString] =
                AppseeAnalytics.Outcome.FAILURE.value
            eventValues[AppseeAnalytics.AnalyticsKey.DESCRIPTION.keyString] = errorDescription
            serviceNow.config?.trackEventWithScreen(
                eventName = AppseeAnalytics.AnalyticsEvent.RE_AUTHENTICATION_ACTION_EXECUTED.eventString,
                properties = eventValues
            )
        }
    }

    companion object {
        private const val REAUTH_STATUS_CODE = "Reauth-Status-Code"
        private const val RE_AUTH_FAILED_USER_MISMATCH = "-4"
    }
}
