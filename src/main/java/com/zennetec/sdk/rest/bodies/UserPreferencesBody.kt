package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 ***  UserPreferencesBody contains the post data required for the User Preferences Update
 */

data class UserPreferencesBody(
        @SerializedName("glide.sg.offline.scheduled_download.enabled")
        val offlineScheduledDownloadEnabled: String? = "false",
        @SerializedName("glide.sg.offline.incremental.enabled")
        val offlineIncrementalDownloadEnabled: String? = "false"
)
