package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/**
 * The stored state of a notification preference for one channel.
 */
data class Record(
    @SerializedName("sys_id")
    val sys_id: String? = null,
    @SerializedName("table")
    val table: String? = null,
    @SerializedName("channel")
    val channel: Channel,
    @SerializedName("active")
    val active: Boolean = false,
    @SerializedName("readonly")
    val readonly: Boolean = false
)
