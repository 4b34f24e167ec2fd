package app.deeplink

import com.zennetec.mobilesky.utils.AppPreferences
import timber.log.Timber

/**
 * This class evaluates and processes the deep link from the install referral
 * For each callback defined in [checkDeeplink] it sends the following parameters:
 * - For onResult the extracted link
 * - For onAppLinkSkipped no parameters
 *
 */
class InstallReferrerChecker constructor(private val referrerClient: com.android.installreferrer.api.InstallReferrerClient, private val appPreferenceManager: AppPreferences) {
    private var resultCallback: ((String) -> Unit)? = null
    private var appLinkSkippedCallback: (() -> Unit)? = null

    /**
     * Fail and Skipped are both passed to onAppLinkSkipped, so Fail's message only shows up in the
     * log.
     */
    interface DeeplinkResult {
        @JvmInline
        value class Success(val uri: String) : DeeplinkResult
        @JvmInline
        value class Fail(val message: String) : DeeplinkResult
        object Skipped : DeeplinkResult
    }

    /**
     * Checks the install referrer API and if the deeplink contains the value {utm_content}, then a setup finished event will occur with
     * the content value. If the referral is not found or the app was opened without a deep link the appLinkSkippedCallback will
     * take place.
     * Note: Referrer should only be checked for the first install, and consumed once.
     *
     * @param onResult calls with the extracted link
     * @param onAppLinkSkipped calls if no utm_content is found
     */
    fun checkDeeplink(onResult: (String) -> Unit, onAppLinkSkipped: () -> Unit) {
        // Callbacks are stored in fields because the referrer result arrives later through the
        // listener; a second call replaces the earlier pair.
        resultCallback = onResult
        appLinkSkippedCallback = onAppLinkSkipped
        // Checks if the first install was consumed (to avoid checking the referral for subsequent app launches)
        // that's how the client is evaluated just once.
        if (appPreferenceManager.consumeAppReferrerFirstInstall()) {
            connect()
        } else {
            notifyResult(DeeplinkResult.Skipped)
        }
    }

    /**
     * Configures the [referrerClient] listener into a service that is dedicated to checking the initial referral deeplink.
     * The client is closed in [notifyResult] once a result is known.
     */
    private fun connect() {
        referrerClient.startConnection(object : com.android.installreferrer.api.InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                Timber.tag("InstallReferrerChecker").d("Referrer Connection code: $responseCode")
                // Only code 0 reads the referrer; any other code is reported as a failure, and
                // failures reach onAppLinkSkipped just like Skipped.
                when (responseCode) {
                    0 -> {
                        // Connection established.
                        val referrerResponse = referrerClient.installReferrer
                        val referrerUrl = referrerResponse.installReferrer
                        val clickTime = referrerResponse.referrerClickTimestampSeconds
                        val installTime = referrerResponse.installBeginTimestampSeconds
                        val instant = referrerResponse.googlePlayInstantParam
                        Timber.tag("InstallReferrerChecker").d(
                            """
                                Referral Url: $referrerUrl
                                Click time: $clickTime
                                Install time: $installTime
                                Instant: $instant
                            """.trimIndent()
                        )
                        val utmContent = extractUtmContent(referrerUrl)
                        when {
                            // An empty value counts as a failure, so only a non-empty utm_content
                            // ever reaches onResult.
                            utmContent.isEmpty() -> {
                                Timber.tag("InstallReferrerChecker").w("Could not find app deeplink from: $referrerUrl")
                                val reason = "Could not find app deeplink from: $referrerUrl"
                                notifyResult(DeeplinkResult.Fail(reason))
                            }
                            else -> {
                                notifyResult(DeeplinkResult.Success(utmContent))
                            }
                        }
                    }
                    else -> {
                        Timber.tag("InstallReferrerChecker").w("App referrer API not supported with response code: $responseCode")
                        val reason = "App referrer API not supported with response code: $responseCode"
                        notifyResult(DeeplinkResult.Fail(reason))
                    }
                }
            }

            // A disconnect is reported as a failure, so onAppLinkSkipped runs and the client is closed.
            override fun onInstallReferrerServiceDisconnected() {
                Timber.tag("InstallReferrerChecker").d("Referrer Service Disconnected")
                notifyResult(DeeplinkResult.Fail("Referrer Service Disconnected"))
            }
        })
    }

    /**
     * Extracts the referrer value from the "utm_content" of the deepLink
     */
    private fun extractUtmContent(referrerString: String?): String {
        // Null and empty referrers both yield an empty string, which connect treats as a failed
        // lookup rather than a success.
        if (referrerString.isNullOrEmpty()) return ""
        // Everything after the first "utm_content=" is returned, including any later parameters;
        // for "a=1&utm_content=x&b=2" the result is "x&b=2".
        val referrers = referrerString.split(
            "utm_content="
        )
        // In case of no utm content available, avoid out of index exceptions and returns empty string
        return if (referrers.size > 1) referrers[1] else ""
    }

    private fun notifyResult(result: DeeplinkResult) {
        // The client is closed before any callback runs, so every result path ends the referrer
        // connection; a callback that checks the referrer again would find it closed.
        referrerClient.endConnection()
        when (result) {
            is DeeplinkResult.Success -> {
                resultCallback?.invoke(result.uri)
            }
            else -> {
                appLinkSkippedCallback?.invoke()
            }
        }
    }
}
