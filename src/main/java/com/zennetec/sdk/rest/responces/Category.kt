package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/**
 * A notification category.
 */
data class Category(
    @SerializedName("sys_id")
    val sys_id: String? = null,
    @SerializedName("name")
    val name: String
)
