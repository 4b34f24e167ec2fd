/*
 * Gson-decoded place record usable both as a direction point and as a map object.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

data class MapPlaceEntity(
    @SerializedName("sys_id")
    val sysId: String,
    @SerializedName("title")
    val title: String,
) : DirectionPointEntity, MapObjectEntity
