/*
 * Wraps a floor payload that arrives under the JSON key "result".
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

class FloorBody(
    @SerializedName("result") val result: FloorEntity
)
