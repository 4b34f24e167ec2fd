package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/**
 * The notification categories the user can manage.
 */
data class NotificationSettingsCategoriesResponse(
    @SerializedName("categories")
    val categories: List<Category> = emptyList()
)
