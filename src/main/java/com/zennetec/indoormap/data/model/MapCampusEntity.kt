/*
 * Campus variant of MapObjectEntity: an id plus a nullable title with no default.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

data class MapCampusEntity(
    @SerializedName("sys_id") val sysId: String,
    @SerializedName("title") val title: String?
) : MapObjectEntity
