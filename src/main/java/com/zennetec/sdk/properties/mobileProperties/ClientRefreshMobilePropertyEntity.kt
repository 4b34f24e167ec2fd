/*
 * Parcelable Gson model of the client-refresh property; the "isEnabled" key fills featureEnabled,
 * and every field defaults to null when absent.
 */
package com.zennetec.sdk.properties.mobileProperties

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientRefreshMobilePropertyEntity(
    @SerializedName("isEnabled")
    val featureEnabled: Boolean? = null,
    @SerializedName("refreshScope")
    val clientRefreshScope: String? = null,
    @SerializedName("prefetchCount")
    val prefetchCount: Int? = null
) : Parcelable
