/*
 * Body for marking pushes read, sent as the arrays "types" and "mobileRequestIds", each empty
 * unless given.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

class PostPushMarkReadBody(
    @SerializedName("types") val types: Array<String> = emptyArray(),
    @SerializedName("mobileRequestIds") val mobileRequestIds: Array<String> = emptyArray()
)
