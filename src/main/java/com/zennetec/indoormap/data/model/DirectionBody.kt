/*
 * Gson wrapper reading the directions payload from the JSON "result" key.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

class DirectionBody(
    @SerializedName("result")
    val result: DirectionEntity
)
