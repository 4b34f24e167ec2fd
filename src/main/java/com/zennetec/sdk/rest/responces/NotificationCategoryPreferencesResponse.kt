package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/**
 * The notification preferences of one category.
 */
data class NotificationCategoryPreferencesResponse(
    @SerializedName("preferences")
    val preferences: List<Preference> = emptyList()
)
