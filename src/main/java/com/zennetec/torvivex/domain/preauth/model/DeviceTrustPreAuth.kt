package com.zennetec.torvivex.domain.preauth.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The device-trust part of the pre-auth response: whether device trust is on for the instance,
 * whether this device's token is still valid, how long web view tokens last and whether the
 * user may skip enrolment.
 */
@Parcelize
data class DeviceTrustPreAuth(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("deviceTokenValid") val deviceTokenValid: Boolean? = null,
    @SerializedName("webViewTokenTimeout") val webViewTokenTimeout: Int? = null,
    @SerializedName("showSkip") val isShowSkip: Boolean? = null,
) : Parcelable
