/*
 * Turns a chosen phone action into a PhoneIntentResult: dialing is tracked and built as a dial
 * intent, and any other action as an SMS intent. An MAM block thrown by the factory, or an intent
 * that no installed activity can handle, becomes the matching Failure.
 */
package app.phone

import android.content.Intent
import android.content.pm.PackageManager
import app.docviewer.PhoneOptionsDialog
import app.res.OfflineModeManager
import javax.inject.Provider
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.general.Phone

class PhoneIntentLauncher(
    private val appseeAnalyticsTracker: Provider<AppseeAnalytics>,
    private val offlineModeTracker: OfflineModeManager,
    private val intentFactory: IntentFactory,
    private val packageManager: PackageManager
) {

    /**
     * Tracks the phone call action on a record screen.
     */
    private fun trackDialAction() {
        // If the provider yields null, tracking is skipped.
        appseeAnalyticsTracker.get()
            ?.trackPhoneCall(
                isOfflineMode = offlineModeTracker.isOffline,
                screenType = AppseeAnalytics.ScreenType.RECORD
            )
    }

    fun resolveIntent(selectedOption: PhoneOptionsDialog.PhoneAction, phone: Phone): PhoneIntentResult {
        val intent: Intent? = try {
            if (PhoneOptionsDialog.PhoneAction.DIAL_NUMBER == selectedOption) {
                // Tracking runs before the intent is built, so a dial attempt is counted even when
                // it ends blocked or unhandled.
                trackDialAction()
                intentFactory.dialPhoneIntent(phone)
            } else {
                intentFactory.smsIntent(phone)
            }
        } catch (e: IntentFactory.MAMBlockedException) {
            return PhoneIntentResult.Failure.MamBlocked
        }

        // A null intent from the factory also ends as NoHandlerFound.
        return if (intent?.resolveActivity(packageManager) != null) {
            PhoneIntentResult.StartActivity(intent)
        } else {
            PhoneIntentResult.Failure.NoHandlerFound
        }
    }
}
