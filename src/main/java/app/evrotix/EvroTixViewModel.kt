/*
 * Reads analytics consent state from the SDK session and pushes the user's choice back to it.
 * refreshAppseeState fills the two flags. saveUserConsent replaces the consent flag and calls
 * updateEvroTix, which sends the choice through the consent helper on San Diego or later
 * environments and sets the opt level directly on older ones.
 */
package app.evrotix

import androidx.lifecycle.ViewModel
import app.core2.ServiceNowManager
import javax.inject.Provider
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.analytics.EvroTixManager
import com.zennetec.sdk.analytics.AnalyticsManager as AppseeSession
import com.zennetec.sdk.analytics.OptLevel
import logging.Logger2
import io.reactivex.rxjava3.functions.Consumer

class EvroTixViewModel(
    private val appseeTrackerProvider: Provider<AppseeAnalytics>,
    private val serviceNow: ServiceNowManager
) : ViewModel() {
    /**
     * Holds the result of isConsentPromptNeeded(false) from the last refresh.
     */
    private var appseeEnabled: Boolean = false

    private var consented: Boolean = false

    val isAppseeEnabled: Boolean
        get() = appseeEnabled

    fun refreshAppseeState() {
        val appseeSession: AppseeSession =
            appseeTrackerProvider.get() as AppseeSession
        appseeEnabled = appseeSession.getConsentHelper().isConsentPromptNeeded(false)
        // True when the environment is San Diego or later and the opt level is already FULL, or
        // when no prompt is needed at all.
        consented =
            (serviceNow.getEnvironmentInfo().isSanDiegoOrLater() && appseeSession.getAnalyticsOpt() == OptLevel.FULL) || !appseeEnabled
    }

    fun saveUserConsent(isUserConsented: Boolean?) {
        val userSysId: String? = serviceNow.getPropertiesOrNull()?.userSysId
        val analyticsInstanceId: String? =
            serviceNow.uploadComponent?.getAnalyticsInstanceId()
        // Without both ids nothing is sent to the SDK, and only an error is logged.
        if (userSysId != null && analyticsInstanceId != null) {
            // A null choice keeps the current flag, and that value is then re-sent.
            consented = isUserConsented ?: consented
            updateEvroTix()
        } else {
            Logger2.AppLogger.error("Could not save appsee analytics opt")
        }
    }

    private fun updateEvroTix() {
        if (serviceNow.getEnvironmentInfo().isSanDiegoOrLater()) {
            val appseeSession: AppseeSession? =
                appseeTrackerProvider.get() as AppseeSession?
            if (appseeSession != null) {
                val consentHelper: EvroTixManager? = appseeSession.getConsentHelper()
                val single = consentHelper?.updateUserConsent(consented)
                // Subscribing starts the update. Success is ignored and failure is only logged.
                single?.subscribe(
                    ConsentSuccessConsumer,
                    ConsentErrorConsumer
                )
            }
        } else {
            // Older environments get FULL or DISABLED set directly on the tracker.
            applyConsentLevel()
        }
    }

    private fun applyConsentLevel() {
        if (consented) {
            appseeTrackerProvider.get().setAnalyticsOpt(OptLevel.FULL)
        } else if (!consented) {
            appseeTrackerProvider.get().setAnalyticsOpt(OptLevel.DISABLED)
        }
    }

    private object ConsentSuccessConsumer : Consumer<OptLevel> {
        override fun accept(o: OptLevel) {
        }
    }

    private object ConsentErrorConsumer : Consumer<Throwable> {
        override fun accept(o: Throwable) {
            Logger2.AppLogger.error("Unable to update consent")
        }
    }
}
