package com.zennetec.mobilesky.parameter.lanviTo.model.networking

import com.google.gson.annotations.SerializedName as c

/**
 * Wraps the response under the "result" key.
 */
data class ExecuteActionResultEntity(
    @c("result") val executeActionResponseEntity: ExecuteActionResponseEntity
)
