package com.zennetec.sdk.rest.bodies

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.TimeZone
import com.google.gson.annotations.SerializedName

/**
 ***  UpdateUserConsentBody contains the post data required for the User Consent Update
 */
class UpdateUserConsentBody(
        isUserOptIn: Boolean,
        timestamp: Long?,
        isWashingtonDCAndLater: Boolean) {

    @SerializedName("user_consent") private var analyticsTrackingUserConsent: String? = null
    @SerializedName("consent_date") private var userConsentDate: String? = null

    init {
        // The consent flag is sent as the single letter "Y" or "N", not as a JSON boolean.
        analyticsTrackingUserConsent = if (isUserOptIn) "Y" else "N"

        // No consent date is sent for Washington DC and later
        userConsentDate = if (isWashingtonDCAndLater) null else getIso8601Date(timestamp)
    }

    // Converts the Epoch time into standard <yyyy-MM-dd>T<HH:mm:ss.SSS>Z format.

    @SuppressLint("SimpleDateFormat")
    fun getIso8601Date(dateInMilliSeconds: Long?): String? {
        // Stays null when no timestamp is given, so a null epoch yields a null consent date.
        var iSO8601String: String? = null
        if (null != dateInMilliSeconds) {
            // A new formatter per call, because SimpleDateFormat keeps mutable state and is not
            // thread-safe.
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // Forced to UTC so the literal 'Z' suffix is accurate; 0L formats as
            // 1970-01-01T00:00:00.000Z.
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
            iSO8601String = dateFormatter.format(dateInMilliSeconds)
        }
        return iSO8601String
    }
}
