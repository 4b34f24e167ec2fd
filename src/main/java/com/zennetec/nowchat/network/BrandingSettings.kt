package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * BrandingSettings as read and written by BrandingSettingsJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class BrandingSettings(
    val singleton: Int = 0,
    val supportHoursLabel: String? = null,
    val supportHours: String? = null,
    val supportPhoneLabel: String? = null,
    val supportPhone: String? = null,
    val supportEmail: String? = null,
    val supportEmailLabel: String? = null,
    val headerLabel: String? = null,
    val subHeaderLabel: String? = null,
    val vaLogo: String? = null,
)
