/*
 * Mutable request model for a notification preference, serialized with snake_case keys; active and
 * notification_id are non-null, the other fields may be null.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class PreferenceRequest(
    @SerializedName("sys_id")
    var sys_id: String?,
    @SerializedName("table")
    var table: String?,
    @SerializedName("channel_id")
    var channel_id: String?,
    @SerializedName("active")
    var active: Boolean,
    @SerializedName("notification_id")
    var notification_id: String
)
