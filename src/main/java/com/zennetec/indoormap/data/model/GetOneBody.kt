/*
 * Unwraps the JSON "result" envelope around a map object response for Gson.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

class GetOneBody(
    @SerializedName("result") val result: GetMapObjectResponse
)
