/*
 * One icon entry from the initialization response's icons list, read by Gson.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

data class IconEntity(
    @SerializedName("title") val title: String,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String
)
