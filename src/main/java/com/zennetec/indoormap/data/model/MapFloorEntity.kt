/*
 * Holds one floor record that Gson fills from the snake_case JSON keys named in each
 * SerializedName annotation.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

data class MapFloorEntity(
    @SerializedName("sys_id")
    val sysId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("short_title")
    val shortTitle: String,
    @SerializedName("number")
    val number: Float,
    @SerializedName("building_id")
    val buildingId: String,
) : MapObjectEntity
