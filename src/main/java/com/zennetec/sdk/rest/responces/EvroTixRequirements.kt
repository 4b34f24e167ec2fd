/*
 * Models the tracking-consent settings from a JSON response and works out from them whether
 * tracking is on or off. The usage status overrides consent: the consent value decides only when
 * the status resolves to BY_TRACKING_CONSENT.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class EvroTixRequirements(
    @SerializedName(value = ("TrackingConsent"))
    var trackingConsent: Consent?,
    @SerializedName(value = "ConsentText")
    var consentText: String?,
    @SerializedName(value = "SessionUsageTrackingStatus")
    private var _usageTrackingStatus: UsageTrackingStatus?,
    @SerializedName(value = "TrackingConsentSource")
    var trackingConsentSource: TrackingConsentSource?,
    var timestamp: Long = 0
) {

    /**
     * Gson maps each constant from the string in its SerializedName, for example "ExplicitOptIn"
     * to EXPLICIT_OPT_IN.
     */
    enum class Consent {
        @SerializedName(value = "Disabled") DISABLED,
        @SerializedName(value = "BasicTracking") BASIC_TRACKING,
        @SerializedName(value = "NoConsentRequired") NO_CONSENT_REQUIRED,
        @SerializedName(value = "Notice") NOTICE,
        @SerializedName(value = "ExplicitOptIn") EXPLICIT_OPT_IN,
        @SerializedName(value = "EssentialTracking") ESSENTIAL_TRACKING
    }

    enum class UsageTrackingStatus {
        @SerializedName(value = "ByTrackingConsent") BY_TRACKING_CONSENT,
        @SerializedName(value = "Allowed") ALLOWED,
        @SerializedName(value = "Disallowed") DISALLOWED
    }

    enum class TrackingConsentSource {
        @SerializedName(value = "System") SYSTEM,
        @SerializedName(value = "User") USER
    }

    /**
     * A missing status falls back to BY_TRACKING_CONSENT, so a null in the response lets the
     * consent value decide.
     */
    val usageTrackingStatus: UsageTrackingStatus
        get() = _usageTrackingStatus ?: UsageTrackingStatus.BY_TRACKING_CONSENT

    /**
     * DISABLED and BASIC_TRACKING disable tracking only while consent decides; an ALLOWED usage
     * status keeps it on.
     */
    fun isTrackingDisabled(): Boolean =
        usageTrackingStatus == UsageTrackingStatus.DISALLOWED ||
                isUsageBYTrackingConsent() && (trackingConsent == Consent.DISABLED ||
                trackingConsent == Consent.BASIC_TRACKING)

    /**
     * This is not the inverse of isTrackingDisabled. With BY_TRACKING_CONSENT and consent NOTICE,
     * EXPLICIT_OPT_IN, ESSENTIAL_TRACKING or null, both return false. Because && binds tighter
     * than ||, ALLOWED on its own is enough.
     */
    fun isTrackingEnable(): Boolean =
        usageTrackingStatus == UsageTrackingStatus.ALLOWED ||
                isUsageBYTrackingConsent() && trackingConsent == Consent.NO_CONSENT_REQUIRED

    fun isUsageBYTrackingConsent(): Boolean =
        usageTrackingStatus == null || usageTrackingStatus == UsageTrackingStatus.BY_TRACKING_CONSENT
}
