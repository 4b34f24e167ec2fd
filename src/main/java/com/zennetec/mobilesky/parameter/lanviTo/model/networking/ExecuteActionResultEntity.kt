/*
 * Wraps ExecuteActionResponseEntity under the JSON key "result", the outer level of the response.
 */
package com.zennetec.mobilesky.parameter.lanviTo.model.networking

import com.google.gson.annotations.SerializedName

data class ExecuteActionResultEntity(
    @SerializedName("result") val executeActionResponseEntity: ExecuteActionResponseEntity
)
