package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c

/**
 ***  UserPreferencesBody contains the post data required for the User Preferences Update
 */

data class UserPreferencesBody(
        @c("glide.sg.offline.scheduled_download.enabled")
        val offlineScheduledDownloadEnabled: String? = "false",
        @c("glide.sg.offline.incremental.enabled")
        val offlineIncrementalDownloadEnabled: String? = "false"
)
